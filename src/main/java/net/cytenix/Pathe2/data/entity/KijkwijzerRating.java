package net.cytenix.Pathe2.data.entity;

import aa.c_2;

/**
 * getName() returns the constructor string, which can differ from the annotation, e.g. AGE_ALL
 * gives "al" while its annotation value is "AL".
 */
public enum KijkwijzerRating {
    @c_2(value = "AL", alternate = "al") AGE_ALL("al"),
    @c_2("6") AGE_6("6"),
    @c_2("9") AGE_9("9"),
    @c_2("12") AGE_12("12"),
    @c_2("14") AGE_14("14"),
    @c_2("16") AGE_16("16"),
    @c_2("18") AGE_18("18"),
    @c_2(value = "NB", alternate = "nb") NB("NB"),
    @c_2(value = "NNB", alternate = "nbb") NNB("NNB");

    private final String _name;

    private KijkwijzerRating(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }
}
