/*
 * Dismiss handler for the controller's megaphone: dismissing sets it to GONE, which also removes
 * it from layout.
 */
package com.facebook.places.checkin;

import android.view.View;

import com.facebook.fbui.widget.megaphone.Megaphone;

class CheckinNiemController$1 implements Megaphone.OnDismissListener {
    final CheckinNiemController controller;

    CheckinNiemController$1(CheckinNiemController controller) {
        this.controller = controller;
    }

    public void onDismiss(Megaphone megaphone) {
        megaphone.setVisibility(View.GONE);
    }
}
