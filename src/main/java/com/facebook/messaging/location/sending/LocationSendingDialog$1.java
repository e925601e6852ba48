package com.facebook.messaging.location.sending;

import android.view.View;

/**
 * Opening the search view swaps the map for the search results.
 */
class LocationSendingDialog$1 implements View.OnClickListener {
  final LocationSendingDialog locationSendingDialog;

  LocationSendingDialog$1(LocationSendingDialog locationSendingDialog) {
    this.locationSendingDialog = locationSendingDialog;
  }

  @Override
  public final void onClick(View view) {
    this.locationSendingDialog.showSearchResults();
  }
}
