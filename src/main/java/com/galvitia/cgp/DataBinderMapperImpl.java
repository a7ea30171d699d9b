/*
 * Maps layout resource ids and layout tag strings to generated data binding classes for sixteen
 * layouts. getDataBinder turns a layout id into an index from 1 to 16 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected string and builds the
 * matching binding. getLayoutId runs the reverse path, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids from InnerBrLookup. The
 * three tables and the switch must list the same layouts and tag strings, or lookups fall through
 * to null or 0.
 */
package com.galvitia.cgp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvitia.cgp.databinding.AdapterServiceViewHolderBindingImpl;
import com.galvitia.cgp.databinding.AdapterTariffViewHolderBindingImpl;
import com.galvitia.cgp.databinding.BottomsheetTariffListBindingImpl;
import com.galvitia.cgp.databinding.FragmentCinepassAllTariffBindingImpl;
import com.galvitia.cgp.databinding.FragmentEcardsAllTariffBindingImpl;
import com.galvitia.cgp.databinding.ViewCinepassItemBindingImpl;
import com.galvitia.cgp.databinding.ViewCommonsOptinsNotationBindingImpl;
import com.galvitia.cgp.databinding.ViewCommonsOptinsTopBindingImpl;
import com.galvitia.cgp.databinding.ViewFilterGridItemBindingImpl;
import com.galvitia.cgp.databinding.ViewLegendItemBindingImpl;
import com.galvitia.cgp.databinding.ViewNotationContextBindingImpl;
import com.galvitia.cgp.databinding.ViewOptinBindingImpl;
import com.galvitia.cgp.databinding.ViewOptinBirthdayBindingImpl;
import com.galvitia.cgp.databinding.ViewPriceAdditionalItemBindingImpl;
import com.galvitia.cgp.databinding.ViewPriceItemBindingImpl;
import com.galvitia.cgp.databinding.ViewServiceItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cytenix.Pathe2.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices start at 1 because SparseIntArray.get yields 0 for an absent key and getDataBinder
     * reads 0 as an unknown layout, so an index of 0 could never be bound.
     */
    private static final int LAYOUT_ADAPTERSERVICEVIEWHOLDER = 1;

    private static final int LAYOUT_ADAPTERTARIFFVIEWHOLDER = 2;

    private static final int LAYOUT_BOTTOMSHEETTARIFFLIST = 3;

    private static final int LAYOUT_FRAGMENTCINEPASSALLTARIFF = 4;

    private static final int LAYOUT_FRAGMENTECARDSALLTARIFF = 5;

    private static final int LAYOUT_VIEWCINEPASSITEM = 6;

    private static final int LAYOUT_VIEWCOMMONSOPTINSNOTATION = 7;

    private static final int LAYOUT_VIEWCOMMONSOPTINSTOP = 8;

    private static final int LAYOUT_VIEWFILTERGRIDITEM = 9;

    private static final int LAYOUT_VIEWLEGENDITEM = 10;

    private static final int LAYOUT_VIEWNOTATIONCONTEXT = 11;

    private static final int LAYOUT_VIEWOPTIN = 12;

    private static final int LAYOUT_VIEWOPTINBIRTHDAY = 13;

    private static final int LAYOUT_VIEWPRICEADDITIONALITEM = 14;

    private static final int LAYOUT_VIEWPRICEITEM = 15;

    /**
     * The highest index, 16, equals the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP; the
     * capacity only presizes the array, so a seventeenth layout would still fit.
     */
    private static final int LAYOUT_VIEWSERVICEITEM = 16;

    // Maps layout resource ids to the internal layout indices above
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Each layout id needs an entry here and a case in the switch below; without the entry,
        // getDataBinder returns null for that layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_service_view_holder, LAYOUT_ADAPTERSERVICEVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tariff_view_holder, LAYOUT_ADAPTERTARIFFVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_tariff_list, LAYOUT_BOTTOMSHEETTARIFFLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cinepass_all_tariff, LAYOUT_FRAGMENTCINEPASSALLTARIFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ecards_all_tariff, LAYOUT_FRAGMENTECARDSALLTARIFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cinepass_item, LAYOUT_VIEWCINEPASSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_commons_optins_notation, LAYOUT_VIEWCOMMONSOPTINSNOTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_commons_optins_top, LAYOUT_VIEWCOMMONSOPTINSTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_grid_item, LAYOUT_VIEWFILTERGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_legend_item, LAYOUT_VIEWLEGENDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notation_context, LAYOUT_VIEWNOTATIONCONTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_optin, LAYOUT_VIEWOPTIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_optin_birthday, LAYOUT_VIEWOPTINBIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_price_additional_item, LAYOUT_VIEWPRICEADDITIONALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_price_item, LAYOUT_VIEWPRICEITEM);
        // Last of the sixteen entries; every layout listed here also appears in
        // InnerLayoutIdLookup under its tag string.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_item, LAYOUT_VIEWSERVICEITEM);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies(
            ) {
        // A new one-element list holding the data binding library's base adapters mapper is built
        // on each call.
        ArrayList<DataBinderMapper> result
                = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. Example: R.layout.view_optin looks up to 12, and
     * the view's tag must equal "layout/view_optin_0" to produce a ViewOptinBindingImpl. A known
     * layout with a null tag throws RuntimeException, a known layout with another tag throws
     * IllegalArgumentException naming the layout, and an unknown layout id returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                          int layoutId) {
        // Unknown ids come back as 0 and skip straight to the null return, so the tag is read only
        // for layouts this mapper owns.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is compared with equals, so only an exact string match selects a binding; a
            // tag of another type never matches.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The cases cover indices 1 to 16, and each one either returns or throws.
            switch(localizedLayoutId) {
                case  LAYOUT_ADAPTERSERVICEVIEWHOLDER: {
                    if ("layout/adapter_service_view_holder_0".equals(tag)) {
                        // The DataBindingComponent argument is not passed on; each binding is
                        // built with null in its place.
                        return new AdapterServiceViewHolderBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_service_view_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERTARIFFVIEWHOLDER: {
                    if ("layout/adapter_tariff_view_holder_0".equals(tag)) {
                        return new AdapterTariffViewHolderBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_tariff_view_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETTARIFFLIST: {
                    if ("layout/bottomsheet_tariff_list_0".equals(tag)) {
                        return new BottomsheetTariffListBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_tariff_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCINEPASSALLTARIFF: {
                    // fragment_cinepass_all_tariff and fragment_ecards_all_tariff have separate
                    // cases and tag strings, so a view inflated from one but passed with the
                    // other's layout id fails this check and throws.
                    if ("layout/fragment_cinepass_all_tariff_0".equals(tag)) {
                        return new FragmentCinepassAllTariffBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cinepass_all_tariff is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTECARDSALLTARIFF: {
                    if ("layout/fragment_ecards_all_tariff_0".equals(tag)) {
                        return new FragmentEcardsAllTariffBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ecards_all_tariff is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCINEPASSITEM: {
                    if ("layout/view_cinepass_item_0".equals(tag)) {
                        return new ViewCinepassItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_cinepass_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCOMMONSOPTINSNOTATION: {
                    if ("layout/view_commons_optins_notation_0".equals(tag)) {
                        return new ViewCommonsOptinsNotationBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_commons_optins_notation is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCOMMONSOPTINSTOP: {
                    if ("layout/view_commons_optins_top_0".equals(tag)) {
                        return new ViewCommonsOptinsTopBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_commons_optins_top is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWFILTERGRIDITEM: {
                    if ("layout/view_filter_grid_item_0".equals(tag)) {
                        return new ViewFilterGridItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_filter_grid_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLEGENDITEM: {
                    if ("layout/view_legend_item_0".equals(tag)) {
                        return new ViewLegendItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_legend_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWNOTATIONCONTEXT: {
                    if ("layout/view_notation_context_0".equals(tag)) {
                        return new ViewNotationContextBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_notation_context is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWOPTIN: {
                    // Exact equals keeps view_optin and view_optin_birthday apart: the tag
                    // "layout/view_optin_birthday_0" does not match here and throws when given
                    // view_optin's layout id.
                    if ("layout/view_optin_0".equals(tag)) {
                        return new ViewOptinBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_optin is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWOPTINBIRTHDAY: {
                    if ("layout/view_optin_birthday_0".equals(tag)) {
                        return new ViewOptinBirthdayBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_optin_birthday is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPRICEADDITIONALITEM: {
                    if ("layout/view_price_additional_item_0".equals(tag)) {
                        return new ViewPriceAdditionalItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_price_additional_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPRICEITEM: {
                    if ("layout/view_price_item_0".equals(tag)) {
                        return new ViewPriceItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_price_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSERVICEITEM: {
                    if ("layout/view_service_item_0".equals(tag)) {
                        // A further layout needs a constant, an entry in
                        // INTERNAL_LAYOUT_ID_LOOKUP, a case here with its tag and binding class,
                        // and an entry in InnerLayoutIdLookup.
                        return new ViewServiceItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for view_service_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Array form: an empty array returns null, and a known layout whose first view has no tag
     * throws RuntimeException; every other path, including a known layout with a tag, returns null
     * because no binding is built here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                          int layoutId) {
        // Checked first so that views[0] below stays within bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Reverses getDataBinder's tag check: "layout/view_price_item_0" gives
     * R.layout.view_price_item, while null or an unlisted tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw, hence the explicit 0 for a missing key.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a binding id, or null when the id is absent; for example, 13
     * gives "viewModelPriceItem" while 14 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * Nine entries with ids 1 to 7 and 14 absent; the capacity of 9 equals the entry count.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(8, "textTitle");
            sKeys.put(9, "viewModelAllTariffs");
            sKeys.put(10, "viewModelCinepassItem");
            sKeys.put(11, "viewModelEcards");
            sKeys.put(12, "viewModelLegendsItem");
            sKeys.put(13, "viewModelPriceItem");
            sKeys.put(15, "viewModelServices");
            sKeys.put(16, "viewModelTariffList");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Tag-to-layout map whose keys must equal the strings tested in getDataBinder's cases; a
         * mismatch would make getLayoutId and getDataBinder disagree for that layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            sKeys.put("layout/adapter_service_view_holder_0", R.layout.adapter_service_view_holder);
            sKeys.put("layout/adapter_tariff_view_holder_0", R.layout.adapter_tariff_view_holder);
            sKeys.put("layout/bottomsheet_tariff_list_0", R.layout.bottomsheet_tariff_list);
            sKeys.put("layout/fragment_cinepass_all_tariff_0", R.layout.fragment_cinepass_all_tariff);
            sKeys.put("layout/fragment_ecards_all_tariff_0", R.layout.fragment_ecards_all_tariff);
            sKeys.put("layout/view_cinepass_item_0", R.layout.view_cinepass_item);
            sKeys.put("layout/view_commons_optins_notation_0", R.layout.view_commons_optins_notation);
            sKeys.put("layout/view_commons_optins_top_0", R.layout.view_commons_optins_top);
            sKeys.put("layout/view_filter_grid_item_0", R.layout.view_filter_grid_item);
            sKeys.put("layout/view_legend_item_0", R.layout.view_legend_item);
            sKeys.put("layout/view_notation_context_0", R.layout.view_notation_context);
            sKeys.put("layout/view_optin_0", R.layout.view_optin);
            sKeys.put("layout/view_optin_birthday_0", R.layout.view_optin_birthday);
            sKeys.put("layout/view_price_additional_item_0", R.layout.view_price_additional_item);
            sKeys.put("layout/view_price_item_0", R.layout.view_price_item);
            sKeys.put("layout/view_service_item_0", R.layout.view_service_item);
        }
    }
}
