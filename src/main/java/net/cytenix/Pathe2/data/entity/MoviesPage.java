/*
 * Page of movie sections, read from JSON under "items".
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoviesPage {
    @SerializedName("id")
    private String _id;

    @SerializedName("items")
    private List<PageItem> _carousels;

    public List<PageItem> getCarousel() {
        return this._carousels;
    }

    /**
     * Returns a new list, but marks each original item as a carousel in place, so getCarousel
     * shows the same change afterwards.
     */
    public List<PageItem> getItems() {
        ArrayList<PageItem> pageItems = new ArrayList<>();
        for (PageItem pageItem : _carousels) {
            pageItem.setSectionType(PageItem.SectionType.CAROUSEL);
            pageItems.add(pageItem);
        }

        return pageItems;
    }
}
