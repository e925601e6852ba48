/*
 * Callback that receives a group row's thread summary when the row is clicked.
 */
package com.facebook.orca.contacts.favorites;

import com.facebook.messaging.model.threads.ThreadSummary;

public interface AddFavoriteGroupRow$AddGroupOnClickListener {
    void onGroupClicked(ThreadSummary threadSummary);
}
