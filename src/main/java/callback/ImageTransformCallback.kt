package callback

import com.squareup.picasso.Callback

/**
 * The end of a picture load of the lists (kind 18: the profile photo of the account card). The
 * picture stays as loaded, or as the error placeholder on failure: nothing more is done.
 */
class ImageTransformCallback(val kind: Int) : Callback {
    override fun onSuccess() {}

    override fun onError(e: Exception?) {}
}
