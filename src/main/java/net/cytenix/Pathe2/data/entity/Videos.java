/*
 * One page of video results. The page number, page size and total count arrive alongside the list,
 * which Gson reads from the results key; no paging logic is applied here.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Videos {

    @SerializedName("page") private int _page;
    @SerializedName("pageSize") private int _pageSize;
    @SerializedName("total") private int _total;
    @SerializedName("results") private List<Video> _videos;

    public int getPage() {
        return _page;
    }

    public int getPageSize() {
        return _pageSize;
    }

    public int getTotal() {
        return _total;
    }

    public List<Video> getVideos() {
        return _videos;
    }
}
