/*
 * Lists the kinds of filter entries: time, version, tag and genre tag.
 */
package com.galvitia.cgp.data.model.message

enum class TypeFilterItem {
    TIME, VERSION, TAG, GENRETAG
}
