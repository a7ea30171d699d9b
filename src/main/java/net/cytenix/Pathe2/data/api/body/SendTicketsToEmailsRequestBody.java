/*
 * Request body holding one address under the "email" key; the empty constructor leaves it null.
 */
package net.cytenix.Pathe2.data.api.body;

import com.google.gson.annotations.SerializedName;

public class SendTicketsToEmailsRequestBody {

    @SerializedName(value = "email") protected String _email;

    public SendTicketsToEmailsRequestBody() {
    }

    public SendTicketsToEmailsRequestBody(String email) {
        _email = email;
    }
}
