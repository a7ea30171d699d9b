/*
 * Gson holder for a ticket's number and type. Both are plain ints that stay 0 when the JSON leaves
 * them out, and setters allow building one by hand.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class TransactionTicket {

    @SerializedName("number") private int _number;
    @SerializedName("type") private int _type;

    public int getNumber() {
        return _number;
    }

    public int getType() {
        return _type;
    }

    public void setNumber(int number) {
        _number = number;
    }

    public void setType(int type) {
        _type = type;
    }
}
