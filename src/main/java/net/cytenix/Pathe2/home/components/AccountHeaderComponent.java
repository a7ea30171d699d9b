/*
 * Fills an account header item with the signed-in user's avatar and name, and rebuilds a row of
 * four account tabs on every bind. The constructor injects the user service and EventBus and then
 * binds views, so both are ready before bind runs. bind reads the user, picks an avatar source,
 * recreates the tabs with their Content.Type as tags, and selects the tab that matches the
 * payload. Only after that does it attach a listener that posts a TabSelectedEvent. Tapping the
 * edit-profile view posts an EditAccountEvent on the same bus.
 */
package net.cytenix.Pathe2.home.components;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.events.EditAccountEvent;
import net.cytenix.Pathe2.events.TabSelectedEvent;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.User;
import net.cytenix.Pathe2.images.UserService;
import net.cytenix.Pathe2.inject.ImageLoader;
import net.cytenix.Pathe2.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class AccountHeaderComponent extends BaseComponent<Content.Type> {
    @Inject
    protected UserService accountRepository;
    @Inject
    protected EventBus eventBus;
    @BindView(R.id.tabLayout)
    protected TabLayout _tabLayout;
    @BindView(R.id.name)
    protected TextView _name;
    @BindView(R.id.avatar)
    protected CircleImageView _avatarView;

    public AccountHeaderComponent(View view) {
        super(view);
        BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Content<Content.Type> content) {
        final Content.Type chosenTab = content.getPayload();

        User user = accountRepository.getUser();
        if (user != null) {
            // The avatar view is hidden only when the user has neither image and the device runs
            // below Lollipop. On newer devices the same case falls through to the bundled
            // ic_avatar drawable below.
            if ((user.getFacebookImage() == null && user.getAvatar() == null) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)) {
                _avatarView.setVisibility(View.GONE);
            } else {
                // The social-network image wins over the stored avatar when both are set. Either
                // one loads with all disk caching enabled and shows the card placeholder while
                // loading.
                if (user.getFacebookImage() != null) {
                    ImageLoader.with(_avatarView.getContext())
                        .load(user.getFacebookImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_pathe_card_avatar)
                        .into(_avatarView);
                } else if (user.getAvatar() != null){
                    ImageLoader.with(_avatarView.getContext())
                        .load(user.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_pathe_card_avatar)
                        .into(_avatarView);
                } else {
                    _avatarView.setImageResource(R.drawable.ic_avatar);
                }
            }
            // With no user, nothing here is reset, so the name and avatar keep whatever an earlier
            // bind left in a recycled view.
            _name.setText(user.getFullName());
        }

        // Tabs and listeners are cleared first so that binding a recycled view again does not
        // stack duplicate tabs or listeners, which would post several events per tap.
        _tabLayout.removeAllTabs();
        _tabLayout.clearOnTabSelectedListeners();

        // Each tab carries its Content.Type as a tag, and both loops below read the type back from
        // that tag.
        TabLayout.Tab tabFilms = createTab(Content.Type.ACCOUNT_TAB_FILMS);
        TabLayout.Tab tabVouchers = createTab(Content.Type.ACCOUNT_TAB_VOUCHERS);
        TabLayout.Tab tabFriends = createTab(Content.Type.ACCOUNT_TAB_FRIENDS);
        TabLayout.Tab tabUnlimited = createTab(Content.Type.ACCOUNT_TAB_UNLIMITED);

        _tabLayout.addTab(tabFilms);
        _tabLayout.addTab(tabVouchers);
        _tabLayout.addTab(tabFriends);
        _tabLayout.addTab(tabUnlimited);
        for (int i = 0; i < _tabLayout.getTabCount(); i++) {
            //noinspection ConstantConditions
            Content.Type tabType = (Content.Type) _tabLayout.getTabAt(i).getTag();
            _tabLayout.getTabAt(i).setCustomView(createTabView(tabType));
        }

        // Select tab based on given item
        for (int i = 0; i < _tabLayout.getTabCount(); i++) {
            // The tag is compared by reference with the payload. A payload that matches none of
            // the four types selects nothing here.
            if (_tabLayout.getTabAt(i).getTag() == chosenTab) {
                _tabLayout.getTabAt(i).select();
            }
        }

        // The listener is added after the selection loop so that selecting the payload's tab does
        // not itself post a TabSelectedEvent.
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                eventBus.post(new TabSelectedEvent((Content.Type)tab.getTag()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick
    protected void onEditProfile() {
        eventBus.post(new EditAccountEvent());
    }

    /**
     * Creates a tab from this layout and tags it with the type, without adding it; bind adds it.
     */
    private TabLayout.Tab createTab(Content.Type type) {
        TabLayout.Tab tab = _tabLayout.newTab();
        tab.setTag(type);
        return tab;
    }

    /**
     * Inflates with the tab layout as parent for layout params but does not attach the view, then
     * sets its label to the title NetworkUtils gives for the type.
     */
    private View createTabView(Content.Type type) {
        View v = LayoutInflater.from(_tabLayout.getContext()).inflate(R.layout.account_filter_tab, _tabLayout, false);
        TextView title = (TextView) v.findViewById(R.id.name);
        title.setText(NetworkUtils.getTitle(type, _tabLayout.getContext()));
        return v;
    }
}
