/*
 * Binds the player screen layout, which declares no variables. Its seven id'd views, among them a
 * media3 PlayerView and a YouTubePlayerView, are found once and handed to PlayerBinding. The dirty
 * flag only records whether a binding pass is due.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

import databinding.PlayerBinding;

/**
 * Binding of layout/activity_player: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ActivityPlayerBindingImpl extends PlayerBinding {
    /**
     * Slot numbers for mapBindings: 0 is kept for the root, so btnBack is 1 and loadProgressWheel
     * is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.youtubePlayerView, 3);
        sViewsWithIds.put(R.id.player_title, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.top_bar, 6);
        sViewsWithIds.put(R.id.loadProgressWheel, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots in all: seven ids and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 are cast in id-table order. A slot whose id is not in the layout stays
        // null, and a view of another type makes the cast throw.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[1], (androidx.media3.ui.PlayerView) bindings[2], (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[3], (android.widget.TextView) bindings[4], (android.view.View) bindings[5], (android.view.View) bindings[6], (android.view.View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock; executeBindings later takes the lock again to
        // clear the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
