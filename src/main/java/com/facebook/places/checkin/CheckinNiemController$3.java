package com.facebook.places.checkin;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The button of the no-connection notice, shown while airplane mode is on: opens the system's
 * airplane mode settings. Does nothing once the context is gone.
 */
class CheckinNiemController$3 implements View.OnClickListener {
    final CheckinNiemController controller;

    CheckinNiemController$3(CheckinNiemController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        Context context = this.controller.contextReference.get();
        if (context != null) {
            context.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
        }
    }
}
