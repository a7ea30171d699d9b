package app.ui.adapter

/**
 * One result of the cinema search: a cinema (type -3), or a town or post code (type -4) with the
 * id of a cinema there when there is one. title and subtitle are shown as they are.
 */
data class CinemaSearchItem(
    val title: String,
    val subtitle: String,
    val type: Int,
    val id: String
)
