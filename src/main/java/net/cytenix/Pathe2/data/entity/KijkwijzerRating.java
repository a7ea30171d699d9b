/*
 * Age rating codes as Gson reads them, each also keeping the string that getName returns for
 * building filters. For AL, NB and NNB, Gson accepts either letter case through the alternate
 * names.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public enum KijkwijzerRating {
    @SerializedName(value = "AL", alternate = "al") AGE_ALL("al"),
    @SerializedName("6") AGE_6("6"),
    @SerializedName("9") AGE_9("9"),
    @SerializedName("12") AGE_12("12"),
    @SerializedName("14") AGE_14("14"),
    @SerializedName("16") AGE_16("16"),
    @SerializedName("18") AGE_18("18"),
    @SerializedName(value = "NB", alternate = "nb") NB("NB"),
    @SerializedName(value = "NNB", alternate = "nnb") NNB("NNB");

    /**
     * This is not always the serialized form: AGE_ALL returns "al" here, while Gson writes "AL".
     */
    private final String _name;

    private KijkwijzerRating(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }
}
