package androidx.activity.compose;

import androidx.activity.BackEventCompat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in for androidx.activity.compose.e_2, an R8-renamed internal of a newer activity-compose
 * than the served 1.8.2: the state of one predictive back gesture of a PredictiveBackHandler, which
 * com.galvitia.cgp.ui.activity.ActivityBackCallback (kind 3) drives. It runs the gesture on the
 * served library's OnBackInstance: d() starts it, the progress events go into e, c() ends it as a
 * back press, b() cancels it.
 */
public final class e_2 {
    private final CoroutineScope scope;
    private final Function2<Flow<BackEventCompat>, Continuation<? super Unit>, Object> onBack;
    private OnBackInstance instance;
    public Channel<BackEventCompat> e;

    public e_2(CoroutineScope scope, Function2<Flow<BackEventCompat>, Continuation<? super Unit>, Object> onBack) {
        this.scope = scope;
        this.onBack = onBack;
    }

    /** The gesture was cancelled: the handler's flow is cancelled. */
    public void b() {
        if (instance != null) {
            instance.cancel();
        }
        instance = null;
        e = null;
    }

    /** The back press: the handler's flow completes (a press without a gesture runs it at once). */
    public void c() {
        if (instance == null) {
            instance = new OnBackInstance(scope, false, onBack);
        }
        instance.close();
        instance = null;
        e = null;
    }

    /** A gesture starts: a new flow of its events is handed to the handler. */
    public void d() {
        b();
        instance = new OnBackInstance(scope, true, onBack);
        e = instance.getChannel();
    }
}
