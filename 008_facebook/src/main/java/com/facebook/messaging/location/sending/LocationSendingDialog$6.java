/*
 * Key listener set on the dialog window. It hands every key event to
 * LocationSendingDialog.handleBackKey, and a true result marks the event as consumed, so the
 * dialog's own back handling does not run.
 */
package com.facebook.messaging.location.sending;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LocationSendingDialog$6 implements DialogInterface.OnKeyListener {
    final LocationSendingDialog locationSendingDialog;

    LocationSendingDialog$6(LocationSendingDialog locationSendingDialog) {
        this.locationSendingDialog = locationSendingDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return this.locationSendingDialog.handleBackKey(keyCode, event);
    }
}
