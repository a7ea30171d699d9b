package net.cytenix.Pathe2.data.entity

/**
 * An add-on booked with a card, as the API lists it under "addons".
 */
class AddOn
