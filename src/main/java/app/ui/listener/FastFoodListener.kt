package app.ui.listener

/**
 * The screen that a ticket row hands its fast-food order actions to.
 */
interface FastFoodListener
