/*
 * Immutable holder for one item position, compared by identity when the paged source clears it.
 */
package com.facebook.timeline.data;

public class TimelinePagedDataSource$ScrollLoadTrigger {
    private final int position;

    public TimelinePagedDataSource$ScrollLoadTrigger(int i) {
        this.position = i;
    }

    public int getPosition() {
        return this.position;
    }
}
