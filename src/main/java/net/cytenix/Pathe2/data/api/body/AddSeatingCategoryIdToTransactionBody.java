/*
 * Request body holding a single seating category id, written under "seatingCategoryId".
 */
package net.cytenix.Pathe2.data.api.body;

import com.google.gson.annotations.SerializedName;

public class AddSeatingCategoryIdToTransactionBody {

    @SerializedName(value = "seatingCategoryId") protected int _seatingCategoryId;

    /**
     * The id stays 0 rather than absent, since an int field cannot be null.
     */
    public AddSeatingCategoryIdToTransactionBody() {
    }

    public AddSeatingCategoryIdToTransactionBody(int seatingCategoryId) {
        _seatingCategoryId = seatingCategoryId;
    }
}
