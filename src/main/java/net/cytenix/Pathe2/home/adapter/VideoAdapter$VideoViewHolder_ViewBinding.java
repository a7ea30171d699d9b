/*
 * Binds a VideoViewHolder by finding the still-image and title views in the item layout and
 * assigning them to the holder. unbind clears them and the target, and throws if called again.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class VideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
	private VideoAdapter.VideoViewHolder target;

	public VideoAdapter$VideoViewHolder_ViewBinding(VideoAdapter.VideoViewHolder target, View source) {
		this.target = target;

		target._videoStill = Utils.findRequiredViewAsType(source, R.id.video_image, "field '_videoStill'", ImageView.class);
		target._title = Utils.findRequiredViewAsType(source, R.id.video_title, "field '_title'", TextView.class);
	}

	@Override
	public void unbind() {
		VideoAdapter.VideoViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first makes any later unbind call throw at the check above.
		this.target = null;

		target._videoStill = null;
		target._title = null;
	}
}
