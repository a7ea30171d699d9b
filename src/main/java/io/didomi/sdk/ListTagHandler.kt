package io.didomi.sdk

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader
import java.util.Vector

/**
 * TagHandler rendering the intermediate tags <ul-tag>, <ol-tag> and <li-tag>
 * as bulleted or numbered lines.
 */
internal class ListTagHandler : Html.TagHandler {

    /**
     * Both stacks always have the same depth: one entry per open list, holding the last number
     * used at that level.
     */
    private val tagStack = Vector<String>()
    private val listIndexStack = Vector<Int>()

    companion object {

    }

    private fun pushTag(tag: String) {
        tagStack.add(tagStack.size, tag)
        // initialising the list stack
        listIndexStack.add(listIndexStack.size, 0)
    }

    /**
     * Tags must be balanced: closing a list with none open has no element to remove and throws.
     */
    private fun popTag(output: Editable) {
        // line separator after the outermost list
        if (tagStack.size == 1) {
            output.append("\n")
        }
        tagStack.removeElementAt(tagStack.size - 1)
        listIndexStack.removeElementAt(listIndexStack.size - 1)
    }

    /**
     * An <li-tag> must sit inside a list, because last() throws on an empty stack.
     */
    private fun appendListItem(output: Editable) {
        if (tagStack.last() == "ul-tag") {
            appendUnorderedItem(output)
        } else if (tagStack.last() == "ol-tag") {
            appendOrderedItem(output)
        }
    }

    private fun appendOrderedItem(output: Editable) {
        if (output.isNotEmpty()) {
            output.append("\n")
        }
        // One tab per level beyond the first, e.g. a list nested three deep gets two tabs.
        for (i in 1 until listIndexStack.size) {
            output.append("\t")
        }
        // increment the last element of list index stack
        val index = listIndexStack.lastElement() + 1
        output.append("$index. ")
        // update last element of list index stack
        listIndexStack.removeElementAt(listIndexStack.size - 1)
        listIndexStack.add(listIndexStack.size, index)
    }

    private fun appendUnorderedItem(output: Editable) {
        if (output.isNotEmpty()) {
            output.append("\n")
        }

        for (i in 1 until listIndexStack.size) {
            output.append("\t")
        }
        output.append("\u2022 ")
    }

    /**
     * Lists are pushed on opening and popped on closing; an opening <li-tag>
     * appends a bullet or a number for the innermost list.
     */
    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        when (tag) {
            "ul-tag", "ol-tag" -> {
                if (opening) {
                    pushTag(tag)
                } else {
                    popTag(output)
                }
            }

            "li-tag" -> {
                // Closing <li-tag> adds nothing; the next item or list close supplies the line
                // break.
                if (opening) {
                    appendListItem(output)
                }
            }
        }
    }
}
