/*
 * Gson request body naming a friend either by email or by a numeric id, which is sent as text in
 * the "UnlimitedId" field.
 */
package net.cytenix.Pathe2.data.api.body;

import com.google.gson.annotations.SerializedName;

public class FriendRequestBody {
    @SerializedName("email")
    protected String _email;

    @SerializedName("UnlimitedId")
    protected String _unlimitedId;

    public FriendRequestBody() { }

    public FriendRequestBody(String email) {
        _email = email;
    }

    public FriendRequestBody(long unlimitedId) {
        _unlimitedId = String.valueOf(unlimitedId);
    }

}
