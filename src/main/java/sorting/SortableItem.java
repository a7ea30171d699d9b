package sorting;

/**
 * An entry of an ordered list: its key names it, and its order places it among the others.
 */
public final class SortableItem {
    public final Object key;
    public final int order;

    public SortableItem(Object key, int order) {
        this.key = key;
        this.order = order;
    }
}
