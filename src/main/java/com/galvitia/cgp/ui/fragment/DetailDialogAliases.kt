package com.galvitia.cgp.ui.fragment

/** The cinema page in a sheet, under the name the cinema list rows open it by. */
typealias CinemaDetailDialogFragment = CinemaDetailBottomSheetDialogFragment

/** The film page in a sheet, under the name the compared showtimes open it by. */
typealias FilmDetailDialogFragment = FilmDetailBottomSheetDialogFragment

/** The sheet of a film's showtimes in a cinema, under the name the main screen closes it by. */
typealias CinemasSeancesFragment = BottomSheetCinemasSeancesFragment
