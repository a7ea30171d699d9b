/*
 * Shows payment brands as expandable groups and each brand's issuers as their children, reusing
 * row views through holders stored as view tags. The chosen brand and issuer are kept in the
 * adapter. A row click updates them, posts a PaymentBrandAndIssuerEvent on the injected event bus
 * and calls notifyDataSetChanged, so every visible row redraws its highlight. Clicking a brand
 * that has issuers hands expansion to the GroupExpandListener. setBrands replaces the whole list
 * and refreshes the rows.
 */
package net.cytenix.Pathe2.ticket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;
import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.events.PaymentBrandAndIssuerEvent;
import net.cytenix.Pathe2.data.entity.PaymentBrand;
import net.cytenix.Pathe2.data.entity.PaymentIssuer;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.inject.ImageLoader;

import org.greenrobot.eventbus.EventBus;
public class PaymentBrandExpandableListAdapter extends BaseExpandableListAdapter {
    @Inject
    protected ImageService imageUrlProvider;

    @Inject
    protected EventBus eventBus;

    /**
     * Gets the clicked group's position and the expanded flag captured when that row was drawn;
     * the adapter leaves the actual expand or collapse to the implementer.
     */
    public interface GroupExpandListener {
        void onGroupToggle(int groupPosition, boolean isExpanded);
    }

    private Context context;
    private GroupExpandListener groupListener;
    private List<PaymentBrand> brands;

    /**
     * Kept across redraws: an issuer click sets both fields, while a group click sets only the
     * brand and leaves the issuer as it was.
     */
    private PaymentBrand selectedBrand;
    private PaymentIssuer selectedIssuer;

    public PaymentBrandExpandableListAdapter(Context context) {
        this.context = context;
        this.brands = new ArrayList<>();
        // Injection fills imageUrlProvider and eventBus here, before any row can be drawn or
        // clicked.
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
    }

    public void setGroupListener(GroupExpandListener groupListener) {
        this.groupListener = groupListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Indexes both lists directly, so group and child positions must be in range.
        PaymentBrand currentBrand = brands.get(groupPosition);
        return currentBrand.getIssuers().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        final PaymentIssuer child = (PaymentIssuer) getChild(groupPosition, childPosition);
        PaymentBrandExpandableListAdapter.ChildViewHolder childViewHolder;

        // A fresh row is inflated and its holder stored as the tag; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_payment_child, null);

            childViewHolder = new PaymentBrandExpandableListAdapter.ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (PaymentBrandExpandableListAdapter.ChildViewHolder) convertView.getTag();
        }

        // Compared by reference. With no issuer chosen yet, the text colour is left as it is; once
        // one is chosen, it gets black text on title_light and all other issuers are dimmed to
        // black_a38.
        if (selectedIssuer == child) {
            childViewHolder.titleButton.setTextColor(ContextCompat.getColor(context, R.color.black));
            childViewHolder.titleButton.setBackgroundColor(ContextCompat.getColor(context, R.color.title_light));

        } else {
            childViewHolder.titleButton.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            if (selectedIssuer != null) {
                childViewHolder.titleButton.setTextColor(ContextCompat.getColor(context, R.color.black_a38));
            }
        }

        // The event takes the brand code from the issuer's own brand, which also becomes the
        // selected brand.
        final PaymentBrand brand = brands.get(groupPosition);
        // Captures this row's brand and issuer, so the event carries the brand code and the issuer
        // id together, and the redraw moves the highlight.
        final View.OnClickListener listener = v -> {
            selectedBrand = brand;
            selectedIssuer = child;
            eventBus.post(
                    new PaymentBrandAndIssuerEvent(brand.getBrandCode(), child.getIssuerId())
            );
            notifyDataSetChanged();
        };

        childViewHolder.titleButton.setText(child.getName());
        childViewHolder.titleButton.setOnClickListener(listener);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<PaymentIssuer> issuers = brands.get(groupPosition).getIssuers();

        // A null or empty issuer list both count as zero children, which makes a group click post
        // the brand's own code.
        if (issuers == null || issuers.size() == 0)
            return 0;

        return issuers.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return brands.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return brands.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        PaymentBrand group = (PaymentBrand) getGroup(groupPosition);
        PaymentBrandExpandableListAdapter.GroupViewHolder groupViewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating against the parent without attaching gives the row its layout params from
            // the list.
            convertView = inflater.inflate(R.layout.item_payment_group, parent, false);

            groupViewHolder = new PaymentBrandExpandableListAdapter.GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (PaymentBrandExpandableListAdapter.GroupViewHolder) convertView.getTag();
        }

        // The brand name must be non-null, since it is upper-cased directly.
        groupViewHolder.titleTextView.setText(group.getName().toUpperCase());

        String posterUrl = group.getImage();

        if (posterUrl != null) {
            // The stored image value is turned into a URL in PAYMENT_BRAND_FORMAT, and the result
            // is cached on disk with the ALL strategy.
            ImageLoader.with(groupViewHolder.imageView)
                    .load(imageUrlProvider.getImageUrl(posterUrl, ImageService.ImageFormat.PAYMENT_BRAND_FORMAT))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(groupViewHolder.imageView);

        } else {
            // Clear any previous request on a recycled view before dropping the image
            ImageLoader.with(groupViewHolder.imageView).clear(groupViewHolder.imageView);
            groupViewHolder.imageView.setImageDrawable(null);
            Timber.e("TransactionOverview poster URL missing, image will not be loaded.");
        }

        // equals is used here, so a brand that is equal but a different instance is still
        // highlighted gray.
        boolean isSelected = group.equals(selectedBrand);
        groupViewHolder.parentView
                .setBackgroundColor(isSelected ? Color.GRAY : Color.WHITE);

        final View.OnClickListener listener = v -> {
            selectedBrand = group;

            // Example: a brand with 3 issuers toggles its group and posts (null, null), because no
            // issuer has been chosen yet; a brand with 0 issuers posts (brandCode, null), which is
            // already a complete choice.
            if (getChildrenCount(groupPosition) > 0) {
                groupListener.onGroupToggle(groupPosition, isExpanded);
                eventBus.post(new PaymentBrandAndIssuerEvent(null, null));
            } else {
                eventBus.post(new PaymentBrandAndIssuerEvent(group.getBrandCode(), null));
            }

            // The redraw moves the gray background to the new brand and refreshes the isExpanded
            // value captured by the next listener.
            notifyDataSetChanged();
        };

        groupViewHolder.parentView.setOnClickListener(listener);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Positions used as ids change meaning when setBrands swaps the list.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * ButterKnife.bind fills these public fields from the row view; the matching _ViewBinding
     * class does the lookups.
     */
    public class GroupViewHolder {
        @BindView(R.id.titleTextView)
        public TextView titleTextView;
        @BindView(R.id.parentView)
        public View parentView;
        @BindView(R.id.imageView)
        public ImageView imageView;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class ChildViewHolder {
        @BindView(R.id.titleButton)
        public Button titleButton;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list passed in is stored without copying, and the current brand and issuer selection is
     * kept.
     */
    public void setBrands(List<PaymentBrand> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }
}
