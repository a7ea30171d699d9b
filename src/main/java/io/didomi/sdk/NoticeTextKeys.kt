/*
 * Singleton that supplies fixed string keys for the notice's close button, learn-more link and
 * banner message.
 */
package io.didomi.sdk

object NoticeTextKeys : NoticeTextKeyProvider {
    override val closeButtonKey: String = "agree_close_ea00d5ff"

    override val learnMoreKey: String = "learn_more_7a8d626"

    override val bannerMessageKey: String = "notice_banner_message"

    override val emptyKey = ""
}
