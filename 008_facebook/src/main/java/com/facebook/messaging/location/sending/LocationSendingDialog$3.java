/*
 * Query listener for the dialog's search view that passes each change of the typed text to the
 * search results fragment.
 */
package com.facebook.messaging.location.sending;

import android.support.v7.widget.SearchView;

class LocationSendingDialog$3 implements SearchView.OnQueryTextListener {
    final LocationSendingDialog locationSendingDialog;

    LocationSendingDialog$3(LocationSendingDialog locationSendingDialog) {
        this.locationSendingDialog = locationSendingDialog;
    }

    public final boolean onQueryTextSubmit(String query) {
        // Submits are not handled here and are left to SearchView.
        return false;
    }

    public final boolean onQueryTextChange(String newText) {
        // The results fragment must already be attached, since the field is read without a null
        // check.
        this.locationSendingDialog.searchResultsFragment.search(newText);
        return true;
    }
}
