package net.cytenix.Pathe2.data.api.body;

import aa.c_2;

public class AddCardToTransactionBody {

    @c_2(value = "pin") protected String _pin;

    /**
     * Leaves _pin null. There is no setter, so only the other constructor fills it.
     */
    public AddCardToTransactionBody() {
    }

    public AddCardToTransactionBody(String pin) {
        _pin = pin;
    }
}
