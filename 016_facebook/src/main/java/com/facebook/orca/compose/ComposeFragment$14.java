/*
 * Button handler for an auto-dismissing alert. It launches an external activity for the intent
 * action captured at construction, through the fragment's activity launcher and context.
 */
package com.facebook.orca.compose;

import android.content.Intent;

import com.facebook.ui.dialogs.AutoDismissAlertFragment;

class ComposeFragment$14
  implements AutoDismissAlertFragment.OnButtonClickListener
{
  final ComposeFragment fragment;
  final String action;

  ComposeFragment$14(ComposeFragment fragment, String action)
  {
    this.fragment = fragment;
    this.action = action;
  }

  public void onButtonClicked()
  {
    // The action string is used as it is, and the intent carries no data or extras.
    Intent intent = new Intent(this.action);
    this.fragment.activityLauncher.startExternalActivity(intent, this.fragment.getContext());
  }
}
