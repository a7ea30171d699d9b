package callbacks

/**
 * The promotion-email opt-in block of the profile: accept, close, or refuse.
 */
interface PromotionEmailListener {
    fun activePromotionEmail()

    fun closePromotionEmail()

    fun disablePromotionEmail()
}
