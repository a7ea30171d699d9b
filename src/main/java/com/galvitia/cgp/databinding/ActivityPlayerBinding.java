/*
 * Binds the activity_player layout, whose root must be a FrameLayout holding a back button, a
 * media3 PlayerView and a YouTubePlayerView. inflate passes the root to bind, which finds the
 * three views by id in that order. It throws a NullPointerException naming the first one missing,
 * so both player views must exist in the layout.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import net.cytenix.Pathe2.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private; only bind calls it, after all three lookups have returned non-null views.
   */
  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull PlayerView playerView, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.playerView = playerView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view's id. For example, a layout lacking
    // youtubePlayerView passes the first two lookups and is reported as missing youtubePlayerView.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups have succeeded.
      return new ActivityPlayerBinding((FrameLayout) rootView, btnBack, playerView,
          youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
