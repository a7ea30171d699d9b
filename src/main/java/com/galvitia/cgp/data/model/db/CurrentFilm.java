/*
 * A featured show kept in Realm, with plain getters and setters over its fields. CurrentFilmKt
 * fills it from a CurrentFilmResponse. Realm stores its flag and show image as links to other
 * Realm objects rather than inline values.
 */
package com.galvitia.cgp.data.model.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A show featured on the films screen, with its image and banner.
 */
public class CurrentFilm extends RealmObject {
    /**
     * The primary key, so no two stored CurrentFilm rows can share an id.
     */
    @PrimaryKey
    private String id = "";
    /**
     * The id of the show this entry features; it starts as "" rather than null.
     */
    private String showId = "";
    private String title;
    private String description;
    /**
     * Kept as the backend's string, with no parsing here.
     */
    private String backdropDominantColor;
    /**
     * May be null when the show has no banner.
     */
    private Flag flag;
    /**
     * May be null when the backend sent no show image.
     */
    private Image showImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBackdropDominantColor() {
        return backdropDominantColor;
    }

    public void setBackdropDominantColor(String backdropDominantColor) {
        this.backdropDominantColor = backdropDominantColor;
    }

    public Flag getFlag() {
        return flag;
    }

    public void setFlag(Flag flag) {
        this.flag = flag;
    }

    public Image getShowImage() {
        return showImage;
    }

    public void setShowImage(Image showImage) {
        this.showImage = showImage;
    }
}
