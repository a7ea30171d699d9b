/*
 * Comparator whose ordering depends on type, with each case casting both arguments to a different
 * class. Types 0 and 1 compare ExpiryPoints by their expireOn strings. Type 2 compares Tag filter
 * order, and type 3 compares ZipEntry canonical paths. Type 4 compares Pairs by the specificity
 * order of their second Tag. Type 5 orders Views by top edge, and any other value compares
 * SortableItems.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.Pair;

import com.galvitia.cgp.data.model.db.Tag;
import com.galvitia.cgp.data.model.db.tunnel.ExpiryPoints;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import okio.internal.ZipEntry;

import sorting.SortableItem;

public final class ExpiryComparator implements Comparator {
    // Selects which ordering this comparator applies.
    public final int type;

    public ExpiryComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // compareValues puts a null before any value, and the expiry strings compare as
                // text, character by character, not as parsed dates.
                return ComparisonsKt.compareValues(((ExpiryPoints) obj).getExpireOn(), ((ExpiryPoints) obj2).getExpireOn());
            case 1:
                ExpiryPoints lhs = (ExpiryPoints) obj;
                ExpiryPoints rhs = (ExpiryPoints) obj2;
                String expireOn = lhs.getExpireOn();
                String expireOn2 = rhs.getExpireOn();
                return ComparisonsKt.compareValues(expireOn, expireOn2);
            case 2:
                return ComparisonsKt.compareValues(((Tag) obj).getShowtimeFilterOrder(), ((Tag) obj2).getShowtimeFilterOrder());
            case 3:
                return ComparisonsKt.compareValues(((ZipEntry) obj).getCanonicalPath(), ((ZipEntry) obj2).getCanonicalPath());
            case 4:
                Pair lhs2 = (Pair) obj;
                Pair rhs2 = (Pair) obj2;
                // Tags without a specificity order are sorted last.
                Integer showtimeSpecificityOrder = ((Tag) lhs2.getSecond()).getShowtimeSpecificityOrder();
                // Example: orders 2 and null compare as 2 against Integer.MAX_VALUE, so the first
                // Pair sorts earlier; two nulls compare equal.
                Integer lhsOrder = showtimeSpecificityOrder != null ? showtimeSpecificityOrder.intValue() : Integer.MAX_VALUE;
                Integer showtimeSpecificityOrder2 = ((Tag) rhs2.getSecond()).getShowtimeSpecificityOrder();
                return ComparisonsKt.compareValues(lhsOrder, showtimeSpecificityOrder2 != null ? showtimeSpecificityOrder2.intValue() : Integer.MAX_VALUE);
            case 5:
                View view = (View) obj;
                View view2 = (View) obj2;
                // Example: tops 40 and 100 give -60, so the view nearer the top of its parent
                // sorts first.
                return view.getTop() - view2.getTop();
            default:
                // Example: different keys that both have order 3 follow their keys' hashCode.
                // Different keys that also share a hash code return 0 and are treated as equal.
                SortableItem sortableItem = (SortableItem) obj;
                SortableItem sortableItem2 = (SortableItem) obj2;
                // Equal keys compare as 0 whatever their order. Otherwise the lower order comes
                // first, and equal orders are ordered by the keys' hash codes.
                return sortableItem.key.equals(sortableItem2.key) ? 0 : sortableItem.order < sortableItem2.order ? -1 : sortableItem.order > sortableItem2.order ? 1 : Integer.compare(sortableItem.key.hashCode(), sortableItem2.key.hashCode());
        }
    }
}
