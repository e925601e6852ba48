/*
 * Close listener for the dialog's place search view that brings the main location UI back in place
 * of the search results.
 */
package com.facebook.messaging.location.sending;

import android.support.v7.widget.SearchView;

class LocationSendingDialog$2 implements SearchView.OnCloseListener {
    final LocationSendingDialog locationSendingDialog;

    LocationSendingDialog$2(LocationSendingDialog locationSendingDialog) {
        this.locationSendingDialog = locationSendingDialog;
    }

    public final boolean onClose() {
        this.locationSendingDialog.showMainUi();
        // Returning false leaves SearchView's default close handling in place.
        return false;
    }
}
