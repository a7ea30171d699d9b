/*
 * Shows the details of one device storage disclosure taken from the injected DisclosuresModel.
 * Dependencies are injected in onAttach, the view binding is inflated in onCreateView and released
 * in onDestroyView, and onViewCreated fills the title and then one section per field: name, type,
 * domain, expiration and purposes. Each section reads its value from the model for the current
 * disclosure. It then either themes and fills a label and value pair, or hides both views when the
 * value is missing. When the fragment is created with wasSwiped set, accessibility focus moves to
 * the title after layout.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.Fragment
import io.didomi.sdk.models.DeviceStorageDisclosure
import javax.inject.Inject

internal class DeviceStorageDisclosureFragment : Fragment() {

    /**
     * Set by injection in onAttach, and left uninitialized if the SDK component is null at that
     * point.
     */
    @Inject
    lateinit var model: DisclosuresModel

    @Inject
    lateinit var themeProvider: ButtonStyles

    /**
     * Non-null only between onCreateView and onDestroyView, so each bind helper returns early when
     * it is null instead of touching a destroyed view.
     */
    private var binding: SelectedDisclosureContentBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the fields are set before any later lifecycle
        // callback; with a null component nothing is injected.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectedDisclosureContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers the case where injection did not happen, since reading an uninitialized lateinit
        // model would throw UninitializedPropertyAccessException. With no disclosure in the model,
        // the inflated layout is left unfilled.
        if (this::model.isInitialized) {
            model.disclosure?.let { disclosure ->
                bindDisclosureContent()
                bindName(disclosure)
                bindType(disclosure)
                bindDomain(disclosure)
                bindExpiration(disclosure)
                bindPurposes(disclosure)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("AccessibilityFocus")
    private fun bindDisclosureContent() {
        val binding = binding ?: return
        // titleText is nullable in the binding, so it exists only in some layout variants; when it
        // is absent the whole title step is skipped, including the focus move.
        binding.titleText?.let { titleText ->
            titleText.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            titleText.text = model.titleText
            // The flag comes from the arguments set by newInstance; a fragment without that
            // argument behaves as not swiped.
            if (arguments?.getBoolean(ARG_WAS_SWIPED) == true) {
                // Move the accessibility focus to the title once the view is laid out
                titleText.post {
                    titleText.requestFocus()
                    titleText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    titleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                }
            }
        }
    }

    private fun bindName(disclosure: DeviceStorageDisclosure) {
        val binding = binding ?: return
        val name = model.getName(disclosure)
        // A null name hides both the label and its value so no empty row shows; the type, domain
        // and expiration helpers follow the same rule.
        if (name != null) {
            binding.disclosureNameTitle.let { titleText ->
                titleText.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                titleText.text = model.nameTitle
            }
            binding.disclosureName.let { descriptionText ->
                descriptionText.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                descriptionText.text = name
            }
        } else {
            binding.disclosureNameTitle.visibility = View.GONE
            binding.disclosureName.visibility = View.GONE
        }
    }

    private fun bindType(disclosure: DeviceStorageDisclosure) {
        val binding = binding ?: return
        val type = model.getType(disclosure)
        if (type != null) {
            binding.disclosureTypeTitle.let { titleText ->
                titleText.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                titleText.text = model.typeTitle
            }
            binding.disclosureType.let { descriptionText ->
                descriptionText.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                descriptionText.text = type
            }
        } else {
            binding.disclosureTypeTitle.visibility = View.GONE
            binding.disclosureType.visibility = View.GONE
        }
    }

    private fun bindDomain(disclosure: DeviceStorageDisclosure) {
        val binding = binding ?: return
        val domain = model.getDomain(disclosure)
        if (domain != null) {
            binding.disclosureDomainTitle.let { titleText ->
                titleText.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                titleText.text = model.domainTitle
            }
            binding.disclosureDomain.let { descriptionText ->
                descriptionText.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                descriptionText.text = domain
            }
        } else {
            binding.disclosureDomainTitle.visibility = View.GONE
            binding.disclosureDomain.visibility = View.GONE
        }
    }

    private fun bindExpiration(disclosure: DeviceStorageDisclosure) {
        val binding = binding ?: return
        val expiration = model.getExpiration(disclosure)
        if (expiration != null) {
            binding.disclosureExpirationTitle.let { titleText ->
                titleText.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                titleText.text = model.expirationTitle
            }
            binding.disclosureExpiration.let { descriptionText ->
                descriptionText.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                descriptionText.text = expiration
            }
        } else {
            binding.disclosureExpirationTitle.visibility = View.GONE
            binding.disclosureExpiration.visibility = View.GONE
        }
    }

    private fun bindPurposes(disclosure: DeviceStorageDisclosure) {
        val binding = binding ?: return
        val purposes = model.getPurposes(disclosure)
        // An empty list hides the purposes title and container, whereas the other sections test
        // for null.
        if (purposes.isNotEmpty()) {
            binding.disclosurePurposesTitle.let { titleText ->
                titleText.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                titleText.text = model.purposesTitle
            }
            val purposesContainer = binding.disclosurePurposes
            // One StorageDisclosurePurposeView per purpose is appended in list order with its
            // zero-based index; the container comes fresh from each inflation, so entries do not
            // pile up across view recreations.
            purposes.forEachIndexed { index, purpose ->
                val disclosurePurposeView = StorageDisclosurePurposeView(purposesContainer.context)
                disclosurePurposeView.bind(index, purpose)
                purposesContainer.addView(disclosurePurposeView)
            }
            ListHelper.prepare(purposesContainer)
        } else {
            binding.disclosurePurposesTitle.visibility = View.GONE
            binding.disclosurePurposes.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Defaults to false, meaning no focus move; the flag travels in the arguments Bundle, so
         * it survives fragment recreation.
         */
        fun newInstance(wasSwiped: Boolean = false) = DeviceStorageDisclosureFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_WAS_SWIPED, wasSwiped)
            }
        }

        private const val ARG_WAS_SWIPED = "DISCLOSURE_CONTENT.WAS_SWIPED"
    }
}
