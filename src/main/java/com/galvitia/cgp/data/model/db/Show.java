/*
 * Holds a show's catalogue data as a Realm row keyed by id. showResponseToShow builds a new
 * instance through these setters, and the helpers in ShowKt read it through the getters:
 * getGenresString uses the genres, getGenresDurationString uses the duration, and getMainTrailer
 * uses the trailers. Fields with no default stay null until set, while name starts empty, duration
 * starts at 0 and both flags start false. The synopsis, directors, actors and trailers are set
 * only by a conversion with details.
 */
package com.galvitia.cgp.data.model.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

/**
 * A film or event as the catalogue describes it. Realm needs a no-argument constructor;
 * list fields start empty, never null.
 */
public class Show extends RealmObject {
    /**
     * Primary key, so at most one stored Show per id; it is the backend's id as sent.
     */
    @PrimaryKey
    private String id = "";
    private String externalId;
    private String slug;
    private String name = "";
    /**
     * Stays null unless the show was converted with details.
     */
    private String synopsis;
    /**
     * Length in minutes: getGenresDurationString turns 135 into 2 hours and 15 minutes (135 / 60
     * and 135 % 60) and leaves out a value of 0 or less.
     */
    private int duration = 0;
    /**
     * getGenresString joins these with ", ", so ["Drama", "Comedy"] reads "Drama, Comedy"; a null
     * response list gives an empty list.
     */
    private RealmList<String> genres = new RealmList<>();
    /**
     * Like actors, stays an empty list unless the show was converted with details.
     */
    private RealmList<String> directors = new RealmList<>();
    private RealmList<String> actors = new RealmList<>();
    private String nationality;
    private String warning;
    private RealmList<String> contentRating = new RealmList<>();
    private RealmList<String> tags = new RealmList<>();
    /**
     * Null when the response carries no poster; otherwise a new Image with the response's sizes.
     */
    private Image poster;
    private Image backdrop;
    private String backdropDominantColor;
    /**
     * Empty unless the show was converted with details; while it is empty, getMainTrailer returns
     * null.
     */
    private RealmList<Trailer> trailers = new RealmList<>();
    /**
     * Converted from the response's flag with toFlag; null when none is sent.
     */
    private Flag flag;
    /**
     * Read by isNew() and written by setNew(), so the accessor names differ from the field's.
     */
    private boolean isNew = false;
    private String releasedAts;
    private boolean multiReleasedAt = false;
    private String extraInformation;
    /**
     * Both dates are copied as sent and stay null when the backend gives none.
     */
    private Date showtimesDisplayDate;
    private Date salesOpeningDateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public RealmList<String> getGenres() {
        return genres;
    }

    /**
     * Passing null here replaces the empty list with null; getGenresString then still returns "".
     */
    public void setGenres(RealmList<String> genres) {
        this.genres = genres;
    }

    public RealmList<String> getDirectors() {
        return directors;
    }

    public void setDirectors(RealmList<String> directors) {
        this.directors = directors;
    }

    public RealmList<String> getActors() {
        return actors;
    }

    public void setActors(RealmList<String> actors) {
        this.actors = actors;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public RealmList<String> getContentRating() {
        return contentRating;
    }

    public void setContentRating(RealmList<String> contentRating) {
        this.contentRating = contentRating;
    }

    public RealmList<String> getTags() {
        return tags;
    }

    public void setTags(RealmList<String> tags) {
        this.tags = tags;
    }

    public Image getPoster() {
        return poster;
    }

    public void setPoster(Image poster) {
        this.poster = poster;
    }

    public Image getBackdrop() {
        return backdrop;
    }

    public void setBackdrop(Image backdrop) {
        this.backdrop = backdrop;
    }

    public String getBackdropDominantColor() {
        return backdropDominantColor;
    }

    public void setBackdropDominantColor(String backdropDominantColor) {
        this.backdropDominantColor = backdropDominantColor;
    }

    public RealmList<Trailer> getTrailers() {
        return trailers;
    }

    public void setTrailers(RealmList<Trailer> trailers) {
        this.trailers = trailers;
    }

    public Flag getFlag() {
        return flag;
    }

    public void setFlag(Flag flag) {
        this.flag = flag;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getReleasedAts() {
        return releasedAts;
    }

    public void setReleasedAts(String releasedAts) {
        this.releasedAts = releasedAts;
    }

    public boolean getMultiReleasedAt() {
        return multiReleasedAt;
    }

    public void setMultiReleasedAt(boolean multiReleasedAt) {
        this.multiReleasedAt = multiReleasedAt;
    }

    public String getExtraInformation() {
        return extraInformation;
    }

    public void setExtraInformation(String extraInformation) {
        this.extraInformation = extraInformation;
    }

    public Date getShowtimesDisplayDate() {
        return showtimesDisplayDate;
    }

    public void setShowtimesDisplayDate(Date showtimesDisplayDate) {
        this.showtimesDisplayDate = showtimesDisplayDate;
    }

    public Date getSalesOpeningDateTime() {
        return salesOpeningDateTime;
    }

    public void setSalesOpeningDateTime(Date salesOpeningDateTime) {
        this.salesOpeningDateTime = salesOpeningDateTime;
    }
}
