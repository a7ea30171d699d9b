package net.cytenix.Pathe2.data.api.body;

import aa.c_2;

public class SendTicketsToEmailsRequestBody {

    @c_2(value = "email") protected String _email;

    /**
     * Leaves _email null. There is no setter, so use the one-argument constructor to carry an
     * address.
     */
    public SendTicketsToEmailsRequestBody() {
    }

    public SendTicketsToEmailsRequestBody(String email) {
        _email = email;
    }
}
