/*
 * RecyclerView adapter that shows a cinema's details as title and value rows in one of four
 * categories. setCinema stores the cinema and empties every cached list. populateItems builds only
 * the list for the current displayMode, and getCurrentItems selects the list that getItemCount and
 * onBindViewHolder read. After setDisplayMode builds a category, its rows are reused until the
 * next setCinema. populateItems dereferences the cinema, so setCinema must be called before
 * setDisplayMode.
 */
package net.cytenix.Pathe2.cinema.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Cinema;
import net.cytenix.Pathe2.data.entity.CinemaParking;
import net.cytenix.Pathe2.data.entity.CinemaProperty;

public class CinemaInfoAdapter extends RecyclerView.Adapter<CinemaInfoAdapter.CinemaInfoViewHolder> {

    /**
     * Filled by the inject call in the constructor.
     */
    @Inject protected org.greenrobot.eventbus.EventBus eventBus;

    private Context context;
    private Cinema cinema;
    private LayoutInflater inflater;
    /**
     * Starts at GENERAL, so the first setCinema builds the general rows.
     */
    private InfoCategory displayMode = InfoCategory.GENERAL;

    /**
     * One cached list per category; an empty list is treated as not yet built.
     */
    private ArrayList<InfoItem> generalItems = new ArrayList<>();
    private ArrayList<InfoItem> factItems = new ArrayList<>();
    private ArrayList<InfoItem> parkingItems = new ArrayList<>();
    private ArrayList<InfoItem> transportItems = new ArrayList<>();

    public enum InfoCategory {
        GENERAL,
        FACTS,
        CAR,
        OV
    }

    public class InfoItem {
        private String title;
        private String value;
        /**
         * Set to 2 for transport rows and parking-name rows, and to 1 for all others.
         */
        private int type;

        public InfoItem(String title, String value, int type) {
            this.title = title;
            this.value = value;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    public CinemaInfoAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
    }

    /**
     * Returns early when the current category's list is non-empty. A category whose source data is
     * empty stays empty and is rebuilt to nothing each time it is selected.
     */
    private void populateItems() {
        switch (displayMode) {
            case GENERAL: {
                if (generalItems.size() != 0) {
                    return;
                }
                // Zip code and city name are joined by a single space to form the third address
                // line.
                String postalCityString = cinema.getZipCode() + " " + cinema.getCity().getName();
                List addressInfo = new ArrayList();
                addressInfo.add(cinema.getName());
                addressInfo.add(cinema.getAddress());
                addressInfo.add(postalCityString);

                if (addressInfo.size() > 0) {
                    // Name, street and postal line are joined with the system line separator into
                    // one multi-line address row.
                    generalItems.add(new InfoItem(context.getString(R.string.address), TextUtils.join(System.getProperty("line.separator"), addressInfo), 1));
                }

                if (!cinema.getOpeningHours().isEmpty()) {
                    List<String> workingHours = new ArrayList<>();

                    for (CinemaProperty item : cinema.getOpeningHours()) {
                        // Each opening-hours entry becomes its title and value on two lines, and
                        // entries are separated by a blank line. For example, two entries give
                        // "A\nB\n\nC\nD".
                        workingHours.add(item.getTitle() + "\n" + item.getValue());
                    }

                    generalItems.add(new InfoItem(context.getString(R.string.open_times), TextUtils.join("\n\n", workingHours), 1));
                }

                // Each accessibility property gets its own row rather than being merged.
                for (CinemaProperty item : cinema.getHandicap()) {
                    generalItems.add(new InfoItem(item.getTitle(), item.getValue(), 1));
                }
            }
            break;
            case FACTS: {
                if (factItems.size() != 0) {
                    return;
                }
                for (CinemaProperty item : cinema.getFactFigures()) {
                    factItems.add(new InfoItem(item.getTitle(), item.getValue(), 1));
                }
            }
            break;
            case OV: {
                if (transportItems.size() != 0) {
                    return;
                }
                for (CinemaProperty item : cinema.getPublicTransport()) {
                    transportItems.add(new InfoItem(item.getTitle(), item.getValue(), 2));
                }
            }
            break;
            case CAR: {
                if (parkingItems.size() != 0) {
                    return;
                }

                // Each parking place adds three rows: name with remarks, address, and rate. Two
                // parking places therefore give six rows.
                for (CinemaParking parkingSpace : cinema.getParking()) {
                    parkingItems.add(new InfoItem(parkingSpace.getName(), parkingSpace.getRemarks(), 2));
                    parkingItems.add(new InfoItem(context.getString(R.string.address), parkingSpace.getAddress(), 1));

                    // Exactly two decimals with locale-dependent separators, so a rate of 3.5
                    // shows as "3.50" or "3,50". A rate of 0 shows "-" instead, giving "€ -".
                    NumberFormat format = NumberFormat.getInstance();
                    format.setMinimumFractionDigits(2);
                    format.setMaximumFractionDigits(2);
                    format.setMinimumIntegerDigits(1);
                    String rate = (parkingSpace.getRate() == 0) ? "-" : format.format(parkingSpace.getRate());
                    parkingItems.add(new InfoItem(context.getString(R.string.rate), "\u20ac " + rate, 1));
                }
            }
            break;
        }
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
        // The caches still hold the previous cinema's rows, so every category is cleared, not just
        // the current one.
        this.generalItems.clear();
        this.factItems.clear();
        this.parkingItems.clear();
        this.transportItems.clear();
        populateItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getCurrentItems().size();
    }

    @Override
    public CinemaInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cinema_info, parent, false);
        return new CinemaInfoViewHolder(view);
    }

    public void setDisplayMode(InfoCategory displayMode) {
        this.displayMode = displayMode;
        // The newly selected category is built on first use, then the list is redrawn from
        // getCurrentItems.
        populateItems();
        notifyDataSetChanged();
    }

    public List<InfoItem> getCurrentItems() {
        switch (displayMode) {
            case GENERAL:
                return generalItems;
            case FACTS:
                return factItems;
            case OV:
                return transportItems;
            case CAR:
                return parkingItems;
            // None of the four enum values reach this; it returns a fresh empty list.
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public void onBindViewHolder(CinemaInfoViewHolder holder, int position) {
        // Reads from the same list as getItemCount, so positions stay within range for the active
        // category.
        holder.bind(getCurrentItems().get(position));
    }

    class CinemaInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) public TextView _titleTextView;
        @BindView(R.id.value) public TextView _valueTextView;

        public CinemaInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoItem item) {
            this._titleTextView.setText(item.getTitle());
            this._valueTextView.setText(item.getValue());
        }
    }
}
