/*
 * Shows a full-screen dialog listing filter tags for one category and hands the tapped tag back to
 * the caller as a fragment result. The creator passes the current tag id, the category id and two
 * string lists as arguments, which onViewCreated reads back. The category id chooses which
 * FilterViewModel query builds the list, and initRecyclerView pre-selects the row matching the
 * current tag. A tap goes through openFilterGridListener, which posts tracking events, publishes
 * the tag under RESULT_KEY_GRID_FILTER and dismisses the dialog.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.data.logic.MarquageEventLogicImpl

import app.ui.adapter.FilterGridAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.databinding.ViewDialogFilterGridBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.FilterViewModel
import app.ui.listener.TagListener

class GridFilterDialogFragment :
    BaseDialogFragment<ViewDialogFilterGridBinding>(ViewDialogFilterGridBinding::inflate) {

    companion object {

        val TAG: String = javaClass.simpleName

        private const val PARAM_ID_CATEGORY = "param-id-category"

        /**
         * Also used as the key of the result bundle, so callers read the chosen tag with this same
         * key.
         */
        const val PARAM_ID_TAG = "param-id-tag"

        private const val PARAM_ID_TAG_OF_SHOW_LIST = "param-tag-list"

        /**
         * Callers must listen with this key on the fragment manager that shows the dialog to
         * receive the selection.
         */
        const val RESULT_KEY_GRID_FILTER = "grid_filter_selected"

        fun newInstance(
            tagId: String,
            categoryId: String,
            tags: ArrayList<String>,
            genreList: ArrayList<String>?
        ) =
            GridFilterDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_ID_TAG, tagId)
                    putString(PARAM_ID_CATEGORY, categoryId)
                    putStringArrayList(PARAM_ID_TAG_OF_SHOW_LIST, tags)
                    // This literal key must match the one read in onViewCreated, since no constant
                    // ties the two together.
                    putStringArrayList("pram-genre-list", genreList)

                }
            }
    }

    /**
     * Created on first use with the factory from the base class and scoped to this dialog, so the
     * adapter and the tracking calls share one instance.
     */
    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProvider(this, factory)[FilterViewModel::class.java]
    }

    private lateinit var mRecyclerView: RecyclerView

    private var tagId: String? = null

    private var categoryId: String? = null

    /**
     * Argument reading replaces this default, and getStringArrayList yields null when the key is
     * absent, so the value can end up null.
     */
    private var tagsWithShow: ArrayList<String>? = arrayListOf()

    private var genreList: ArrayList<String>? = arrayListOf()

    /**
     * The dialog window exists by onStart, so stretching it to MATCH_PARENT here makes the dialog
     * cover the whole screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mRecyclerView = binding.recyclerviewFilterGrid

        binding.imageviewCloseFilterDialog.setOnClickListener {
            dismissAllowingStateLoss()
        }

        arguments?.also {
            tagId = it.getString(PARAM_ID_TAG, null)
            categoryId = it.getString(PARAM_ID_CATEGORY, null)
            tagsWithShow = it.getStringArrayList(PARAM_ID_TAG_OF_SHOW_LIST)
            genreList = it.getStringArrayList("pram-genre-list")
        }

        // With no category id the list gets neither a layout manager nor an adapter, so the dialog
        // shows only its close button.
        categoryId?.let { catId: String ->
            if (catId == "-2" || categoryId == "-1") {
                val feelingList = filterViewModel.getTagFeeling(catId, currentContext)
                initRecyclerView(feelingList)

            } else {
                val filteredTags = filterViewModel.getTagsFilterByCategoryWithDefault(
                    currentContext,
                    catId,
                    tagsWithShow,
                    genreList
                )
                initRecyclerView(filteredTags)
            }
        }

        // Posted on every view creation, so a recreated dialog tracks the screen again.
        sendMarking()
    }

    private fun initRecyclerView(tagList: List<Tag>) {
        mRecyclerView.layoutManager = LinearLayoutManager(currentContext)
        mRecyclerView.itemAnimator = DefaultItemAnimator()


        // Defaults to the first row when tagId is null, unmatched or the list is empty; e.g. tags
        // [a, b, c] with tagId "b" gives 1, while "z" gives 0.
        var selectedIdx = 0
        for (idx in tagList.indices) {
            if (tagId == tagList[idx].tag) {
                selectedIdx = idx
                break
            }
        }

        val adapter =
            FilterGridAdapter(currentContext, tagList, openFilterGridListener, filterViewModel, selectedIdx)
        mRecyclerView.adapter = adapter
    }

    /**
     * Built when the fragment is constructed, so it is ready before initRecyclerView hands it to
     * the adapter.
     */
    private val openFilterGridListener: TagListener = object : TagListener {

        override fun openTag(tag: Tag) {
            sendEventFilter()
            val tagTitle = "openFilterGridListener selected TAG ${tag.tag}"
            val message = tagTitle
            AppLogger.appLogger?.debug("filterTag" + " : " + message)
            // Published before dismissing so the result is already delivered to the listening
            // caller when the dialog closes.
            setFragmentResult(
                RESULT_KEY_GRID_FILTER, bundleOf(
                    PARAM_ID_TAG to tag.tag,
                )
            )
            dialog?.dismiss()
        }
    }

    private fun sendEventFilter() {
        // Only categories "1" and "2" post a screen event; any other id, or a null one, posts
        // nothing.
        categoryId?.let {
            if (it == "1") {
                (filterViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("preventes_screen")
            } else if (it == "2") {
                (filterViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("a_l_affiche_screen")
            }
        }
    }

    private fun sendMarking() {
        (filterViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("filtre_programmation_screen")
    }

}
