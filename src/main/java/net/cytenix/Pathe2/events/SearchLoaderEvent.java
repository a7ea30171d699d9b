/*
 * Holds true when a search starts and false when it ends; receivers read it through isLoading.
 */
package net.cytenix.Pathe2.events;

/**
 * A search started or ended.
 */
public class SearchLoaderEvent {
    private final boolean loading;

    public SearchLoaderEvent(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
