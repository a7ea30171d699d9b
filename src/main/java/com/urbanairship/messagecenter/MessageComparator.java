/*
 * Comparator that casts both arguments to Message and leaves the ordering to Message.a(); a
 * non-Message argument throws ClassCastException.
 */
package com.urbanairship.messagecenter;

import java.util.Comparator;

public final class MessageComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Message.a((Message) obj, (Message) obj2);
    }
}
