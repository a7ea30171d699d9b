package com.galvitia.cgp.data.logic

/**
 * The details of a cinema, with the legends of its show times (LegendLogic).
 */
interface CinemaDetailLogic

/** The cinema detail logic under the names the tariff screen and its factory use. */
typealias CinemaDetailLogicImpl = LegendLogic

typealias CPGCinemaDetailLogic = LegendLogic
