/*
 * Holds a group thread summary as a contact picker row, along with an optional click listener that
 * performClick reports the summary to.
 */
package com.facebook.orca.contacts.favorites;

import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.messaging.model.threads.ThreadSummary;

public class AddFavoriteGroupRow implements ContactPickerRow {
    private AddFavoriteGroupRow$AddGroupOnClickListener clickListener;
    private final ThreadSummary threadSummary;

    public AddFavoriteGroupRow(ThreadSummary threadSummary) {
        this.threadSummary = threadSummary;
    }

    public ThreadSummary getThreadSummary() {
        return this.threadSummary;
    }

    public void setOnClickListener(AddFavoriteGroupRow$AddGroupOnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Does nothing if no listener has been set. Otherwise it passes the stored summary to the
     * listener.
     */
    public void performClick() {
        if (this.clickListener != null) {
            this.clickListener.onGroupClicked(this.threadSummary);
        }
    }
}
