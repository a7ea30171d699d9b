/*
 * Request body holding only a PIN under "pin"; the empty constructor leaves it null.
 */
package net.cytenix.Pathe2.data.api.body;

import com.google.gson.annotations.SerializedName;

public class AddCardToTransactionBody {

    @SerializedName(value = "pin") protected String _pin;

    public AddCardToTransactionBody() {
    }

    public AddCardToTransactionBody(String pin) {
        _pin = pin;
    }
}
