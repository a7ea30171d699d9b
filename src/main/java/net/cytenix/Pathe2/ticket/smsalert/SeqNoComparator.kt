/*
 * Orders complaint topics by ascending sequence number, casting both arguments to Topic.
 */
package net.cytenix.Pathe2.ticket.smsalert

import net.cytenix.Pathe2.data.entity.ComplaintsFlow

class SeqNoComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        o1 as ComplaintsFlow.Topic
        o2 as ComplaintsFlow.Topic

        return compareValues(o1.seqNo, o2.seqNo)
    }
}
