package com.galvitia.cgp.data.model.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A category of the films screen: a label and, when allMovies is set, every show of the category
 * instead of a slider.
 */
public class Categorie extends RealmObject {
    @PrimaryKey
    private String id = "";
    private String label = "";
    private Boolean allMovies;
    private int order = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getAllMovies() {
        return allMovies;
    }

    public void setAllMovies(Boolean allMovies) {
        this.allMovies = allMovies;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
