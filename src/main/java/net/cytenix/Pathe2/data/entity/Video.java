/*
 * Gson holder for one video's metadata: caption, the id of its movie, name, still and thumbnail
 * references, and its own id. It has getters only.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class Video {

    @SerializedName("caption") private String _caption;
    @SerializedName("movieId") private int _movieId;
    @SerializedName("name") private String _name;
    @SerializedName("still") private String _still;
    @SerializedName("thumb") private String _thumb;
    /**
     * The JSON key id fills this field, which getVideoId returns.
     */
    @SerializedName("id") private int _videoId;

    public String getCaption() {
        return _caption;
    }

    public int getMovieId() {
        return _movieId;
    }

    public String getName() {
        return _name;
    }

    public String getStill() {
        return _still;
    }

    public String getThumb() {
        return _thumb;
    }

    public int getVideoId() {
        return _videoId;
    }
}
