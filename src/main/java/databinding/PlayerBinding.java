/*
 * Holds seven views of the player screen as final fields. The protected constructor sets them
 * once, in field order, after the three values it hands to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_player; bindings.ActivityPlayerBindingImpl fills it.
 */
public abstract class PlayerBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton btnBack;
    /**
     * The same binding holds both a media3 PlayerView and a YouTubePlayerView.
     */
    public final androidx.media3.ui.PlayerView playerView;
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;
    public final android.widget.TextView playerTitle;
    /**
     * backButton, topBar and loadProgressWheel are plain View. Only btnBack carries the
     * MaterialButton type, so the two back controls cannot be swapped by type alone.
     */
    public final android.view.View backButton;
    public final android.view.View topBar;
    public final android.view.View loadProgressWheel;

    protected PlayerBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, com.google.android.material.button.MaterialButton btnBack, androidx.media3.ui.PlayerView playerView, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView, android.widget.TextView playerTitle, android.view.View backButton, android.view.View topBar, android.view.View loadProgressWheel) {
        super(bindingComponent, rootView, localFieldCount);
        this.btnBack = btnBack;
        this.playerView = playerView;
        this.youtubePlayerView = youtubePlayerView;
        this.playerTitle = playerTitle;
        this.backButton = backButton;
        this.topBar = topBar;
        this.loadProgressWheel = loadProgressWheel;
    }
}
