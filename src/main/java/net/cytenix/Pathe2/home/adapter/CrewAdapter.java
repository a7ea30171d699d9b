/*
 * Shows a list of cast and crew members in a RecyclerView. The constructor injects the image URL
 * service and event bus from the application component. One item layout is inflated per holder,
 * and each bind fills in the name, role and poster. Tapping a poster posts an OpenUrlEvent on the
 * event bus with a page address built from the member's id. setCastMembers replaces the whole list
 * and refreshes every row.
 */
package net.cytenix.Pathe2.home.adapter;

import javax.inject.Inject;

import timber.log.Timber;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.CastMember;
import net.cytenix.Pathe2.events.OpenUrlEvent;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.inject.ImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for cast and crew members.
 */
public class CrewAdapter extends RecyclerView.Adapter<CrewAdapter.CastMemberViewHolder> {
  /**
   * Filled by inject in the constructor, so it is null until that call returns.
   */
  @Inject protected ImageService posterUrlBuilder;
  @Inject protected EventBus eventBus;

  private final Context context;
  private final LayoutInflater inflater;
  /**
   * Null until setCastMembers runs; getItemCount then reports 0, so onBindViewHolder is never
   * called on a null list. The list is stored as passed, not copied.
   */
  private List<CastMember> castMembers;

  public CrewAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
  }

  @Override
  public int getItemCount() {
    return castMembers == null ? 0 : castMembers.size();
  }

  @Override
  public void onBindViewHolder(CastMemberViewHolder holder, int position) {
    holder.bind(castMembers.get(position));
  }

  @Override
  public CastMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches item views itself; parent only supplies
    // layout params.
    return new CastMemberViewHolder(inflater.inflate(R.layout.item_crew, parent, /* attachToRoot= */false));
  }

  public void setCastMembers(List<CastMember> castMembers) {
    this.castMembers = castMembers;

    // Rebinds every visible row, with no per-item change animations.
    notifyDataSetChanged();
  }

  /**
   * ViewHolder for cast and crew members.
   */
  class CastMemberViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.moviePoster) protected ImageView _castMemberPoster;
    @BindView(R.id.name) protected TextView _nameView;
    @BindView(R.id.role) protected TextView _roleView;

    public CastMemberViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    public void bind(CastMember castMember) {
      _nameView.setText(castMember.getName());

      // A director's role text is the localized director string instead of getRole.
      boolean isDirector = castMember.getType() == CastMember.Type.DIRECTOR;

      final String role = isDirector ? context.getString(R.string.director) : castMember.getRole();

      _roleView.setText(role);

      final String thumb = castMember.getThumb();
      if (thumb != null) {
        ImageService.ImageFormat imageFormat = ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT;

        String thumbnailUrl = posterUrlBuilder.getImageUrl(thumb, imageFormat);

        // diskCacheStrategy ALL keeps both the fetched and the transformed image on disk; the
        // placeholder shows until the load finishes.
        ImageLoader.with(context).load(thumbnailUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.poster_placeholder).into(_castMemberPoster);
      } else {
        // Clearing cancels any load still pending for a member previously bound to this recycled
        // holder, so an old image cannot land over the placeholder.
        ImageLoader.with(context).clear(_castMemberPoster);
        _castMemberPoster.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.poster_placeholder));
        Timber.w("CastMember poster URL missing, image will not be loaded.");
      }

      // Opens the public detail page of this person
      _castMemberPoster.setOnClickListener(v -> eventBus.post(new OpenUrlEvent("http://www.cinema.example/persoon/" + castMember.getId())));
    }

  }

}
