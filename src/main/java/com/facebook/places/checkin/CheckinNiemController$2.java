package com.facebook.places.checkin;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The location button of the notice: opens the system's location settings, where location
 * services are turned on or made more precise. Does nothing once the context is gone.
 */
class CheckinNiemController$2 implements View.OnClickListener {
    final CheckinNiemController controller;

    CheckinNiemController$2(CheckinNiemController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        Context context = this.controller.contextReference.get();
        if (context != null) {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
