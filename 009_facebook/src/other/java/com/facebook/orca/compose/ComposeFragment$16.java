/*
 * When the composer alert's button is clicked, records in shared preferences that the alert was
 * acknowledged, then lets the fragment continue.
 */
package com.facebook.orca.compose;

import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.dialogs.AutoDismissAlertFragment;

class ComposeFragment$16 implements AutoDismissAlertFragment.OnButtonClickListener {
    final ComposeFragment fragment;

    ComposeFragment$16(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    public final void onButtonClicked() {
        FbSharedPreferences.Editor editor = this.fragment.preferences.edit();
        editor.putBoolean(MessagesPrefKeys.COMPOSER_ALERT_ACKNOWLEDGED, true);
        // Committed before continuing so the acknowledged flag is already saved when the fragment
        // proceeds.
        editor.commit();
        ComposeFragment.continueAfterAlertAcknowledged(this.fragment);
    }
}
