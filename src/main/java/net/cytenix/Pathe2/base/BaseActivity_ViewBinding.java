/*
 * Binds views from an inflated layout onto a BaseActivity's fields and routes the search bar
 * click, the search input's editor action and its text changes back to the activity, and unbind
 * undoes all of it. The search holder and sliding tabs are required, and ButterKnife's required
 * lookup throws if either is missing. The search bar and search input are optional, and they only
 * get listeners when found. Views that carry listeners are kept in fields so that unbind detaches
 * exactly what was attached.
 */
package net.cytenix.Pathe2.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.cytenix.Pathe2.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Set only when the search bar exists, so unbind knows whether a click listener needs removing.
   */
  private View searchBarView;

  private View searchInputView;

  /**
   * Holds the exact watcher instance, because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher searchInputTextWatcher;

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.searchHolder = Utils.findRequiredViewAsType(source, R.id.searchHolder, "field 'searchHolder'", FrameLayout.class);
    // The search bar and input may be absent from the layout
    view = source.findViewById(R.id.searchBar);
    target.searchBar = view;
    if (view != null) {
      searchBarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSearchBarClicked();
        }
      });
    }
    view = source.findViewById(R.id.searchInput);
    target.searchInput = Utils.castView(view, R.id.searchInput, "field 'searchInput'", EditText.class);
    if (view != null) {
      searchInputView = view;
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
          return target.onEditorAction(textView, actionId, event);
        }
      });
      TextWatcher watcher;
      searchInputTextWatcher = watcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
          // Only afterTextChanged is forwarded, and the Editable is passed on as a CharSequence;
          // the other two callbacks do nothing.
          target.onBeforeTextChanged(
              Utils.castParam(editable, "afterTextChanged", 0, "onBeforeTextChanged", 0, CharSequence.class));
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
      };
      ((TextView) view).addTextChangedListener(watcher);
    }
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabs, "field 'slidingTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind fail at the guard instead of
    // repeating the teardown.
    this.target = null;

    target.searchHolder = null;
    target.searchBar = null;
    target.searchInput = null;
    target.slidingTabLayout = null;

    // Optional views that were never found left these fields null, so there is nothing to detach.
    if (searchBarView != null) {
      searchBarView.setOnClickListener(null);
      searchBarView = null;
    }
    if (searchInputView != null) {
      ((TextView) searchInputView).setOnEditorActionListener(null);
      ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
      searchInputTextWatcher = null;
      searchInputView = null;
    }
  }
}
