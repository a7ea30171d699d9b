/*
 * A prepaid e-card offer kept in Realm, with plain getters and setters. EcardKt fills it from an
 * EcardResponse and turns a missing description or highlight URL into "". Boolean fields default
 * to false, and the cinema list starts empty rather than null. The optional amounts use Integer so
 * that "not given" stays null instead of becoming 0.
 */
package com.galvitia.cgp.data.model.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A prepaid e-card offer. Amounts are in cents; cinemas lists the codes of the cinemas where it is
 * valid (none when it is valid everywhere).
 */
public class Ecard extends RealmObject {
    /**
     * The primary key, so each stored offer has a distinct id.
     */
    @PrimaryKey
    private String id = "";
    private String label = "";
    private String description = "";
    private Image image;
    /**
     * The price as a plain int, so an offer with no price reads as 0.
     */
    private int priceVat = 0;
    /**
     * Null when the backend gives no single-place amount.
     */
    private Integer singlePriceAmount;
    /**
     * Null when the backend gives no place count.
     */
    private Integer placesCount;
    private String cgu;
    /**
     * Starts as an empty list, so reading it needs no null check unless a caller sets null.
     */
    private RealmList<String> cinemas = new RealmList<>();
    private String purchaseUrl;
    /**
     * Read through isNational() and written through setNational(), which Kotlin exposes as the
     * property isNational.
     */
    private boolean isNational = false;
    /**
     * Read through getAllCinemas(), not an is- prefixed getter.
     */
    private boolean allCinemas = false;
    private boolean highlight = false;
    /**
     * Starts as "" and is never set to null by EcardKt.
     */
    private String highlightUrl = "";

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public int getPriceVat() {
        return priceVat;
    }

    public void setPriceVat(int priceVat) {
        this.priceVat = priceVat;
    }

    public Integer getSinglePriceAmount() {
        return singlePriceAmount;
    }

    public void setSinglePriceAmount(Integer singlePriceAmount) {
        this.singlePriceAmount = singlePriceAmount;
    }

    public Integer getPlacesCount() {
        return placesCount;
    }

    public void setPlacesCount(Integer placesCount) {
        this.placesCount = placesCount;
    }

    public String getCgu() {
        return cgu;
    }

    public void setCgu(String cgu) {
        this.cgu = cgu;
    }

    public RealmList<String> getCinemas() {
        return cinemas;
    }

    public void setCinemas(RealmList<String> cinemas) {
        this.cinemas = cinemas;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    public boolean isNational() {
        return isNational;
    }

    public void setNational(boolean isNational) {
        this.isNational = isNational;
    }

    public boolean getAllCinemas() {
        return allCinemas;
    }

    public void setAllCinemas(boolean allCinemas) {
        this.allCinemas = allCinemas;
    }

    public boolean getHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public String getHighlightUrl() {
        return highlightUrl;
    }

    public void setHighlightUrl(String highlightUrl) {
        this.highlightUrl = highlightUrl;
    }
}
