/*
 * Converts between three forms of a data-binding layout: its resource id, a dense number from 1 to
 * 128, and the tag string its root view carries. getDataBinder reads the dense number from
 * layoutIdMap and requires the view to carry a tag. It then picks one of three group methods by
 * (number - 1) / 50, and that method compares the tag with the expected string before it
 * constructs the binding. getLayoutId goes the other way, from a tag to a resource id, through
 * LAYOUT_IDS. Both tables are static and are filled only by the static initializers when the class
 * loads; the methods afterwards only read them, so every instance shares the same data.
 */
package net.cytenix.Pathe2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityAccountBindingImpl;
import bindings.ActivityDetailBindingImpl;
import bindings.ActivityMainBindingImpl;
import bindings.ActivityPlayerBindingImpl;
import bindings.ActivitySplashBindingImpl;
import bindings.ActivityVoucherManagementBindingImpl;
import bindings.ComponentAccountHeaderBindingImpl;
import bindings.ComponentAccountNoCardUnlimitedBindingImpl;
import bindings.ComponentAccountUnlimitedBindingImpl;
import bindings.ComponentAdsBindingImpl;
import bindings.ComponentCarouselBindingImpl;
import bindings.ComponentCategoriesTabsBindingImpl;
import bindings.ComponentCinemaAlertBindingImpl;
import bindings.ComponentCinemaExperienceMoreBindingImpl;
import bindings.ComponentCinemaHeaderBindingImpl;
import bindings.ComponentCinemaHighlightBindingImpl;
import bindings.ComponentCinemaInfoBindingImpl;
import bindings.ComponentCinemaShowtimeBindingImpl;
import bindings.ComponentFabSpacerBindingImpl;
import bindings.ComponentFilterableCinemaListBindingImpl;
import bindings.ComponentFilterableMovieRowBindingImpl;
import bindings.ComponentFriendsHeaderBindingImpl;
import bindings.ComponentFriendsListBindingImpl;
import bindings.ComponentFriendsRequestsBindingImpl;
import bindings.ComponentKijkwijzerWarningBindingImpl;
import bindings.ComponentLinkBindingImpl;
import bindings.ComponentMovieDetailRowBindingImpl;
import bindings.ComponentMovieHeaderBindingImpl;
import bindings.ComponentMovieInfoBindingImpl;
import bindings.ComponentMovieMoreInfoBindingImpl;
import bindings.ComponentMovieRowBindingImpl;
import bindings.ComponentMovieShowtimeBindingImpl;
import bindings.ComponentMovieWarningBindingImpl;
import bindings.ComponentNewsBindingImpl;
import bindings.ComponentPaymentIssuersBindingImpl;
import bindings.ComponentPlfQuickbuttonBindingImpl;
import bindings.ComponentPrivacyStatementBindingImpl;
import bindings.ComponentRateWatchedMovieBindingImpl;
import bindings.ComponentRequiredWarningBindingImpl;
import bindings.ComponentSearchListBindingImpl;
import bindings.ComponentSearchResultNumberBindingImpl;
import bindings.ComponentSeenTabsBindingImpl;
import bindings.ComponentStickersBindingImpl;
import bindings.ComponentTicketCreditBindingImpl;
import bindings.ComponentTicketEmailSoftOptInBindingImpl;
import bindings.ComponentTicketHeaderBindingImpl;
import bindings.ComponentTicketHeaderInPreviewBindingImpl;
import bindings.ComponentTicketListBindingImpl;
import bindings.ComponentTicketTermsBindingImpl;
import bindings.ComponentTransactionDetailBindingImpl;
import bindings.ComponentUpdatedTermsNotificationBindingImpl;
import bindings.ComponentVideoRowBindingImpl;
import bindings.ComponentVoucherListBindingImpl;
import bindings.DialogAddFriendBindingImpl;
import bindings.DialogRejectFriendConfirmBindingImpl;
import bindings.FragmentAccountAnonymousBindingImpl;
import bindings.FragmentAccountDeleteBindingImpl;
import bindings.FragmentAccountDetailBindingImpl;
import bindings.FragmentAccountEditBindingImpl;
import bindings.FragmentAccountHomeBindingImpl;
import bindings.FragmentBottomPopupBindingImpl;
import bindings.FragmentCardFriendsBindingImpl;
import bindings.FragmentCardInfoBindingImpl;
import bindings.FragmentConsentFormBindingImpl;
import bindings.FragmentContentBindingImpl;
import bindings.FragmentContentWithCinemaFilterBindingImpl;
import bindings.FragmentContentWithFloatingButtonBindingImpl;
import bindings.FragmentContentWithLoaderBindingImpl;
import bindings.FragmentDialogImagesBindingImpl;
import bindings.FragmentHomeBindingImpl;
import bindings.FragmentMovieCollectionBindingImpl;
import bindings.FragmentMovieDetailBindingImpl;
import bindings.FragmentMovieRatingBindingImpl;
import bindings.FragmentOnboardingBindingImpl;
import bindings.FragmentOnboarding1BindingImpl;
import bindings.FragmentOnboarding2BindingImpl;
import bindings.FragmentOnboarding3BindingImpl;
import bindings.FragmentPatheCardBindingImpl;
import bindings.FragmentShowtimeBindingImpl;
import bindings.FragmentSmsAlertsBindingImpl;
import bindings.FragmentTicketDetailBindingImpl;
import bindings.FragmentTicketRefundBindingImpl;
import bindings.FragmentVoucherDetailBindingImpl;
import bindings.FragmentVoucherListBindingImpl;
import bindings.FragmentVoucherRegisterBindingImpl;
import bindings.FragmentWebBindingImpl;
import bindings.HeaderEmptyBigBindingImpl;
import bindings.HeaderEmptySmallBindingImpl;
import bindings.HeaderFilterBindingImpl;
import bindings.ItemArticleBindingImpl;
import bindings.ItemCinemaBindingImpl;
import bindings.ItemCinemaFavoriteBindingImpl;
import bindings.ItemCinemaInfoBindingImpl;
import bindings.ItemCrewBindingImpl;
import bindings.ItemDayBindingImpl;
import bindings.ItemFriendBindingImpl;
import bindings.ItemFriendExtendedBindingImpl;
import bindings.ItemMenuBindingImpl;
import bindings.ItemMovieBindingImpl;
import bindings.ItemMovieFitWidthBindingImpl;
import bindings.ItemPhotoBindingImpl;
import bindings.ItemRateMovieBindingImpl;
import bindings.ItemScheduleBindingImpl;
import bindings.ItemScheduleButtonBindingImpl;
import bindings.ItemScheduleCinemaBindingImpl;
import bindings.ItemScheduleHeaderBindingImpl;
import bindings.ItemScheduleNoDataBindingImpl;
import bindings.ItemSearchCinemaBindingImpl;
import bindings.ItemSearchImageBindingImpl;
import bindings.ItemSearchTextBindingImpl;
import bindings.ItemSmsAlertOptionSelectedBindingImpl;
import bindings.ItemSmsAlertOptionUnselectedBindingImpl;
import bindings.ItemTicketCardBindingImpl;
import bindings.ItemTicketExtraBindingImpl;
import bindings.ItemTicketRowBindingImpl;
import bindings.ItemTicketVoucherBindingImpl;
import bindings.ItemTitleBindingImpl;
import bindings.ItemTrailerBindingImpl;
import bindings.ItemTransactionBindingImpl;
import bindings.ItemTransactionTicketBindingImpl;
import bindings.ItemTransactionTicketCardBindingImpl;
import bindings.ItemVideoBindingImpl;
import bindings.ItemVoucherAddedBindingImpl;
import bindings.ItemVoucherEmptyBindingImpl;
import bindings.ItemVoucherInOverviewBindingImpl;
import bindings.KijkwizerItemBindingImpl;
import bindings.ListGroupBindingImpl;
import bindings.ListItemBindingImpl;

