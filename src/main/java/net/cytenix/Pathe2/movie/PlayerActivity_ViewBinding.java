/*
 * Connects PlayerActivity to its player screen. The player view, title, top bar, loading wheel and
 * back button are all required, so construction throws if any is missing. The back button is
 * stored on the activity and also given a debounced listener that calls onBackButtonClicked.
 * unbind clears the fields and the listener and throws if called twice.
 */
package net.cytenix.Pathe2.movie;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import net.cytenix.Pathe2.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  private View backButtonView;

  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    target._playerView = Utils.findRequiredViewAsType(source, R.id.player, "field '_playerView'", PlayerView.class);
    // One lookup serves both the field and the click binding, so its description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.backButton, "field '_backButton' and method 'onBackButtonClicked'");
    target._backButton = view;
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    target._playerTitle = Utils.findRequiredViewAsType(source, R.id.player_title, "field '_playerTitle'", TextView.class);
    target._topBar = Utils.findRequiredView(source, R.id.top_bar, "field '_topBar'");
    target._loadProgressWheel = Utils.findRequiredView(source, R.id.loadProgressWheel, "field '_loadProgressWheel'");
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._playerView = null;
    target._backButton = null;
    target._playerTitle = null;
    target._topBar = null;
    target._loadProgressWheel = null;

    // Uses the binding's own copy of the view, because _backButton on the activity was already
    // cleared above.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
