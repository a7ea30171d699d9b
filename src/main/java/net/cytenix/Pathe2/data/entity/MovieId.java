/*
 * Wraps the doc list that a movie id response carries under "doclist".
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class MovieId {
    @SerializedName("doclist")
    protected DocList _docList;

    public DocList getDocList() {
        return _docList;
    }
}
