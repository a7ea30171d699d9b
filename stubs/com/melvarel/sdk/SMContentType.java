package com.melvarel.sdk;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * The kinds of in-app content, with the number they are kept under in a fragment's arguments.
 */
public enum SMContentType {
    Html(1), Image(2), Url(3);

    private final int value;

    SMContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    static SMContentType fromInteger(int value) {
        for (SMContentType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
