/*
 * Wraps a SettingsFragmentCommon and a selector fixed at construction, so one no-argument class
 * can produce any of ten settings entries. invoke calls the matching static getter with the
 * wrapped instance and returns its result, keeping no copy of it here.
 */
package com.galvitia.cgp.ui.fragment;

/**
 * Supplier that forwards to the settings entry chosen by {@code selector}.
 */
public final class SettingsFragmentCommonSupplier implements nd.a_2 {

    public final int selector;
    public final SettingsFragmentCommon common;

    public SettingsFragmentCommonSupplier(SettingsFragmentCommon thisCommon, int selector) {
        this.selector = selector;
        this.common = thisCommon;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 8 each name one getter. Renumbering a case changes which entry every
        // instance built with that number yields.
        return switch (selector) {
            case 0 -> SettingsFragmentCommon.getProfileItem(common);
            case 1 -> SettingsFragmentCommon.getLanguageItem(common);
            case 2 -> SettingsFragmentCommon.getContactItem(common);
            case 3 -> SettingsFragmentCommon.getAboutItem(common);
            case 4 -> SettingsFragmentCommon.getLegalItem(common);
            case 5 -> SettingsFragmentCommon.getPaymentItem(common);
            case 6 -> SettingsFragmentCommon.getCardsItem(common);
            case 7 -> SettingsFragmentCommon.getSupportItem(common);
            case 8 -> SettingsFragmentCommon.getFaqItem(common);
            // Selector 9 and every unlisted value return the settings item.
            default -> SettingsFragmentCommon.getSettingsItem(common);
        };
    }
}
