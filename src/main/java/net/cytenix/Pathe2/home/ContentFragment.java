/*
 * Base fragment for a vertical list of Content items, kept sorted by the ordinal of their type.
 * Subclasses add, replace or remove items by type under a shared lock, then call refreshAdapter to
 * push the list to the ContentAdapter on the UI thread. Services are injected on attach, and views
 * are bound and the recycler view is built in onViewCreated. Layout is frozen while the menu is
 * hidden, and event bus delivery only happens between onResume and onPause. On view destruction
 * the progress dialog is dismissed and the view holders that are components get onUnbind.
 */
package net.cytenix.Pathe2.home;

import javax.inject.Inject;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseFragment;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Content.Type;
import net.cytenix.Pathe2.events.HomeTabSelectedEvent;
import net.cytenix.Pathe2.events.ScrollByContentListEvent;
import net.cytenix.Pathe2.events.ShowProgressEvent;
import net.cytenix.Pathe2.home.adapter.ContentAdapter;
import net.cytenix.Pathe2.home.components.BaseComponent;
import net.cytenix.Pathe2.images.AdService;
import net.cytenix.Pathe2.images.AnalyticsTracker;
import net.cytenix.Pathe2.images.CinemaService;
import net.cytenix.Pathe2.images.FriendManager;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.images.SessionService;
import net.cytenix.Pathe2.images.UserService;
import net.cytenix.Pathe2.util.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment class to contain content list.
 */

public abstract class ContentFragment extends BaseFragment {

    /**
     * Guards structural changes to contents in the add, put, remove and clear methods;
     * hasContents, hasContentOfType and notifyTypeChanged read the list without it.
     */
    private final Object lock = new Object();
    @BindView(R.id.recyclerView) protected ObservableRecyclerView _rvSectionView;

    @Inject protected MovieService _movieService;
    @Inject protected MovieService movieRepository;
    @Inject protected UserService userSession;
    @Inject protected SessionService sessionTracker;
    @Inject protected FriendManager _friendsService;
    @Inject protected CinemaService preferences;
    @Inject protected CinemaService _cinemaService;
    @Inject protected org.greenrobot.eventbus.EventBus eventBus;
    @Inject protected AnalyticsTracker analyticsTracker;
    @Inject protected AdService favoritesStore;
    protected ContentAdapter adapter;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * Last value passed to setMenuVisibility, so onPagerSettledEvent only unfreezes the list of
     * the visible page.
     */
    private boolean menuVisible;
    private List<Content> contents = new ArrayList<>();
    /**
     * Read once in onViewCreated, so subclasses must set this and paddingViewId before that runs.
     */
    protected boolean applyInsets = false;
    protected Integer paddingViewId = null;

    /**
     * Posting through the recycler view runs the dismiss on its UI thread after pending messages;
     * with no dialog or no bound view nothing happens.
     */
    protected void dismissProgress() {
        if (progressDialog == null) return;
        if (_rvSectionView != null) _rvSectionView.post(progressDialog::dismiss);
    }

    /**
     * The dialog is created once and reused on later calls; if the view is not bound it is created
     * but not shown.
     */
    protected void showProgress() {
        if (progressDialog == null) {
            progressDialog = NetworkUtils.createProgressDialog(getContext());
        }
        if (_rvSectionView != null) _rvSectionView.post(progressDialog::show);
    }

