/*
 * Alert button handler that launches an external activity for the action string captured at
 * creation. It builds a bare intent holding only that action and starts it through the fragment's
 * activity launcher.
 */
package com.facebook.orca.compose;

import android.content.Intent;

import com.facebook.ui.dialogs.AutoDismissAlertFragment;

class ComposeFragment$15
  implements AutoDismissAlertFragment.OnButtonClickListener
{
  final ComposeFragment fragment;
  final String action;

  ComposeFragment$15(ComposeFragment paramComposeFragment, String paramString)
  {
    this.fragment = paramComposeFragment;
    this.action = paramString;
  }

  public void onButtonClicked()
  {
    Intent localIntent = new Intent(this.action);
    this.fragment.activityLauncher.launchExternalActivity(localIntent, this.fragment.getContext());
  }
}
