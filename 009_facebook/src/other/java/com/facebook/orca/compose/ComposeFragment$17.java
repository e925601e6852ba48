/*
 * Button listener that, when clicked, starts an external activity for the intent action string
 * given at construction, using the fragment's context.
 */
package com.facebook.orca.compose;

import android.content.Intent;

import com.facebook.ui.dialogs.AutoDismissAlertFragment;

class ComposeFragment$17 implements AutoDismissAlertFragment.OnButtonClickListener {
    final String action;
    final ComposeFragment fragment;

    ComposeFragment$17(ComposeFragment composeFragment, String str) {
        this.fragment = composeFragment;
        this.action = str;
    }

    public final void onButtonClicked() {
        this.fragment.activityLauncher.startExternal(new Intent(this.action), this.fragment.getContext());
    }
}
