/*
 * Plays one video full screen from a URL passed in the starting intent, with a title bar that
 * shows and hides along with the player controls. startForUrl builds that intent. onCreate hides
 * the system bars, reads the extras and builds the ExoPlayer, which closes the screen when
 * playback ends. onPause pauses and remembers whether it was playing, onResume resumes only in
 * that case, and onDestroy stops and releases the player.
 */
package net.cytenix.Pathe2.movie;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.ui.PlayerView;

import databinding.PlayerBinding;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseActivity2;

import timber.log.Timber;

public class PlayerActivity extends BaseActivity2<PlayerBinding> {

  /**
   * Set from the intent in onCreate, before initPlayer parses it.
   */
  private String url;
  /**
   * Whether playback was wanted at the last pause, so onResume does not start a video the user had
   * paused.
   */
  private boolean wasPlayingBeforePause = false;

  private void hideSystemUi() {
    final Window w = getWindow();
    final View decorView = w.getDecorView();
    // Immersive mode: the status and navigation bars are hidden, and the layout is drawn as if
    // they were absent, so it does not move when they reappear.
    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_IMMERSIVE);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_player;
  }

  private void initPlayer() {
    // Initialize the Player
    ExoPlayer player = new ExoPlayer.Builder(this).build();

    // Attach the player to the view.
    binding.playerView.setPlayer(player);

    // The top bar with the title and back button takes the controller's visibility, so it appears
    // and hides with the controls.
    binding.playerView.setControllerVisibilityListener((PlayerView.ControllerVisibilityListener) this::setControlsVisibility);
    player.addListener(new Player.Listener() {
      @Override
      public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
          if (!isFinishing()) {
            // The end of the video closes the screen; the return skips the keep-screen-on update
            // for this state.
            finish();
          }
          return;
        } else if (playbackState == Player.STATE_READY) {
          binding.loadProgressWheel.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_BUFFERING) {
          binding.loadProgressWheel.setVisibility(View.VISIBLE);
        }
        // The screen stays on in every state but idle; onPlayWhenReadyChanged also sets it, so a
        // pause lets the screen turn off.
        binding.playerView.setKeepScreenOn(playbackState != Player.STATE_IDLE);
      }

      @Override
      public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        binding.playerView.setKeepScreenOn(playWhenReady);
      }
    });
    Uri uri = Uri.parse(url);
    DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
    ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
    player.setPlayWhenReady(true);
    player.setMediaSource(mediaSource);
    player.prepare();
  }

  private void setControlsVisibility(int visibility) {
    binding.topBar.setVisibility(visibility);
  }

  private void onBackClicked(View v) {
    onBackPressed();
  }

  public static void startForUrl(Context context, String url, String overrideTitle) {
    Timber.d("startForUrl: %s", url);
    Intent intent = new Intent(context, PlayerActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("overrideTitle", overrideTitle);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    hideSystemUi();
    super.onCreate(savedInstanceState);
    url = getIntent().getStringExtra("url");
    String overrideTitle = getIntent().getStringExtra("overrideTitle");
    binding.playerTitle.setText(overrideTitle);
    initPlayer();

    binding.backButton.setOnClickListener(this::onBackClicked);
  }

  @Override
  protected void onDestroy() {
    // releasePlayer detaches the player from the view, so a later call finds none and does
    // nothing.
    releasePlayer();

    super.onDestroy();
  }

  public void releasePlayer() {
    Player player = binding.playerView.getPlayer();
    if (player != null) {
      player.stop();
      player.release();
      binding.playerView.setPlayer(null);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    Player player = binding.playerView.getPlayer();
    if (player != null) {
      // Read before pausing, because setPlayWhenReady(false) would make it read false.
      wasPlayingBeforePause = player.getPlayWhenReady();
      player.setPlayWhenReady(false);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    Player player = binding.playerView.getPlayer();
    // Resumes only if it was playing at the pause; a video the user had paused stays paused.
    if (wasPlayingBeforePause && player != null) {
      player.setPlayWhenReady(true);
    }
  }
}
