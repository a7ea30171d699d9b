package app.ui.adapter;

import android.view.View;

import base.FilePair;

import com.galvitia.cgp.data.model.db.Tag;
import com.galvitia.cgp.data.model.db.tunnel.ExpiryPoints;
import com.galvitia.cgp.utils.ComparatorUtils;

import java.util.Comparator;

import sorting.SortableItem;

/**
 * One comparator class whose ordering is chosen by type. Each type expects a specific element
 * class, and any other class fails with ClassCastException.
 */
public final class ExpiryComparator implements Comparator {
    // Selects which ordering this comparator applies.
    public final int type;

    public ExpiryComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            // Expiry values are compared as strings, not as parsed dates.
            case 0:
                return ComparatorUtils.compareValues(((ExpiryPoints) obj).getExpireOn(), ((ExpiryPoints) obj2).getExpireOn());
            case 1:
                ExpiryPoints lhs = (ExpiryPoints) obj;
                ExpiryPoints rhs = (ExpiryPoints) obj2;
                String expireOn = lhs.getExpireOn();
                String expireOn2 = rhs.getExpireOn();
                return ComparatorUtils.compareValues(expireOn, expireOn2);
            case 2:
                // Tags are ordered by their showtime filter order.
                return ComparatorUtils.compareValues(((Tag) obj).getShowtimeFilterOrder(), ((Tag) obj2).getShowtimeFilterOrder());
            case 3:
                return ComparatorUtils.compareValues(((okio.internal.g_2) obj).a, ((okio.internal.g_2) obj2).a);
            case 4:
                FilePair lhs2 = (FilePair) obj;
                FilePair rhs2 = (FilePair) obj2;
                // Tags without a specificity order are sorted last.
                Integer showtimeSpecificityOrder = ((Tag) lhs2.getSecond()).getShowtimeSpecificityOrder();
                // Example: orders 2 and null compare as 2 against Integer.MAX_VALUE, so the tag
                // with order 2 comes first.
                Integer lhsOrder = showtimeSpecificityOrder != null ? showtimeSpecificityOrder.intValue() : Integer.MAX_VALUE;
                Integer showtimeSpecificityOrder2 = ((Tag) rhs2.getSecond()).getShowtimeSpecificityOrder();
                return ComparatorUtils.compareValues(lhsOrder, showtimeSpecificityOrder2 != null ? showtimeSpecificityOrder2.intValue() : Integer.MAX_VALUE);
            case 5:
                View view = (View) obj;
                View view2 = (View) obj2;
                // Views higher on screen, with a smaller top, sort first.
                return view.getTop() - view2.getTop();
            default:
                SortableItem sortableItem = (SortableItem) obj;
                SortableItem sortableItem2 = (SortableItem) obj2;
                // Equal keys compare as 0 whatever their order. Otherwise the lower order comes
                // first, and equal orders yield 1.
                return sortableItem.key.equals(sortableItem2.key) ? 0 : sortableItem.order < sortableItem2.order ? -1 : 1;
        }
    }
}
