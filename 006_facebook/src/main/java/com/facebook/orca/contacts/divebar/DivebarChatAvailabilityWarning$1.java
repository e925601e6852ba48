package com.facebook.orca.contacts.divebar;

import android.view.View;

/**
 * Click listener that forwards every tap to the warning object it was built with.
 */
class DivebarChatAvailabilityWarning$1 implements View.OnClickListener {
    final /* synthetic */ DivebarChatAvailabilityWarning warning;

    DivebarChatAvailabilityWarning$1(DivebarChatAvailabilityWarning divebarChatAvailabilityWarning) {
        this.warning = divebarChatAvailabilityWarning;
    }

    @Override
    public void onClick(View view) {
        // All click handling is left to the warning, and the clicked view argument is not used.
        this.warning.onWarningClicked();
    }
}
