/*
 * Hosts a GridListFragment inside a dialog and lets that child close it. Each of the three
 * newInstance overloads writes a different subset of argument keys, leaving out any null value.
 * onViewCreated reads all keys back, reuses a child restored by the fragment manager or else picks
 * the child's factory by which keys are present, then registers itself so the child can call
 * hideDialog.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import com.galvitia.cgp.databinding.FragmentBaseDialogBinding
import listener.HideDialogListener
import net.cytenix.Pathe2.R

/**
 * Dialog that hosts a GridListFragment built from whichever argument set was given. The child
 * closes this dialog through hideDialog.
 */
class GridListDialogFragment () :
    BaseDialogFragment<FragmentBaseDialogBinding>(FragmentBaseDialogBinding::inflate), HideDialogListener {

    /**
     * Reading the arguments resets this to 1 whenever "param-section-type" is absent, as in the
     * slug and genre overloads.
     */
    private var sectionType: Int? = 1

    private var categoryId: String? = null

    private var categorySlug: String? = null

    private var selectedGenre: String? = null

    private var gridType: String? = null

    private var tagId: String? = null

    private var genreList: ArrayList<String>? = null

    private lateinit var gridListFragment: GridListFragment

    companion object {
        val TAG: String = GridListDialogFragment::class.java.simpleName

        /**
         * Null parameters are left out of the bundle, so the reads fall back to 1 for the section
         * type and null for the category.
         */
        fun newInstance(sectionType: Int?, categoryId: String?) =
            GridListDialogFragment().apply {
                arguments = Bundle().apply {
                    sectionType?.also {
                        putInt("param-section-type", it)
                    }
                    categoryId?.also {
                        putString("param-category-id", it)
                    }
                }
            }

        fun newInstance(slug: String?, typeGrid: String?, tagId: String?) =
            GridListDialogFragment().apply {
                arguments = Bundle().apply {
                    slug?.also {
                        putString("param-category-slug", it)
                    }
                    typeGrid?.also {
                        // The "pram-" prefixed keys must match the reads in onViewCreated exactly.
                        putString("pram-type-grid", typeGrid)
                    }
                    tagId?.also {
                        putString("pram-tag-id", tagId)
                    }
                }
            }

        fun newInstance(selectedGenre: String?, genreList: ArrayList<String>?) =
            GridListDialogFragment().apply {
                arguments = Bundle().apply {
                    selectedGenre?.also {
                        putString("pram-selected-genre", selectedGenre)
                    }
                    genreList?.also {
                        putStringArrayList("pram-genre-list", genreList)
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.also {
            sectionType = it.getInt("param-section-type", 1)
            categoryId = it.getString("param-category-id", null)
            categorySlug = it.getString("param-category-slug", null)
            gridType = it.getString("pram-type-grid", null)
            tagId = it.getString("pram-tag-id", null)
            selectedGenre = it.getString("pram-selected-genre", null)
            genreList = it.getStringArrayList("pram-genre-list")
        }

        // After a configuration change the child is already attached to frame_layout; reusing it
        // avoids stacking a second GridListFragment.
        val restored = childFragmentManager.findFragmentById(R.id.frame_layout) as? GridListFragment
        // Category id wins only without a slug, then slug, then genre; e.g. the genre overload
        // leaves both ids null and yields the genre variant, and empty arguments fall back to the
        // section variant.
        gridListFragment = restored ?: if (categoryId !== null && categorySlug === null) {
            GridListFragment.newInstance(sectionType, categoryId)
        } else if (categorySlug !== null) {
            GridListFragment.newInstance(categorySlug, gridType, tagId)
        } else if (selectedGenre !== null) {
            GridListFragment.newInstance(selectedGenre, genreList)
        } else  {
            GridListFragment.newInstance(sectionType, categoryId)
        }


        // Done for a restored child too, so its hideDialog calls reach the current dialog
        // instance.
        gridListFragment.initHideDialogFragment(this)

        // The transaction runs only for a freshly built child, and allowing state loss keeps a
        // commit after state saving from throwing.
        if (restored == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.frame_layout, gridListFragment)
            }.commitAllowingStateLoss()
        }
    }

    override fun hideDialog() {
        dismissAllowingStateLoss()
    }
}