/**
 * Turns a layout resource id plus its inflated root view into the binding class for that layout.
 * Lookup runs in two steps: the resource id becomes a dense number through layoutIdMap, and that
 * number selects one of three group methods and a case inside it. An id this class does not map
 * gives null, so the caller can ask the mappers returned by collectDependencies instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a dense number from 1 to 128. The number, not the resource id, is
     * what the dispatch in getDataBinder and the case labels of the three group methods use.
     * Resource ids are large and not contiguous, so they cannot be divided into groups directly.
     */
    private static final SparseIntArray layoutIdMap;
    static {
        // The initial capacity equals the number of entries put below, 128. A larger count still
        // works, because SparseIntArray grows, but every new entry also needs a matching case in
        // the group method its number selects.
        layoutIdMap = new SparseIntArray(128);
        // The number given to a layout here must equal its case label in the group method, and the
        // tag string in that case must name the same layout. If a number is reused for two
        // layouts, the second put replaces nothing, because the keys differ, but both ids then
        // reach one case and one tag check, and one of them always throws.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.activity_account, 1);
        // activity_detail gets 2, and (2 - 1) / 50 = 0 sends it to inflateFirstLayoutGroup, whose
        // case 2 expects the tag "layout/activity_detail_0". If this entry is renumbered, the
        // number, the case label and the group that holds that case all have to change together.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.activity_detail, 2);
        // The numbers follow the alphabetical order of the layout names, rising by one per entry
        // with no gaps. SparseIntArray keeps its keys sorted and finds them by binary search, so
        // the order of these puts has no effect on lookups. Only the int paired with each key
        // matters.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.activity_main, 3);
        // Each key is an R.layout constant, an int assigned by the resource build. The value put
        // against it is a literal that does not depend on that int, so the resource ids can differ
        // from one build to the next while the dense numbering, and with it the case labels, stays
        // the same.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.activity_player, 4);
        // The first six numbers go to the activity layouts only because their names sort first.
        // Components, dialogs, fragments, headers and items follow in that order for the same
        // reason. The grouping into fifties does not follow these kinds, and group boundaries fall
        // in the middle of them.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.activity_splash, 5);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.activity_voucher_management, 6);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_account_header, 7);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_account_no_card_unlimited, 8);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_account_unlimited, 9);
        // If a layout is removed, deleting only its put leaves its case unreachable but harmless.
        // If its number is given to another layout while the old case stays, every view of the new
        // layout reaches a case whose expected tag belongs to the removed layout, and it throws
        // IllegalArgumentException.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_ads, 10);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_carousel, 11);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_categories_tabs, 12);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_cinema_alert, 13);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_cinema_experience_more, 14);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_cinema_header, 15);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_cinema_highlight, 16);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_cinema_info, 17);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_cinema_showtime, 18);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_fab_spacer, 19);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_filterable_cinema_list, 20);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_filterable_movie_row, 21);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_friends_header, 22);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_friends_list, 23);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_friends_requests, 24);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_kijkwijzer_warning, 25);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_link, 26);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_movie_detail_row, 27);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_movie_header, 28);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_movie_info, 29);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_movie_more_info, 30);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_movie_row, 31);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_movie_showtime, 32);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_movie_warning, 33);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_news, 34);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_payment_issuers, 35);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_plf_quickbutton, 36);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_privacy_statement, 37);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_rate_watched_movie, 38);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_required_warning, 39);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_search_list, 40);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_search_result_number, 41);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_seen_tabs, 42);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_stickers, 43);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_ticket_credit, 44);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_ticket_email_soft_opt_in, 45);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_ticket_header, 46);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_ticket_header_in_preview, 47);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_ticket_list, 48);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_ticket_terms, 49);
        // component_transaction_detail closes the first group at 50. If it were renumbered to 51
        // without moving its case, it would be routed to inflateSecondLayoutGroup. There case 51
        // expects the tag of component_updated_terms_notification, so every view of this layout
        // would throw.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_transaction_detail, 50);
        // The second group spans 51 to 100, fifty numbers, the same width as the first. That width
        // comes only from the divisor 50 in getDataBinder. Changing the divisor would regroup
        // every number, and every case would have to move with it.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_updated_terms_notification, 51);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_video_row, 52);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.component_voucher_list, 53);
        // A new layout inserted here in alphabetical order would shift every later number by one.
        // Each shifted number would need its case moved as well, and the layouts at 50 and 100
        // would cross into the next group. Appending the new layout at 129 leaves all existing
        // numbers and cases as they are.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.dialog_add_friend, 54);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.dialog_reject_friend_confirm, 55);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_account_anonymous, 56);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_account_delete, 57);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_account_detail, 58);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_account_edit, 59);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_account_home, 60);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_bottom_popup, 61);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_card_friends, 62);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_card_info, 63);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_consent_form, 64);
        // fragment_content and the three fragment_content_with_ layouts are four separate keys.
        // SparseIntArray compares only the int ids, so the prefix their names share has no effect
        // on which number each one gets.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_content, 65);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_content_with_cinema_filter, 66);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_content_with_floating_button, 67);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_content_with_loader, 68);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_dialog_images, 69);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_home, 70);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_movie_collection, 71);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_movie_detail, 72);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_movie_rating, 73);
        // fragment_onboarding and fragment_onboarding_1 to _3 are four resource ids with the
        // consecutive numbers 74 to 77. They share only a name prefix, and each has its own case,
        // expected tag and binding class in the second group.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_onboarding, 74);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_onboarding_1, 75);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_onboarding_2, 76);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_onboarding_3, 77);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_pathe_card, 78);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_showtime, 79);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_sms_alerts, 80);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_ticket_detail, 81);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_ticket_refund, 82);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_voucher_detail, 83);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_voucher_list, 84);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_voucher_register, 85);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.fragment_web, 86);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.header_empty_big, 87);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.header_empty_small, 88);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.header_filter, 89);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_article, 90);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_cinema, 91);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_cinema_favorite, 92);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_cinema_info, 93);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_crew, 94);
        // A view inflated from R.layout.item_day gets 95 here. (95 - 1) / 50 = 1 sends it to
        // inflateSecondLayoutGroup, where case 95 accepts only the tag "layout/item_day_0" and
        // builds ItemDayBindingImpl.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_day, 95);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_friend, 96);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_friend_extended, 97);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_menu, 98);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_movie, 99);
        // 100 is the top of the second group because (100 - 1) / 50 = 1. Without the subtraction,
        // 100 / 50 = 2 would send it to the third method, which has no case 100 and returns null.
        // getDataBinder would then report item_movie_fit_width as unmapped.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_movie_fit_width, 100);
        // item_photo, at 101, is the first entry of the third group. That group holds 28 layouts,
        // 101 to 128, and has 22 free numbers before 150, the last number the dispatch in
        // getDataBinder can send to any group method.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_photo, 101);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_rate_movie, 102);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_schedule, 103);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_schedule_button, 104);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_schedule_cinema, 105);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_schedule_header, 106);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_schedule_no_data, 107);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_search_cinema, 108);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_search_image, 109);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_search_text, 110);
        // The selected and unselected variants of the sms alert option get two numbers, 111 and
        // 112, in the same group. Their tag strings differ by the "un" prefix, so a view of one
        // can never pass the tag check in the other's case.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_sms_alert_option_selected, 111);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_sms_alert_option_unselected, 112);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_ticket_card, 113);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_ticket_extra, 114);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_ticket_row, 115);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_ticket_voucher, 116);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_title, 117);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_trailer, 118);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_transaction, 119);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_transaction_ticket, 120);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_transaction_ticket_card, 121);
        // item_video (122) and component_video_row (52) are unrelated entries in different groups.
        // Numbers come from the alphabetical position of the full layout name, not from any shared
        // word, so related names can end up far apart.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_video, 122);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_voucher_added, 123);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_voucher_empty, 124);
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.item_voucher_in_overview, 125);
        // The name of this entry is used exactly as the R.layout field spells it. The matching
        // case string and the LAYOUT_IDS key must copy that same spelling, because every
        // comparison on the string side is exact.
        layoutIdMap.put(net.cytenix.Pathe2.R.layout.kijkwizer_item, 126);
        // Splitting this call over two lines changes nothing. list_group gets 127 like any other
        // entry and goes to the third group, because (127 - 1) / 50 = 2.
        layoutIdMap
                .put(net.cytenix.Pathe2.R.layout.list_group, 127);
        // 128 is the highest number in use, so the third group holds 101 to 128. A next entry
        // numbered 129 falls in the third group by (129 - 1) / 50 = 2.
        layoutIdMap
                .put(net.cytenix.Pathe2.R.layout.list_item, 128);
    }

    /**
     * Builds the binding for layout numbers 1 to 50. The switch value is the dense number from
     * layoutIdMap, not the resource id, and the tag has already been checked to be non-null by the
     * caller. Each case either returns a new binding or throws, so no case falls through into the
     * next.
     */
    private final ViewDataBinding inflateFirstLayoutGroup(DataBindingComponent component, View view, int i, Object obj) {
        // The method does not consult layoutIdMap again and relies on its caller for the number. A
        // number that is in range but comes with another layout's view is caught only by the tag
        // comparison inside the selected case.
        switch (i) {
            case 1:
                // Every case follows the same rule: the tag must equal "layout/" plus the layout
                // name plus "_0", or the case throws. Calling equals on the constant means a null
                // or non-String tag is simply a mismatch rather than a ClassCastException or
                // NullPointerException. A mismatch is never turned into a null return; it always
                // throws IllegalArgumentException that includes the tag received.
                if ("layout/activity_account_0".equals(obj)) {
                    // The binding is only built once the tag has matched, so a view tagged for a
                    // different layout never reaches a binding class written for another view
                    // tree.
                    return new ActivityAccountBindingImpl(component, view);
                }
                // The message is built by string concatenation, so a tag that is not a String
                // shows up through its toString. Nothing in this class catches the exception, so
                // it reaches the caller of getDataBinder unchanged, and it is unchecked, so no
                // throws clause is needed.
                throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + obj);
            case 2:
                if ("layout/activity_detail_0".equals(obj)) {
                    // The binding constructor receives the component and the view exactly as
                    // getDataBinder received them. This method adds no state to either one and
                    // keeps no reference to the result.
                    return new ActivityDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + obj);
            case 3:
                if ("layout/activity_main_0".equals(obj)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + obj);
            case 4:
                if ("layout/activity_player_0".equals(obj)) {
                    return new ActivityPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + obj);
            case 5:
                if ("layout/activity_splash_0".equals(obj)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + obj);
            case 6:
                // The expected string is a literal. If the layout's resource name changed and this
                // literal did not, the views of that layout would carry a tag that never matches
                // here, and every inflation through this case would throw.
                if ("layout/activity_voucher_management_0".equals(obj)) {
                    return new ActivityVoucherManagementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_voucher_management is invalid. Received: " + obj);
            case 7:
                if ("layout/component_account_header_0".equals(obj)) {
                    return new ComponentAccountHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_account_header is invalid. Received: " + obj);
            case 8:
                // The comparison is exact and case-sensitive.
                // "layout/component_account_no_card_unlimited_0" passes, but the same text
                // starting with "Layout/" fails and throws, as does the text without the trailing
                // "_0".
                if ("layout/component_account_no_card_unlimited_0".equals(obj)) {
                    return new ComponentAccountNoCardUnlimitedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_account_no_card_unlimited is invalid. Received: " + obj);
            case 9:
                if ("layout/component_account_unlimited_0".equals(obj)) {
                    return new ComponentAccountUnlimitedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_account_unlimited is invalid. Received: " + obj);
            case 10:
                if ("layout/component_ads_0".equals(obj)) {
                    // A tag object that is not a String always fails here, because String.equals
                    // returns false for any argument of another type. This holds even when that
                    // object's toString would print the same text.
                    return new ComponentAdsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_ads is invalid. Received: " + obj);
            case 11:
                if ("layout/component_carousel_0".equals(obj)) {
                    return new ComponentCarouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_carousel is invalid. Received: " + obj);
            case 12:
                if ("layout/component_categories_tabs_0".equals(obj)) {
                    return new ComponentCategoriesTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_categories_tabs is invalid. Received: " + obj);
            case 13:
                if ("layout/component_cinema_alert_0".equals(obj)) {
                    return new ComponentCinemaAlertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_cinema_alert is invalid. Received: " + obj);
            case 14:
                if ("layout/component_cinema_experience_more_0".equals(obj)) {
                    return new ComponentCinemaExperienceMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_cinema_experience_more is invalid. Received: " + obj);
            case 15:
                if ("layout/component_cinema_header_0".equals(obj)) {
                    // The component_cinema_ cases 13 to 18 are independent. Each expected tag ends
                    // in the full layout name plus "_0", so "layout/component_cinema_header_0"
                    // passes only case 15, and the shared prefix "component_cinema_" plays no
                    // part.
                    return new ComponentCinemaHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_cinema_header is invalid. Received: " + obj);
            case 16:
                if ("layout/component_cinema_highlight_0".equals(obj)) {
                    return new ComponentCinemaHighlightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_cinema_highlight is invalid. Received: " + obj);
            case 17:
                if ("layout/component_cinema_info_0".equals(obj)) {
                    // For example, a view tagged "layout/component_cinema_info_0" that is sent
                    // under number 16 fails case 16 and throws. The message names
                    // component_cinema_highlight and shows the info tag as Received.
                    return new ComponentCinemaInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_cinema_info is invalid. Received: " + obj);
            case 18:
                if ("layout/component_cinema_showtime_0".equals(obj)) {
                    return new ComponentCinemaShowtimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_cinema_showtime is invalid. Received: " + obj);
            case 19:
                if ("layout/component_fab_spacer_0".equals(obj)) {
                    return new ComponentFabSpacerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_fab_spacer is invalid. Received: " + obj);
            case 20:
                if ("layout/component_filterable_cinema_list_0".equals(obj)) {
                    return new ComponentFilterableCinemaListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_filterable_cinema_list is invalid. Received: " + obj);
            case 21:
                if ("layout/component_filterable_movie_row_0".equals(obj)) {
                    return new ComponentFilterableMovieRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_filterable_movie_row is invalid. Received: " + obj);
            case 22:
                if ("layout/component_friends_header_0".equals(obj)) {
                    return new ComponentFriendsHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_friends_header is invalid. Received: " + obj);
            case 23:
                if ("layout/component_friends_list_0".equals(obj)) {
                    return new ComponentFriendsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_friends_list is invalid. Received: " + obj);
            case 24:
                if ("layout/component_friends_requests_0".equals(obj)) {
                    return new ComponentFriendsRequestsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_friends_requests is invalid. Received: " + obj);
            case 25:
                if ("layout/component_kijkwijzer_warning_0".equals(obj)) {
                    return new ComponentKijkwijzerWarningBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_kijkwijzer_warning is invalid. Received: " + obj);
            case 26:
                if ("layout/component_link_0".equals(obj)) {
                    return new ComponentLinkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_link is invalid. Received: " + obj);
            case 27:
                if ("layout/component_movie_detail_row_0".equals(obj)) {
                    return new ComponentMovieDetailRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_movie_detail_row is invalid. Received: " + obj);
            case 28:
                if ("layout/component_movie_header_0".equals(obj)) {
                    return new ComponentMovieHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_movie_header is invalid. Received: " + obj);
            case 29:
                if ("layout/component_movie_info_0".equals(obj)) {
                    return new ComponentMovieInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_movie_info is invalid. Received: " + obj);
            case 30:
                if ("layout/component_movie_more_info_0".equals(obj)) {
                    return new ComponentMovieMoreInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_movie_more_info is invalid. Received: " + obj);
            case 31:
                if ("layout/component_movie_row_0".equals(obj)) {
                    return new ComponentMovieRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_movie_row is invalid. Received: " + obj);
            case 32:
                if ("layout/component_movie_showtime_0".equals(obj)) {
                    return new ComponentMovieShowtimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_movie_showtime is invalid. Received: " + obj);
            case 33:
                if ("layout/component_movie_warning_0".equals(obj)) {
                    return new ComponentMovieWarningBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_movie_warning is invalid. Received: " + obj);
            case 34:
                if ("layout/component_news_0".equals(obj)) {
                    return new ComponentNewsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_news is invalid. Received: " + obj);
            case 35:
                if ("layout/component_payment_issuers_0".equals(obj)) {
                    return new ComponentPaymentIssuersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_payment_issuers is invalid. Received: " + obj);
            case 36:
                if ("layout/component_plf_quickbutton_0".equals(obj)) {
                    return new ComponentPlfQuickbuttonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_plf_quickbutton is invalid. Received: " + obj);
            case 37:
                if ("layout/component_privacy_statement_0".equals(obj)) {
                    return new ComponentPrivacyStatementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_privacy_statement is invalid. Received: " + obj);
            case 38:
                if ("layout/component_rate_watched_movie_0".equals(obj)) {
                    return new ComponentRateWatchedMovieBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_rate_watched_movie is invalid. Received: " + obj);
            case 39:
                if ("layout/component_required_warning_0".equals(obj)) {
                    return new ComponentRequiredWarningBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_required_warning is invalid. Received: " + obj);
            case 40:
                if ("layout/component_search_list_0".equals(obj)) {
                    return new ComponentSearchListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_search_list is invalid. Received: " + obj);
            case 41:
                if ("layout/component_search_result_number_0".equals(obj)) {
                    return new ComponentSearchResultNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_search_result_number is invalid. Received: " + obj);
            case 42:
                if ("layout/component_seen_tabs_0".equals(obj)) {
                    return new ComponentSeenTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_seen_tabs is invalid. Received: " + obj);
            case 43:
                if ("layout/component_stickers_0".equals(obj)) {
                    return new ComponentStickersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_stickers is invalid. Received: " + obj);
            case 44:
                if ("layout/component_ticket_credit_0".equals(obj)) {
                    return new ComponentTicketCreditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_ticket_credit is invalid. Received: " + obj);
            case 45:
                if ("layout/component_ticket_email_soft_opt_in_0".equals(obj)) {
                    return new ComponentTicketEmailSoftOptInBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_ticket_email_soft_opt_in is invalid. Received: " + obj);
            case 46:
                if ("layout/component_ticket_header_0".equals(obj)) {
                    // "layout/component_ticket_header_0" is not a prefix match. A view tagged for
                    // component_ticket_header_in_preview fails this case and throws, even though
                    // the longer name begins with the shorter one.
                    return new ComponentTicketHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_ticket_header is invalid. Received: " + obj);
            case 47:
                if ("layout/component_ticket_header_in_preview_0".equals(obj)) {
                    // This case accepts only the longer tag. Because the two ticket header layouts
                    // have separate numbers, 46 and 47, and separate binding classes, each of
                    // their views is built by its own class.
                    return new ComponentTicketHeaderInPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_ticket_header_in_preview is invalid. Received: " + obj);
            case 48:
                if ("layout/component_ticket_list_0".equals(obj)) {
                    return new ComponentTicketListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_ticket_list is invalid. Received: " + obj);
            case 49:
                if ("layout/component_ticket_terms_0".equals(obj)) {
                    return new ComponentTicketTermsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_ticket_terms is invalid. Received: " + obj);
            // 50 is the last number of the first group because (50 - 1) / 50 = 0. Putting a case
            // for 51 here would never be reached, since 51 is sent to the second method.
            case 50:
                if ("layout/component_transaction_detail_0".equals(obj)) {
                    return new ComponentTransactionDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_transaction_detail is invalid. Received: " + obj);
            // Numbers outside 1 to 50 end here with null instead of an exception. getDataBinder
            // only passes numbers whose (n - 1) / 50 is 0, so this branch is reached only if the
            // method is called some other way.
            default:
                // Whatever this default returns, getDataBinder passes it on to its own caller
                // without any further check.
                return null;
        }
    }


    /**
     * Builds the binding for layout numbers 51 to 100 under the same rules as the first group: the
     * tag must name the layout exactly, a wrong tag throws, and a number outside the group returns
     * null.
     */
    private final ViewDataBinding inflateSecondLayoutGroup(DataBindingComponent component, View view, int i, Object obj) {
        // As in the first group, the switch value is the dense number. The view's R.layout
        // constant never reaches this method, so the case labels have to match the values in
        // layoutIdMap, not resource ids.
        switch (i) {
            // 51 is the first number of this group, (51 - 1) / 50 = 1. Its entry must also stay
            // out of the first method, because that method would return null for it.
            case 51:
                if ("layout/component_updated_terms_notification_0".equals(obj)) {
                    return new ComponentUpdatedTermsNotificationBindingImpl(component, view);
                }
                // The layout name in the message is the one this case expects, and Received shows
                // what the view carried. For example, a component_video_row view sent under 51
                // produces "The tag for component_updated_terms_notification is invalid. Received:
                // layout/component_video_row_0".
                throw new IllegalArgumentException("The tag for component_updated_terms_notification is invalid. Received: " + obj);
            case 52:
                if ("layout/component_video_row_0".equals(obj)) {
                    return new ComponentVideoRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_video_row is invalid. Received: " + obj);
            case 53:
                if ("layout/component_voucher_list_0".equals(obj)) {
                    return new ComponentVoucherListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for component_voucher_list is invalid. Received: " + obj);
            case 54:
                if ("layout/dialog_add_friend_0".equals(obj)) {
                    return new DialogAddFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_friend is invalid. Received: " + obj);
            case 55:
                if ("layout/dialog_reject_friend_confirm_0".equals(obj)) {
                    return new DialogRejectFriendConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reject_friend_confirm is invalid. Received: " + obj);
            case 56:
                if ("layout/fragment_account_anonymous_0".equals(obj)) {
                    return new FragmentAccountAnonymousBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_anonymous is invalid. Received: " + obj);
            case 57:
                if ("layout/fragment_account_delete_0".equals(obj)) {
                    return new FragmentAccountDeleteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_delete is invalid. Received: " + obj);
            case 58:
                if ("layout/fragment_account_detail_0".equals(obj)) {
                    return new FragmentAccountDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_detail is invalid. Received: " + obj);
            case 59:
                if ("layout/fragment_account_edit_0".equals(obj)) {
                    return new FragmentAccountEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_edit is invalid. Received: " + obj);
            case 60:
                if ("layout/fragment_account_home_0".equals(obj)) {
                    return new FragmentAccountHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_home is invalid. Received: " + obj);
            case 61:
                if ("layout/fragment_bottom_popup_0".equals(obj)) {
                    return new FragmentBottomPopupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_popup is invalid. Received: " + obj);
            case 62:
                if ("layout/fragment_card_friends_0".equals(obj)) {
                    return new FragmentCardFriendsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_card_friends is invalid. Received: " + obj);
            case 63:
                if ("layout/fragment_card_info_0".equals(obj)) {
                    return new FragmentCardInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_card_info is invalid. Received: " + obj);
            case 64:
                if ("layout/fragment_consent_form_0".equals(obj)) {
                    return new FragmentConsentFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consent_form is invalid. Received: " + obj);
            case 65:
                // "layout/fragment_content_0" matches only this exact string. The tags of the
                // fragment_content_with_ layouts are longer strings and fail here, so each of
                // those layouts needs its own case, 66 to 68.
                if ("layout/fragment_content_0".equals(obj)) {
                    return new FragmentContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + obj);
            case 66:
                // The cinema filter variant has its own binding class. A view of plain
                // fragment_content never reaches it, because the two layouts have different
                // resource ids and therefore different numbers.
                if ("layout/fragment_content_with_cinema_filter_0".equals(obj)) {
                    return new FragmentContentWithCinemaFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content_with_cinema_filter is invalid. Received: " + obj);
            case 67:
                if ("layout/fragment_content_with_floating_button_0".equals(obj)) {
                    return new FragmentContentWithFloatingButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content_with_floating_button is invalid. Received: " + obj);
            case 68:
                if ("layout/fragment_content_with_loader_0".equals(obj)) {
                    return new FragmentContentWithLoaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content_with_loader is invalid. Received: " + obj);
            case 69:
                if ("layout/fragment_dialog_images_0".equals(obj)) {
                    return new FragmentDialogImagesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_images is invalid. Received: " + obj);
            case 70:
                if ("layout/fragment_home_0".equals(obj)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + obj);
            case 71:
                if ("layout/fragment_movie_collection_0".equals(obj)) {
                    return new FragmentMovieCollectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_movie_collection is invalid. Received: " + obj);
            case 72:
                if ("layout/fragment_movie_detail_0".equals(obj)) {
                    return new FragmentMovieDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_movie_detail is invalid. Received: " + obj);
            case 73:
                if ("layout/fragment_movie_rating_0".equals(obj)) {
                    return new FragmentMovieRatingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_movie_rating is invalid. Received: " + obj);
            case 74:
                if ("layout/fragment_onboarding_0".equals(obj)) {
                    return new FragmentOnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + obj);
            case 75:
                // The "_0" suffix is added after the full layout name even when the name already
                // ends in a digit. fragment_onboarding_1 is therefore expected as
                // "layout/fragment_onboarding_1_0", and fragment_onboarding as
                // "layout/fragment_onboarding_0", so the two never match each other's tag.
                if ("layout/fragment_onboarding_1_0".equals(obj)) {
                    return new FragmentOnboarding1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_1 is invalid. Received: " + obj);
            case 76:
                if ("layout/fragment_onboarding_2_0".equals(obj)) {
                    return new FragmentOnboarding2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_2 is invalid. Received: " + obj);
            case 77:
                if ("layout/fragment_onboarding_3_0".equals(obj)) {
                    return new FragmentOnboarding3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_3 is invalid. Received: " + obj);
            case 78:
                if ("layout/fragment_pathe_card_0".equals(obj)) {
                    return new FragmentPatheCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pathe_card is invalid. Received: " + obj);
            case 79:
                if ("layout/fragment_showtime_0".equals(obj)) {
                    return new FragmentShowtimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_showtime is invalid. Received: " + obj);
            case 80:
                if ("layout/fragment_sms_alerts_0".equals(obj)) {
                    return new FragmentSmsAlertsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sms_alerts is invalid. Received: " + obj);
            case 81:
                if ("layout/fragment_ticket_detail_0".equals(obj)) {
                    return new FragmentTicketDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ticket_detail is invalid. Received: " + obj);
            case 82:
                if ("layout/fragment_ticket_refund_0".equals(obj)) {
                    return new FragmentTicketRefundBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ticket_refund is invalid. Received: " + obj);
            case 83:
                if ("layout/fragment_voucher_detail_0".equals(obj)) {
                    return new FragmentVoucherDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_voucher_detail is invalid. Received: " + obj);
            case 84:
                if ("layout/fragment_voucher_list_0".equals(obj)) {
                    return new FragmentVoucherListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_voucher_list is invalid. Received: " + obj);
            case 85:
                if ("layout/fragment_voucher_register_0".equals(obj)) {
                    return new FragmentVoucherRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_voucher_register is invalid. Received: " + obj);
            case 86:
                if ("layout/fragment_web_0".equals(obj)) {
                    return new FragmentWebBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + obj);
            case 87:
                if ("layout/header_empty_big_0".equals(obj)) {
                    // header_empty_big and header_empty_small at 87 and 88 differ only in the last
                    // word of the tag. Each case accepts its own word and throws for the other.
                    return new HeaderEmptyBigBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_empty_big is invalid. Received: " + obj);
            case 88:
                if ("layout/header_empty_small_0".equals(obj)) {
                    return new HeaderEmptySmallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_empty_small is invalid. Received: " + obj);
            case 89:
                if ("layout/header_filter_0".equals(obj)) {
                    return new HeaderFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_filter is invalid. Received: " + obj);
            case 90:
                if ("layout/item_article_0".equals(obj)) {
                    return new ItemArticleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + obj);
            case 91:
                if ("layout/item_cinema_0".equals(obj)) {
                    return new ItemCinemaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cinema is invalid. Received: " + obj);
            case 92:
                if ("layout/item_cinema_favorite_0".equals(obj)) {
                    return new ItemCinemaFavoriteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cinema_favorite is invalid. Received: " + obj);
            case 93:
                if ("layout/item_cinema_info_0".equals(obj)) {
                    return new ItemCinemaInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cinema_info is invalid. Received: " + obj);
            case 94:
                if ("layout/item_crew_0".equals(obj)) {
                    return new ItemCrewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_crew is invalid. Received: " + obj);
            case 95:
                if ("layout/item_day_0".equals(obj)) {
                    return new ItemDayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + obj);
            case 96:
                if ("layout/item_friend_0".equals(obj)) {
                    return new ItemFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + obj);
            case 97:
                if ("layout/item_friend_extended_0".equals(obj)) {
                    return new ItemFriendExtendedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_friend_extended is invalid. Received: " + obj);
            case 98:
                if ("layout/item_menu_0".equals(obj)) {
                    return new ItemMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + obj);
            case 99:
                if ("layout/item_movie_0".equals(obj)) {
                    return new ItemMovieBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_movie is invalid. Received: " + obj);
            // 100 is the last number of the second group, (100 - 1) / 50 = 1, so its case belongs
            // here and not in the third method.
            case 100:
                if ("layout/item_movie_fit_width_0".equals(obj)) {
                    return new ItemMovieFitWidthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_movie_fit_width is invalid. Received: " + obj);
            // Same rule as the first group's default: numbers outside 51 to 100 return null, and
            // getDataBinder only sends numbers whose (n - 1) / 50 is 1.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for layout numbers 101 to 128 under the same rules. It is the only group
     * with room left, up to number 150, before a fourth method would be needed.
     */
    private final ViewDataBinding inflateThirdLayoutGroup(DataBindingComponent component, View view, int i, Object obj) {
        // Every case here, as in the other two groups, ends in a return or a throw. Their order
        // inside the switch therefore does not matter, and a new case 129 can go anywhere in it.
        switch (i) {
            // 101 is the first number of the third group, (101 - 1) / 50 = 2.
            case 101:
                if ("layout/item_photo_0".equals(obj)) {
                    // The third group follows the same contract as the first two. It constructs
                    // ItemPhotoBindingImpl only for the tag "layout/item_photo_0" and does no
                    // further validation.
                    return new ItemPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + obj);
            case 102:
                if ("layout/item_rate_movie_0".equals(obj)) {
                    return new ItemRateMovieBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rate_movie is invalid. Received: " + obj);
            // item_schedule takes the path 103, then (103 - 1) / 50 = 2, then this method, then
            // case 103. Its four item_schedule_ siblings follow the same route under 104 to 107.
            case 103:
                if ("layout/item_schedule_0".equals(obj)) {
                    return new ItemScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + obj);
            case 104:
                if ("layout/item_schedule_button_0".equals(obj)) {
                    return new ItemScheduleButtonBindingImpl(component, view);
                }
                // A view tagged "layout/item_schedule_0" that is sent under 104 makes this throw
                // the message "The tag for item_schedule_button is invalid. Received:
                // layout/item_schedule_0".
                throw new IllegalArgumentException("The tag for item_schedule_button is invalid. Received: " + obj);
            case 105:
                if ("layout/item_schedule_cinema_0".equals(obj)) {
                    return new ItemScheduleCinemaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_schedule_cinema is invalid. Received: " + obj);
            case 106:
                if ("layout/item_schedule_header_0".equals(obj)) {
                    return new ItemScheduleHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_schedule_header is invalid. Received: " + obj);
            case 107:
                if ("layout/item_schedule_no_data_0".equals(obj)) {
                    return new ItemScheduleNoDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_schedule_no_data is invalid. Received: " + obj);
            case 108:
                if ("layout/item_search_cinema_0".equals(obj)) {
                    // The three item_search_ cases, 108 to 110, each build a different binding
                    // class. The tag alone decides whether a view is accepted, not the kind of
                    // content it holds.
                    return new ItemSearchCinemaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_cinema is invalid. Received: " + obj);
            case 109:
                if ("layout/item_search_image_0".equals(obj)) {
                    return new ItemSearchImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_image is invalid. Received: " + obj);
            case 110:
                if ("layout/item_search_text_0".equals(obj)) {
                    return new ItemSearchTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_text is invalid. Received: " + obj);
            case 111:
                // The selected variant is accepted only with the tag ending "option_selected_0". A
                // view of the unselected variant carries a tag that contains "unselected" and
                // fails here.
                if ("layout/item_sms_alert_option_selected_0".equals(obj)) {
                    return new ItemSmsAlertOptionSelectedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sms_alert_option_selected is invalid. Received: " + obj);
            case 112:
                // The unselected variant has its own number, 112, and its own binding class, so
                // the two sms alert option layouts never share a binding object type.
                if ("layout/item_sms_alert_option_unselected_0".equals(obj)) {
                    return new ItemSmsAlertOptionUnselectedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sms_alert_option_unselected is invalid. Received: " + obj);
            case 113:
                if ("layout/item_ticket_card_0".equals(obj)) {
                    return new ItemTicketCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ticket_card is invalid. Received: " + obj);
            case 114:
                if ("layout/item_ticket_extra_0".equals(obj)) {
                    return new ItemTicketExtraBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ticket_extra is invalid. Received: " + obj);
            case 115:
                if ("layout/item_ticket_row_0".equals(obj)) {
                    return new ItemTicketRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ticket_row is invalid. Received: " + obj);
            case 116:
                if ("layout/item_ticket_voucher_0".equals(obj)) {
                    return new ItemTicketVoucherBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ticket_voucher is invalid. Received: " + obj);
            case 117:
                if ("layout/item_title_0".equals(obj)) {
                    return new ItemTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + obj);
            case 118:
                if ("layout/item_trailer_0".equals(obj)) {
                    return new ItemTrailerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_trailer is invalid. Received: " + obj);
            case 119:
                if ("layout/item_transaction_0".equals(obj)) {
                    return new ItemTransactionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + obj);
            case 120:
                if ("layout/item_transaction_ticket_0".equals(obj)) {
                    // item_transaction_ticket and item_transaction_ticket_card at 120 and 121 are
                    // distinct. The shorter tag is not accepted by case 121, and the longer one is
                    // not accepted here.
                    return new ItemTransactionTicketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_ticket is invalid. Received: " + obj);
            case 121:
                if ("layout/item_transaction_ticket_card_0".equals(obj)) {
                    return new ItemTransactionTicketCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_ticket_card is invalid. Received: " + obj);
            case 122:
                if ("layout/item_video_0".equals(obj)) {
                    return new ItemVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + obj);
            case 123:
                if ("layout/item_voucher_added_0".equals(obj)) {
                    return new ItemVoucherAddedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_voucher_added is invalid. Received: " + obj);
            case 124:
                if ("layout/item_voucher_empty_0".equals(obj)) {
                    return new ItemVoucherEmptyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_voucher_empty is invalid. Received: " + obj);
            case 125:
                if ("layout/item_voucher_in_overview_0".equals(obj)) {
                    return new ItemVoucherInOverviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_voucher_in_overview is invalid. Received: " + obj);
            case 126:
                // The expected tag repeats the layout name exactly as R.layout.kijkwizer_item
                // spells it. equals applies no normalisation, so the tag on the view must use the
                // same spelling character for character.
                if ("layout/kijkwizer_item_0".equals(obj)) {
                    return new KijkwizerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for kijkwizer_item is invalid. Received: " + obj);
            case 127:
                if ("layout/list_group_0".equals(obj)) {
                    // list_group and list_item, 127 and 128, are the last two entries. They follow
                    // the same rule as every other case: a matching tag constructs the binding,
                    // and any other tag throws.
                    return new ListGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_group is invalid. Received: " + obj);
            // 128 gives (128 - 1) / 50 = 2, so the last mapped layout is still handled by this
            // method.
            case 128:
                if ("layout/list_item_0".equals(obj)) {
                    // ListItemBindingImpl is the binding built for the highest number in use. A
                    // layout added after it at 129 needs its own case in this switch, below or
                    // above this one.
                    return new ListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + obj);
            // Numbers outside 101 to 128 return null. Numbers 129 to 150 also land in this method
            // by the dispatch rule, so a new layout numbered in that range needs its case added
            // here, not in a new method.
            default:
                // A number that reaches this default has already passed the mapping step in
                // getDataBinder. The null it returns is handed back just like the null for an
                // unmapped id, so the caller cannot tell the two apart.
                return null;
        }
    }

    /**
     * The layout of each tag the bindings set on their root views.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_IDS = new java.util.HashMap<>(128);

    static {
        // Each key is the same literal that the matching case in a group method compares against.
        // Each value is the same R.layout constant that layoutIdMap uses as its key. A tag looked
        // up here and an id looked up there therefore refer to the same layout.
        LAYOUT_IDS.put("layout/activity_account_0", net.cytenix.Pathe2.R.layout.activity_account);
        // For example, "layout/activity_detail_0" maps to R.layout.activity_detail, and
        // layoutIdMap turns that id into 2. A call to getLayoutId and then getDataBinder with the
        // same view therefore reaches case 2 of the first group with a tag that passes its check.
        LAYOUT_IDS.put("layout/activity_detail_0", net.cytenix.Pathe2.R.layout.activity_detail);
        LAYOUT_IDS.put("layout/activity_main_0", net.cytenix.Pathe2.R.layout.activity_main);
        LAYOUT_IDS.put("layout/activity_player_0", net.cytenix.Pathe2.R.layout.activity_player);
        LAYOUT_IDS.put("layout/activity_splash_0", net.cytenix.Pathe2.R.layout.activity_splash);
        LAYOUT_IDS.put("layout/activity_voucher_management_0", net.cytenix.Pathe2.R.layout.activity_voucher_management);
        LAYOUT_IDS.put("layout/component_account_header_0", net.cytenix.Pathe2.R.layout.component_account_header);
        LAYOUT_IDS.put("layout/component_account_no_card_unlimited_0", net.cytenix.Pathe2.R.layout.component_account_no_card_unlimited);
        LAYOUT_IDS.put("layout/component_account_unlimited_0", net.cytenix.Pathe2.R.layout.component_account_unlimited);
        LAYOUT_IDS.put("layout/component_ads_0", net.cytenix.Pathe2.R.layout.component_ads);
        LAYOUT_IDS.put("layout/component_carousel_0", net.cytenix.Pathe2.R.layout.component_carousel);
        LAYOUT_IDS.put("layout/component_categories_tabs_0", net.cytenix.Pathe2.R.layout.component_categories_tabs);
        LAYOUT_IDS.put("layout/component_cinema_alert_0", net.cytenix.Pathe2.R.layout.component_cinema_alert);
        LAYOUT_IDS.put("layout/component_cinema_experience_more_0", net.cytenix.Pathe2.R.layout.component_cinema_experience_more);
        LAYOUT_IDS.put("layout/component_cinema_header_0", net.cytenix.Pathe2.R.layout.component_cinema_header);
        LAYOUT_IDS.put("layout/component_cinema_highlight_0", net.cytenix.Pathe2.R.layout.component_cinema_highlight);
        LAYOUT_IDS.put("layout/component_cinema_info_0", net.cytenix.Pathe2.R.layout.component_cinema_info);
        LAYOUT_IDS.put("layout/component_cinema_showtime_0", net.cytenix.Pathe2.R.layout.component_cinema_showtime);
        LAYOUT_IDS.put("layout/component_fab_spacer_0", net.cytenix.Pathe2.R.layout.component_fab_spacer);
        LAYOUT_IDS.put("layout/component_filterable_cinema_list_0", net.cytenix.Pathe2.R.layout.component_filterable_cinema_list);
        LAYOUT_IDS.put("layout/component_filterable_movie_row_0", net.cytenix.Pathe2.R.layout.component_filterable_movie_row);
        LAYOUT_IDS.put("layout/component_friends_header_0", net.cytenix.Pathe2.R.layout.component_friends_header);
        LAYOUT_IDS.put("layout/component_friends_list_0", net.cytenix.Pathe2.R.layout.component_friends_list);
        LAYOUT_IDS.put("layout/component_friends_requests_0", net.cytenix.Pathe2.R.layout.component_friends_requests);
        LAYOUT_IDS.put("layout/component_kijkwijzer_warning_0", net.cytenix.Pathe2.R.layout.component_kijkwijzer_warning);
        LAYOUT_IDS.put("layout/component_link_0", net.cytenix.Pathe2.R.layout.component_link);
        LAYOUT_IDS.put("layout/component_movie_detail_row_0", net.cytenix.Pathe2.R.layout.component_movie_detail_row);
        LAYOUT_IDS.put("layout/component_movie_header_0", net.cytenix.Pathe2.R.layout.component_movie_header);
        LAYOUT_IDS.put("layout/component_movie_info_0", net.cytenix.Pathe2.R.layout.component_movie_info);
        LAYOUT_IDS.put("layout/component_movie_more_info_0", net.cytenix.Pathe2.R.layout.component_movie_more_info);
        LAYOUT_IDS.put("layout/component_movie_row_0", net.cytenix.Pathe2.R.layout.component_movie_row);
        LAYOUT_IDS.put("layout/component_movie_showtime_0", net.cytenix.Pathe2.R.layout.component_movie_showtime);
        LAYOUT_IDS.put("layout/component_movie_warning_0", net.cytenix.Pathe2.R.layout.component_movie_warning);
        LAYOUT_IDS.put("layout/component_news_0", net.cytenix.Pathe2.R.layout.component_news);
        LAYOUT_IDS.put("layout/component_payment_issuers_0", net.cytenix.Pathe2.R.layout.component_payment_issuers);
        LAYOUT_IDS.put("layout/component_plf_quickbutton_0", net.cytenix.Pathe2.R.layout.component_plf_quickbutton);
        LAYOUT_IDS.put("layout/component_privacy_statement_0", net.cytenix.Pathe2.R.layout.component_privacy_statement);
        LAYOUT_IDS.put("layout/component_rate_watched_movie_0", net.cytenix.Pathe2.R.layout.component_rate_watched_movie);
        LAYOUT_IDS.put("layout/component_required_warning_0", net.cytenix.Pathe2.R.layout.component_required_warning);
        LAYOUT_IDS.put("layout/component_search_list_0", net.cytenix.Pathe2.R.layout.component_search_list);
        LAYOUT_IDS.put("layout/component_search_result_number_0", net.cytenix.Pathe2.R.layout.component_search_result_number);
        LAYOUT_IDS.put("layout/component_seen_tabs_0", net.cytenix.Pathe2.R.layout.component_seen_tabs);
        LAYOUT_IDS.put("layout/component_stickers_0", net.cytenix.Pathe2.R.layout.component_stickers);
        LAYOUT_IDS.put("layout/component_ticket_credit_0", net.cytenix.Pathe2.R.layout.component_ticket_credit);
        LAYOUT_IDS.put("layout/component_ticket_email_soft_opt_in_0", net.cytenix.Pathe2.R.layout.component_ticket_email_soft_opt_in);
        LAYOUT_IDS.put("layout/component_ticket_header_0", net.cytenix.Pathe2.R.layout.component_ticket_header);
        LAYOUT_IDS.put("layout/component_ticket_header_in_preview_0", net.cytenix.Pathe2.R.layout.component_ticket_header_in_preview);
        LAYOUT_IDS.put("layout/component_ticket_list_0", net.cytenix.Pathe2.R.layout.component_ticket_list);
        LAYOUT_IDS.put("layout/component_ticket_terms_0", net.cytenix.Pathe2.R.layout.component_ticket_terms);
        LAYOUT_IDS.put("layout/component_transaction_detail_0", net.cytenix.Pathe2.R.layout.component_transaction_detail);
        LAYOUT_IDS.put("layout/component_updated_terms_notification_0", net.cytenix.Pathe2.R.layout.component_updated_terms_notification);
        LAYOUT_IDS.put("layout/component_video_row_0", net.cytenix.Pathe2.R.layout.component_video_row);
        LAYOUT_IDS.put("layout/component_voucher_list_0", net.cytenix.Pathe2.R.layout.component_voucher_list);
        LAYOUT_IDS.put("layout/dialog_add_friend_0", net.cytenix.Pathe2.R.layout.dialog_add_friend);
        LAYOUT_IDS.put("layout/dialog_reject_friend_confirm_0", net.cytenix.Pathe2.R.layout.dialog_reject_friend_confirm);
        LAYOUT_IDS.put("layout/fragment_account_anonymous_0", net.cytenix.Pathe2.R.layout.fragment_account_anonymous);
        LAYOUT_IDS.put("layout/fragment_account_delete_0", net.cytenix.Pathe2.R.layout.fragment_account_delete);
        LAYOUT_IDS.put("layout/fragment_account_detail_0", net.cytenix.Pathe2.R.layout.fragment_account_detail);
        LAYOUT_IDS.put("layout/fragment_account_edit_0", net.cytenix.Pathe2.R.layout.fragment_account_edit);
        LAYOUT_IDS.put("layout/fragment_account_home_0", net.cytenix.Pathe2.R.layout.fragment_account_home);
        LAYOUT_IDS.put("layout/fragment_bottom_popup_0", net.cytenix.Pathe2.R.layout.fragment_bottom_popup);
        LAYOUT_IDS.put("layout/fragment_card_friends_0", net.cytenix.Pathe2.R.layout.fragment_card_friends);
        LAYOUT_IDS.put("layout/fragment_card_info_0", net.cytenix.Pathe2.R.layout.fragment_card_info);
        LAYOUT_IDS.put("layout/fragment_consent_form_0", net.cytenix.Pathe2.R.layout.fragment_consent_form);
        // HashMap.put replaces the value on a duplicate key. If the same tag string were put
        // twice, the later resource id would win without any error, and the map would hold one key
        // fewer than layoutIdMap holds numbers.
        LAYOUT_IDS.put("layout/fragment_content_0", net.cytenix.Pathe2.R.layout.fragment_content);
        // Keys are matched by whole-string hash and equality, never by prefix.
        // "layout/fragment_content_0" and this longer key are unrelated entries, and neither
        // lookup can return the other's id.
        LAYOUT_IDS.put("layout/fragment_content_with_cinema_filter_0", net.cytenix.Pathe2.R.layout.fragment_content_with_cinema_filter);
        LAYOUT_IDS.put("layout/fragment_content_with_floating_button_0", net.cytenix.Pathe2.R.layout.fragment_content_with_floating_button);
        LAYOUT_IDS.put("layout/fragment_content_with_loader_0", net.cytenix.Pathe2.R.layout.fragment_content_with_loader);
        LAYOUT_IDS.put("layout/fragment_dialog_images_0", net.cytenix.Pathe2.R.layout.fragment_dialog_images);
        LAYOUT_IDS.put("layout/fragment_home_0", net.cytenix.Pathe2.R.layout.fragment_home);
        LAYOUT_IDS.put("layout/fragment_movie_collection_0", net.cytenix.Pathe2.R.layout.fragment_movie_collection);
        LAYOUT_IDS.put("layout/fragment_movie_detail_0", net.cytenix.Pathe2.R.layout.fragment_movie_detail);
        LAYOUT_IDS.put("layout/fragment_movie_rating_0", net.cytenix.Pathe2.R.layout.fragment_movie_rating);
        LAYOUT_IDS.put("layout/fragment_onboarding_0", net.cytenix.Pathe2.R.layout.fragment_onboarding);
        // "layout/fragment_onboarding_0" and "layout/fragment_onboarding_1_0" are different keys,
        // so both puts keep their own entry and neither overwrites the other.
        LAYOUT_IDS.put("layout/fragment_onboarding_1_0", net.cytenix.Pathe2.R.layout.fragment_onboarding_1);
        LAYOUT_IDS.put("layout/fragment_onboarding_2_0", net.cytenix.Pathe2.R.layout.fragment_onboarding_2);
        LAYOUT_IDS.put("layout/fragment_onboarding_3_0", net.cytenix.Pathe2.R.layout.fragment_onboarding_3);
        LAYOUT_IDS.put("layout/fragment_pathe_card_0", net.cytenix.Pathe2.R.layout.fragment_pathe_card);
        LAYOUT_IDS.put("layout/fragment_showtime_0", net.cytenix.Pathe2.R.layout.fragment_showtime);
        LAYOUT_IDS.put("layout/fragment_sms_alerts_0", net.cytenix.Pathe2.R.layout.fragment_sms_alerts);
        LAYOUT_IDS.put("layout/fragment_ticket_detail_0", net.cytenix.Pathe2.R.layout.fragment_ticket_detail);
        LAYOUT_IDS.put("layout/fragment_ticket_refund_0", net.cytenix.Pathe2.R.layout.fragment_ticket_refund);
        LAYOUT_IDS.put("layout/fragment_voucher_detail_0", net.cytenix.Pathe2.R.layout.fragment_voucher_detail);
        LAYOUT_IDS.put("layout/fragment_voucher_list_0", net.cytenix.Pathe2.R.layout.fragment_voucher_list);
        LAYOUT_IDS.put("layout/fragment_voucher_register_0", net.cytenix.Pathe2.R.layout.fragment_voucher_register);
        LAYOUT_IDS.put("layout/fragment_web_0", net.cytenix.Pathe2.R.layout.fragment_web);
        LAYOUT_IDS.put("layout/header_empty_big_0", net.cytenix.Pathe2.R.layout.header_empty_big);
        LAYOUT_IDS.put("layout/header_empty_small_0", net.cytenix.Pathe2.R.layout.header_empty_small);
        LAYOUT_IDS.put("layout/header_filter_0", net.cytenix.Pathe2.R.layout.header_filter);
        LAYOUT_IDS.put("layout/item_article_0", net.cytenix.Pathe2.R.layout.item_article);
        LAYOUT_IDS.put("layout/item_cinema_0", net.cytenix.Pathe2.R.layout.item_cinema);
        LAYOUT_IDS.put("layout/item_cinema_favorite_0", net.cytenix.Pathe2.R.layout.item_cinema_favorite);
        LAYOUT_IDS.put("layout/item_cinema_info_0", net.cytenix.Pathe2.R.layout.item_cinema_info);
        LAYOUT_IDS.put("layout/item_crew_0", net.cytenix.Pathe2.R.layout.item_crew);
        LAYOUT_IDS.put("layout/item_day_0", net.cytenix.Pathe2.R.layout.item_day);
        LAYOUT_IDS.put("layout/item_friend_0", net.cytenix.Pathe2.R.layout.item_friend);
        // This is the 97th put. With an initial capacity of 128 and HashMap's default load factor
        // of 0.75, the resize threshold is 96, so adding this entry makes the table grow once.
        // After that, the remaining puts fit without another resize.
        LAYOUT_IDS.put("layout/item_friend_extended_0", net.cytenix.Pathe2.R.layout.item_friend_extended);
        LAYOUT_IDS.put("layout/item_menu_0", net.cytenix.Pathe2.R.layout.item_menu);
        LAYOUT_IDS.put("layout/item_movie_0", net.cytenix.Pathe2.R.layout.item_movie);
        LAYOUT_IDS.put("layout/item_movie_fit_width_0", net.cytenix.Pathe2.R.layout.item_movie_fit_width);
        LAYOUT_IDS.put("layout/item_photo_0", net.cytenix.Pathe2.R.layout.item_photo);
        LAYOUT_IDS.put("layout/item_rate_movie_0", net.cytenix.Pathe2.R.layout.item_rate_movie);
        LAYOUT_IDS.put("layout/item_schedule_0", net.cytenix.Pathe2.R.layout.item_schedule);
        LAYOUT_IDS.put("layout/item_schedule_button_0", net.cytenix.Pathe2.R.layout.item_schedule_button);
        LAYOUT_IDS.put("layout/item_schedule_cinema_0", net.cytenix.Pathe2.R.layout.item_schedule_cinema);
        LAYOUT_IDS.put("layout/item_schedule_header_0", net.cytenix.Pathe2.R.layout.item_schedule_header);
        LAYOUT_IDS.put("layout/item_schedule_no_data_0", net.cytenix.Pathe2.R.layout.item_schedule_no_data);
        LAYOUT_IDS.put("layout/item_search_cinema_0", net.cytenix.Pathe2.R.layout.item_search_cinema);
        LAYOUT_IDS.put("layout/item_search_image_0", net.cytenix.Pathe2.R.layout.item_search_image);
        LAYOUT_IDS.put("layout/item_search_text_0", net.cytenix.Pathe2.R.layout.item_search_text);
        LAYOUT_IDS.put("layout/item_sms_alert_option_selected_0", net.cytenix.Pathe2.R.layout.item_sms_alert_option_selected);
        LAYOUT_IDS.put("layout/item_sms_alert_option_unselected_0", net.cytenix.Pathe2.R.layout.item_sms_alert_option_unselected);
        LAYOUT_IDS.put("layout/item_ticket_card_0", net.cytenix.Pathe2.R.layout.item_ticket_card);
        LAYOUT_IDS.put("layout/item_ticket_extra_0", net.cytenix.Pathe2.R.layout.item_ticket_extra);
        LAYOUT_IDS.put("layout/item_ticket_row_0", net.cytenix.Pathe2.R.layout.item_ticket_row);
        LAYOUT_IDS.put("layout/item_ticket_voucher_0", net.cytenix.Pathe2.R.layout.item_ticket_voucher);
        LAYOUT_IDS.put("layout/item_title_0", net.cytenix.Pathe2.R.layout.item_title);
        LAYOUT_IDS.put("layout/item_trailer_0", net.cytenix.Pathe2.R.layout.item_trailer);
        LAYOUT_IDS.put("layout/item_transaction_0", net.cytenix.Pathe2.R.layout.item_transaction);
        LAYOUT_IDS.put("layout/item_transaction_ticket_0", net.cytenix.Pathe2.R.layout.item_transaction_ticket);
        LAYOUT_IDS.put("layout/item_transaction_ticket_card_0", net.cytenix.Pathe2.R.layout.item_transaction_ticket_card);
        LAYOUT_IDS.put("layout/item_video_0", net.cytenix.Pathe2.R.layout.item_video);
        LAYOUT_IDS.put("layout/item_voucher_added_0", net.cytenix.Pathe2.R.layout.item_voucher_added);
        LAYOUT_IDS.put("layout/item_voucher_empty_0", net.cytenix.Pathe2.R.layout.item_voucher_empty);
        LAYOUT_IDS.put("layout/item_voucher_in_overview_0", net.cytenix.Pathe2.R.layout.item_voucher_in_overview);
        LAYOUT_IDS.put("layout/kijkwizer_item_0", net.cytenix.Pathe2.R.layout.kijkwizer_item);
        LAYOUT_IDS.put("layout/list_group_0", net.cytenix.Pathe2.R.layout.list_group);
        // This is the 128th put, so the map ends with 128 keys, one for each number in
        // layoutIdMap. A layout added to only one of the two tables breaks the round trip:
        // getLayoutId returns 0 for its tag, or getDataBinder returns null for its id.
        LAYOUT_IDS.put("layout/list_item_0", net.cytenix.Pathe2.R.layout.list_item);
    }

    /**
     * 0 for a tag that names none of the line's data-binding layouts.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag, such as one read from a view with no tag, gives 0 without a map lookup. 0 is
        // also the result for any unknown string, so a caller cannot tell the two cases apart from
        // the return value.
        if (tag == null) {
            return 0;
        }
        // The lookup uses the exact string. "layout/item_day_0" gives R.layout.item_day, while
        // "layout/item_day" without the suffix, or "layout/item_day_1", gives null.
        Integer layoutId = LAYOUT_IDS.get(tag);
        // The null check has to come before the Integer is unboxed. Returning layoutId directly as
        // an int would throw NullPointerException for every unknown tag instead of returning 0.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The line's layouts declare no variables, so the only bindable id is BR._all, 0.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The test is exact: 0 gives "_all", and every other value, negatives included, gives
        // null. For example, 1 returns null.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Lists the other mappers to consult alongside this one. Only the base adapters mapper of the
     * data binding library is returned, so ids that neither it nor this class maps get null from
     * both.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below; adding another dependency only grows
        // the list.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // A new instance is created on each call, so the list and its mapper are not shared
        // between callers.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The returned list is the ArrayList built just above, typed as List. A caller that adds
        // to it or removes from it changes only that list, and the next call builds a new one.
        return arrayList;
    }

    /**
     * Returns null for an id this class does not map, throws RuntimeException for a mapped id
     * whose view has no tag, and otherwise returns a new binding or throws
     * IllegalArgumentException when the tag names a different layout. A new binding object is
     * created on every call; nothing is cached here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray.get returns 0 for a key it does not hold, so 0 here means "this layout id
        // is not mapped by this class". The numbers stored in layoutIdMap therefore start at 1 and
        // are never 0 or negative, and the check below needs only "<= 0" to catch every unknown
        // id.
        int layoutNumber = layoutIdMap.get(i);
        // Any id outside the 128 entries put in the static block stops here, before the view or
        // its tag are touched, so a null tag on such a view does not throw.
        if (layoutNumber <= 0) {
            // For example, R.layout.item_day gives 95 and passes this check, while an id that was
            // never put in layoutIdMap gives 0 and ends here. The null tells the caller to try the
            // mappers from collectDependencies.
            return null;
        }
        // An id that is not mapped returns null, but a mapped id on a view without a tag throws.
        // The tag is the only thing the group methods use to confirm that the view really came
        // from the layout the id names, so there is nothing to check without it.
        Object tag = view.getTag();
        // getTag is read once, and the same object is passed on. The group method therefore
        // compares exactly the value that passed this null check, even if the view's tag were
        // changed later.
        if (tag != null) {
            // the layouts are split over three methods of fifty each
            switch ((layoutNumber - 1) / 50) {
                // Worked numbers for the quotient: 1 to 50 give 0 and go to the first method, 50
                // gives 49 / 50 = 0, 51 gives 50 / 50 = 1, 100 gives 99 / 50 = 1, 101 gives 100 /
                // 50 = 2, and 128 gives 127 / 50 = 2. Subtracting 1 first is what keeps 50, 100
                // and 150 in the group below them instead of the next one.
                case 0:
                    // layoutNumber is passed on, not the resource id i, because the group methods
                    // switch on the dense number. Passing i would reach their default and return
                    // null for every layout.
                    return inflateFirstLayoutGroup(component, view, layoutNumber, tag);
                case 1:
                    // For example, item_movie_fit_width has the number 100 and the quotient (100 -
                    // 1) / 50 = 1, so it arrives here and then at case 100 of the second group,
                    // which checks for "layout/item_movie_fit_width_0".
                    return inflateSecondLayoutGroup(component, view, layoutNumber, tag);
                case 2:
                    // item_photo at 101 gives quotient 2 and comes here, then goes to case 101 of
                    // the third group. list_item at 128 takes the same path to case 128.
                    return inflateThirdLayoutGroup(component, view, layoutNumber, tag);
            }
        } else {
            // The message names no layout or id, unlike the tag-mismatch messages in the group
            // methods. It is thrown only for ids that are mapped, because unmapped ids have
            // already returned null above.
            throw new RuntimeException("view must have a tag");
        }
        // Reached only when the quotient matches none of the cases, that is for a layout number
        // above 150. With 128 entries in layoutIdMap no number reaches it, so a new number from
        // 151 up needs a fourth case and method before it can produce a binding.
        return null;
    }

    /**
     * Variant of getDataBinder for a layout whose content is given as an array of root views. The
     * id is looked up in the same layoutIdMap, so an unknown id returns null here too.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // A null array skips the tag check and returns null rather than throwing.
        if (views != null) {
            // Only the first view's tag is checked, and only when the array is non-empty and the
            // id is one this class maps. A mapped id with an untagged first view throws, matching
            // the single-view overload; every other combination falls through to the null return.
            if (views.length != 0 && layoutIdMap.get(i) > 0 && views[0].getTag() == null) {
                // The three tests run in order and stop at the first false one. views.length is
                // checked before views[0] is read, so an empty array never raises an index error,
                // and the tag is read only when the id is mapped.
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout in this class is bound from several root views, so this overload never builds
        // a binding; it always returns null once the tag check above has passed or been skipped.
        return null;
    }
}
