/*
 * Holds a result as a status, optional data and optional message; the companion factories set
 * these fields per status, so from them NOT_MODIFIED carries nothing and only ERROR carries a
 * message.
 */
package com.galvitia.cgp.data

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        NOT_MODIFIED,
        ERROR,
        LOADING
    }

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> notModified(): Resource<T> {
            return Resource(Status.NOT_MODIFIED, null, null)
        }

        /**
         * data defaults to null, but an error can still carry partial data beside its message.
         */
        fun <T> error(message: String, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
