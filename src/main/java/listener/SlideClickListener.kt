package listener

/** Opens the page of a slide. */
interface SlideClickListener {
    fun openWebViewLink(title: String?, url: String?)
}
