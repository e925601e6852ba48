/*
 * Alert button handler that marks the compose alert as confirmed, both in shared preferences and
 * on the fragment.
 */
package com.facebook.orca.compose;

import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.dialogs.AutoDismissAlertFragment;

class ComposeFragment$14
  implements AutoDismissAlertFragment.OnButtonClickListener
{
  final ComposeFragment fragment;

  ComposeFragment$14(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  public void onButtonClicked()
  {
    FbSharedPreferences.Editor localEditor = this.fragment.preferences.edit();
    localEditor.putBoolean(MessagesPrefKeys.COMPOSE_ALERT_CONFIRMED, true);
    // The preference is committed before the fragment flag is set, so the confirmation is stored
    // beyond this fragment instance.
    localEditor.commit();
    ComposeFragment.setAlertConfirmed(this.fragment, true);
  }
}