    /**
     * Hands the contents field to the adapter with the subclass's runtime class name as source;
     * skipped when the fragment has no activity, and a null adapter inside the UI-thread task is
     * ignored.
     */
    protected void refreshAdapter() {
        if (contents == null || getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (adapter != null) {
                adapter.setSourceName(getClass().getName());
                adapter.setContents(contents);
            }
        });
    }

    protected boolean hasContents() {
        return !contents.isEmpty();
    }

    /**
     * Removes every item of the given type, not just the first, and returns true if at least one
     * was removed.
     */
    protected boolean removeContentsOfType(Type type) {
        boolean removed = false;
        synchronized (lock) {
            Iterator<Content> it = contents.iterator();
            while (it.hasNext()) {
                Content content = it.next();
                if (content.getType() == type) {
                    it.remove();
                    removed = true;
                }
            }
            return removed;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens on attach so the services are set before the view callbacks and event
        // handlers use them.
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onDestroyView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroyView();
        // release the components of the visible and the recycled view holders
        if (_rvSectionView != null) {
            // Walks all adapter positions, but findViewHolderForAdapterPosition only finds holders
            // currently laid out; the rest return null and are skipped.
            for (int i = 0, count = adapter.getItemCount(); i < count; i++) {
                RecyclerView.ViewHolder vh = _rvSectionView.findViewHolderForAdapterPosition(i);
                if (vh instanceof BaseComponent) ((BaseComponent) vh).onUnbind();
            }

            RecyclerView.ViewHolder vh;
            // Drains the recycled pool for view type 47: each call takes one holder out, and the
            // loop stops once the pool returns null.
            do {
                vh = _rvSectionView.getRecycledViewPool().getRecycledView(47);
                if (vh instanceof BaseComponent) ((BaseComponent) vh).onUnbind();
            } while (vh != null);
        }
        // unbinder.unbind nulls _rvSectionView, so it has to come after the holder cleanup above,
        // which still reads the view.
        adapter = null;
        unbinder.unbind();
    }

    @Subscribe
    public void onPagerSettledEvent(HomeTabSelectedEvent event) {
        // Only the page whose menu is visible is unfrozen once the pager settles; hidden pages
        // stay frozen by setMenuVisibility.
        if (_rvSectionView != null && menuVisible) _rvSectionView.setLayoutFrozen(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration is paired with onResume, so events reach this fragment only while it is
        // resumed.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    @Subscribe
    public void onScrollByContentListEvent(ScrollByContentListEvent event) {
        if (_rvSectionView != null) {
            event.getScrollBy();
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowProgressEvent(ShowProgressEvent event) {
        event.shouldShow();
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen first, because the inset listener and the recycler view setup below
        // read _rvSectionView.
        unbinder = ButterKnife.bind(this, view);
        // apply window insets
        if (applyInsets) {
            // The bottom system inset replaces only the bottom padding. For example, a 48px
            // navigation bar inset gives a bottom padding of 48 while left, top and right are
            // kept.
            ViewCompat.setOnApplyWindowInsetsListener(view, (v1, insets) -> {
                int bottomPadding = insets.getSystemWindowInsetBottom();
                // pad the view with paddingViewId if one is set, else the recyclerview
                if (paddingViewId != null) {
                    View paddedView = view.findViewById(paddingViewId);
                    if (paddedView != null) paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop(), paddedView.getPaddingRight(), bottomPadding);
                } else if (_rvSectionView != null) _rvSectionView.setPadding(_rvSectionView.getPaddingLeft(), _rvSectionView.getPaddingTop(), _rvSectionView.getPaddingRight(), bottomPadding);
                return insets;
            });
        }
        // Asks for a fresh inset dispatch so the listener runs even if insets were already
        // dispatched before it was set.
        ViewCompat.requestApplyInsets(view);
        // setup recyclerview
        if (_rvSectionView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            _rvSectionView.setLayoutManager(layoutManager);
            _rvSectionView.setHasFixedSize(true);
            _rvSectionView.setNestedScrollingEnabled(false);
            adapter = new ContentAdapter(getContext());
            _rvSectionView.setAdapter(adapter);
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        menuVisible = visible;
        // Freezing stops layout and scrolling work for pages that are not shown; it is undone here
        // or in onPagerSettledEvent.
        if (_rvSectionView != null) _rvSectionView.setLayoutFrozen(!visible);
    }

    protected void clearContents() {
        synchronized (lock) {
            contents.clear();
        }
    }

    /**
     * Uses indices into contents as adapter positions, so it matches only while the adapter holds
     * the list last passed by refreshAdapter.
     */
    protected void notifyTypeChanged(Type type) {
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).getType() == type) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * First drops every existing item whose type appears among the new ones, then appends all new
     * items and sorts. For example, existing [A, B] plus new [B2] gives [A, B2]. Two new items of
     * one type are both kept, and null or empty input leaves the list unchanged.
     */
    protected void addContents(List<Content> newContents) {
        if (newContents == null || newContents.size() == 0) {
            return;
        }
        for (Content newContent : newContents) {
            Type contentType = newContent.getType();
            synchronized (lock) {
                Iterator<Content> it = contents.iterator();
                while (it.hasNext()) {
                    Content existingContent = it.next();
                    if (existingContent.getType() == contentType) {
                        it.remove();
                    }
                }
            }
        }
        synchronized (lock) {
            contents.addAll(newContents);
            // Ordinals are small non-negative ints, so the subtraction cannot overflow;
            // Collections.sort is stable, so items of the same type keep their insertion order.
            Collections.sort(contents, (c1, c2) -> c1.getType().ordinal() - c2.getType().ordinal());
        }
    }

    /**
     * Replaces the last item with the same type in place, or appends when none matches, then
     * re-sorts by type ordinal; it holds both this and lock.
     */
    protected synchronized void putContent(Content newContent) {
        synchronized (lock) {
            int index = -1;
            for (int i = 0; i < contents.size(); i++) {
                Content existingContent = contents.get(i);
                if (existingContent.getType() == newContent.getType()) {
                    index = i;
                }
            }
            if (index == -1) {
                contents.add(newContent);
            } else {
                contents.set(index, newContent);
            }
            Collections.sort(contents, (c1, c2) -> c1.getType().ordinal() - c2.getType().ordinal());
        }
    }

    protected boolean hasContentOfType(Type type) {
        for (Content content : contents) {
            if (content.getType() == type) {
                return true;
            }
        }
        return false;
    }
}
