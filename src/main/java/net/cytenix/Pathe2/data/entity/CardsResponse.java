package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import java.util.List;

public class CardsResponse {

    @c_2(value = "cards") private List<Card> _cards;

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<Card> getCards() {
        return _cards;
    }
}
