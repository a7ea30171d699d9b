/*
 * Request body holding a seating category id and, optionally, a PIN, written as
 * "seatingCategoryId" and "pin".
 */
package net.cytenix.Pathe2.data.api.body;

import com.google.gson.annotations.SerializedName;

public class AddCardSeatingCategoryIdToTransactionBody {

    @SerializedName(value = "seatingCategoryId") protected int _seatingCategoryId;
    @SerializedName(value = "pin") protected String _pin;

    /**
     * The PIN stays null here; only the two-argument constructor sets it.
     */
    public AddCardSeatingCategoryIdToTransactionBody(int seatingCategoryId) {
        _seatingCategoryId = seatingCategoryId;
    }

    public AddCardSeatingCategoryIdToTransactionBody(String pin, int seatingCategoryId) {
        _pin = pin;
        _seatingCategoryId = seatingCategoryId;
    }
}
