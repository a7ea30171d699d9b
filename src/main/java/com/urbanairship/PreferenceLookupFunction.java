package com.urbanairship;

import nd.l_2;

public final class PreferenceLookupFunction implements l_2 {
    public final int selector;
    public final String key;

    public PreferenceLookupFunction(String str, int i) {
        this.selector = i;
        this.key = str;
    }

    @Override // nd.l_2
    public final Object invoke(Object obj) {
        // Selector 0 calls queryByKey. Every other value calls deleteByKey with the same key.
        switch (this.selector) {
            case 0:
                return PreferenceDataDao_Impl.queryByKey(this.key, (l4.a_2) obj);
            default:
                return PreferenceDataDao_Impl.deleteByKey(this.key, (l4.a_2) obj);
        }
    }
}
