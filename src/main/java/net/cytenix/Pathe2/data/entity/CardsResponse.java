/*
 * Wraps the cards array of a JSON response; getCards returns null when that key is absent.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardsResponse {

    @SerializedName(value = "cards") private List<Card> _cards;

    public List<Card> getCards() {
        return _cards;
    }
}
