/*
 * Routes back-navigation callbacks to one of four behaviours chosen by the kind code, casting the
 * stored target to whatever type that kind expects. On a back press, kind 0 sends MainActivity's
 * task to the background, kind 1 releases the player and then finishes PlayerActivity, kind 2
 * hands this callback to a Function1, and any other value calls c() on an e_2. The e_2 constructor
 * fixes kind 3 and starts disabled. For kind 3, the started, progressed and cancelled stages of a
 * back gesture are also forwarded to the e_2, while other kinds leave those stages to the
 * superclass.
 */
package com.galvitia.cgp.ui.activity;

import androidx.activity.compose.e_2;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.Channel;
import net.cytenix.Pathe2.movie.PlayerActivity;

public final class ActivityBackCallback extends OnBackPressedCallback {
    /**
     * Read by every handler. Any value other than 0, 1 or 2 takes the e_2 path on a back press, so
     * the target must then be an e_2 or the cast fails.
     */
    public final int kind;
    public final Object target;

    public ActivityBackCallback(Object obj, int i) {
        // Starts enabled, so the dispatcher calls this callback as soon as it is registered.
        super(true);
        this.kind = i;
        this.target = obj;
    }

    public ActivityBackCallback(e_2 handler) {
        // Starts disabled, so the dispatcher skips this callback until setEnabled(true) is called
        // on it.
        super(false);
        this.kind = 3;
        this.target = handler;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackCancelled() {
        switch (this.kind) {
            case 3:
                ((e_2) this.target).b();
                return;
            default:
                super.handleOnBackCancelled();
                return;
        }
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((MainActivity) obj).moveTaskToBack(true);
                return;
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) obj;
                playerActivity.releasePlayer();
                playerActivity.finish();
                return;
            case 2:
                ((Function1) obj).invoke(this);
                return;
            default:
                ((e_2) obj).c();
                return;
        }
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackProgressed(BackEventCompat backEvent) {
        switch (this.kind) {
            case 3:
                Channel channel = ((e_2) this.target).e;
                // While the e_2's channel field is null, progress events are dropped here rather
                // than queued.
                if (channel != null) {
                    channel.offer(backEvent);
                    return;
                }
                return;
            default:
                super.handleOnBackProgressed(backEvent);
                return;
        }
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackStarted(BackEventCompat backEvent) {
        switch (this.kind) {
            case 3:
                ((e_2) this.target).d();
                return;
            default:
                super.handleOnBackStarted(backEvent);
                return;
        }
    }
}
