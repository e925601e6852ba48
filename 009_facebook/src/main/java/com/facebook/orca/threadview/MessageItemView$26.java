/*
 * Orders thread participants by ascending sort key and falls back to ParticipantInfo.comparator
 * when the keys are equal.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threads.ThreadParticipant;

import java.util.Comparator;

class MessageItemView$26 implements Comparator {
    final MessageItemView itemView;

    MessageItemView$26(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareParticipants((ThreadParticipant) o1, (ThreadParticipant) o2);
    }

    private static int compareParticipants(ThreadParticipant first, ThreadParticipant second) {
        // Keys 2 and 7 give -1, and 7 and 2 give 1. Explicit comparisons rather than a subtraction
        // keep the sign correct for any key values. A non-participant argument fails the cast in
        // compare.
        return first.getSortKey() < second.getSortKey() ? -1 : first.getSortKey() > second.getSortKey() ? 1 : ParticipantInfo.comparator.compare(first.getParticipantInfo(), second.getParticipantInfo());
    }
}
