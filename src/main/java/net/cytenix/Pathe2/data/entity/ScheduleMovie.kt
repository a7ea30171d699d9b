package net.cytenix.Pathe2.data.entity

/**
 * Pairs one movie with its showings; schedules is empty unless given. The schedule lists read the
 * movie's details through it.
 */
data class ScheduleMovie constructor(
    var movie: Movie,
    var schedules: List<Schedule> = emptyList()
) {
    val id: Int get() = movie.id
    val name: String? get() = movie.name
    val thumb: String? get() = movie.thumb
    val age: KijkwijzerRating? get() = movie.age
    val fear: Int get() = movie.fear
    val disc: Int get() = movie.disc
    val drugs: Int get() = movie.drugs
    val violence: Int get() = movie.violence
    val lang: Int get() = movie.lang
    val sex: Int get() = movie.sex
}
