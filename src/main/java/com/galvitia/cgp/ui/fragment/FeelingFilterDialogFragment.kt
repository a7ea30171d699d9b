/*
 * Shows a full-screen dialog that offers four filter choices, one for all and three levels, for
 * either intentions or emotions. newInstance packs the filter type and the currently active index
 * into the arguments. onViewCreated reads them back, relabels the four text views for that type
 * and highlights the active one. Tapping a choice stores the index through MyAccountViewModel
 * under the intention or emotion setting, posts an empty fragment result under
 * RESULT_KEY_FEELING_FILTER, sends a tracking event and dismisses.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.databinding.ViewDialogFilterFeelingBinding
import androidx.fragment.app.setFragmentResult
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import net.cytenix.Pathe2.R

class FeelingFilterDialogFragment :
    BaseDialogFragment<ViewDialogFilterFeelingBinding>(ViewDialogFilterFeelingBinding::inflate) {

    /**
     * Copied from the arguments in onViewCreated and read by every click listener, so each tap is
     * saved under the type the dialog was opened with; it stays 0 when there are no arguments.
     */
    private var typeFeeling: Int = 0
    /**
     * Index that was active when the dialog opened, used only to pick which label to highlight; a
     * new choice is never written back here.
     */
    private var indexFilter: Int = 0

    /**
     * Built lazily on first use, with this dialog as the ViewModelStoreOwner, so the instance is
     * scoped to the dialog.
     */
    private val mViewModel: MyAccountViewModel by lazy {
        ViewModelProvider(this, factory)[MyAccountViewModel::class.java]
    }

    companion object {
        val TAG: String = javaClass.simpleName
        val PARAM_TYPE_FEELING = "param-type-feeling"
        val PARAM_INDEX_FILTER = "param-index-filter"

        /**
         * Both values go into the arguments bundle so they survive recreation; onViewCreated reads
         * them back under the same keys.
         */
        fun newInstance(typeDialog: Int, indexFilter: Int) = FeelingFilterDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(PARAM_TYPE_FEELING, typeDialog)
                putInt(PARAM_INDEX_FILTER, indexFilter)
            }
        }

        /**
         * Values 1 to 3 map to textviewFilter1 to textviewFilter3 and 0 maps to the "all" view;
         * setActiveTextStyle treats any other index as "all".
         */
        const val INDEX_FILTER_ALL = 0
        const val INDEX_FILTER_1 = 1
        const val INDEX_FILTER_2 = 2
        const val INDEX_FILTER_3 = 3

        /**
         * The posted bundle is empty, so a listener on this key can learn the chosen index only
         * from what saveFilterFeeling stored in the view model.
         */
        const val RESULT_KEY_FEELING_FILTER = "feeling_filter_applied"
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is shown, so the full-screen size is applied in
        // onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the labels keep their layout text, nothing is highlighted and clicks
        // use type 0, which is the emotion path.
        arguments?.apply {
            typeFeeling = getInt(PARAM_TYPE_FEELING)
            indexFilter = getInt(PARAM_INDEX_FILTER)
            resetTextFeeling(typeFeeling)
            setActiveTextStyle(indexFilter)
        }

        // Closing without a choice saves nothing and posts no result.
        binding.imageviewCloseFilterDialog.setOnClickListener { dismissAllowingStateLoss() }
        binding.textviewFilterAll.setOnClickListener { saveFilterFeeling(typeFeeling, INDEX_FILTER_ALL) }
        binding.textviewFilter3.setOnClickListener { saveFilterFeeling(typeFeeling, INDEX_FILTER_3) }
        binding.textviewFilter2.setOnClickListener { saveFilterFeeling(typeFeeling, INDEX_FILTER_2) }
        binding.textviewFilter1.setOnClickListener { saveFilterFeeling(typeFeeling, INDEX_FILTER_1) }
    }

    /**
     * String lookup needs a context; if the fragment has none, the labels are left as they are.
     */
    private fun resetTextFeeling(typeFeeling: Int) {
        context?.let {
            // Type 1 is the intention filter, any other type the emotion filter
            if (typeFeeling == 1) {
                binding.apply {
                    textviewFilterAll.text = it.getString(R.string.filter_my_profile_filter_display_all)
                    textviewFilter3.text = it.getString(R.string.filter_my_profile_intention_cant_wait)
                    textviewFilter2.text = it.getString(R.string.filter_my_profile_intention_want)
                    textviewFilter1.text = it.getString(R.string.filter_my_profile_intention_hesitate)
                }
            } else {
                binding.apply {
                    textviewFilterAll.text = it.getString(R.string.filter_my_profile_all_notes)
                    textviewFilter3.text = it.getString(R.string.feeling_dialog_emotion_loved)
                    textviewFilter2.text = it.getString(R.string.filter_my_profile_emotion_liked)
                    textviewFilter1.text = it.getString(R.string.filter_my_profile_emotion_disappointed)
                }
            }
        }
    }

    /**
     * The index is persisted before the result is posted, and tracking and dismissal come last.
     * Example: type 1 with index 2 calls saveIndexFilterIntention(2), while type 0 with index 2
     * calls saveIndexFilterEmotion(2).
     */
    private fun saveFilterFeeling(typeFeeling: Int, indexFilter: Int) {
        if (typeFeeling == 1) {
            mViewModel.saveIndexFilterIntention(indexFilter)
        } else {
            mViewModel.saveIndexFilterEmotion(indexFilter)
        }
        val resultBundle = Bundle.EMPTY
        setFragmentResult(RESULT_KEY_FEELING_FILTER, resultBundle)
        sendMarquage()
        dismissAllowingStateLoss()
    }

    /**
     * The logic object is cast to MarquageEventLogicImpl to reach postOnMainThread, so any other
     * implementation would throw ClassCastException here.
     */
    private fun sendMarquage() {
        val eventName = "filtre_intentions-emotions_screen"
        (mViewModel.marquageEventLogic as MarquageEventLogicImpl).postOnMainThread(eventName)
    }

    /**
     * Only one view gets the bold appearance and the others keep their layout style. Example:
     * index 3 bolds textviewFilter3, and index 7 bolds textviewFilterAll.
     */
    private fun setActiveTextStyle(indexFilter: Int) {
        when (indexFilter) {
            INDEX_FILTER_1 -> binding.textviewFilter1.setTextAppearance(R.style.baseText_blacktypeface_huge_black)
            INDEX_FILTER_2 -> binding.textviewFilter2.setTextAppearance(R.style.baseText_blacktypeface_huge_black)
            INDEX_FILTER_3 -> binding.textviewFilter3.setTextAppearance(R.style.baseText_blacktypeface_huge_black)
            else -> binding.textviewFilterAll.setTextAppearance(R.style.baseText_blacktypeface_huge_black)
        }
    }
}
