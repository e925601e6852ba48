/*
 * Alert button handler. It stores the compose-alert-acknowledged flag as true in shared
 * preferences, commits it, and then calls continueAfterAlert with true.
 */
package com.facebook.orca.compose;

import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.dialogs.AutoDismissAlertFragment;

class ComposeFragment$13
  implements AutoDismissAlertFragment.OnButtonClickListener
{
  final ComposeFragment fragment;

  ComposeFragment$13(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onButtonClicked()
  {
    FbSharedPreferences.Editor editor = this.fragment.preferences.edit();
    editor.putBoolean(MessagesPrefKeys.COMPOSE_ALERT_ACKNOWLEDGED, true);
    editor.commit();
    this.fragment.continueAfterAlert(true);
  }
}
