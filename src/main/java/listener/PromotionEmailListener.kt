package listener

/** The block that asks for the promotion emails. */
interface PromotionEmailListener {
    fun activePromotionEmail()
    fun closePromotionEmail()
    fun disablePromotionEmail()
}
