/*
 * Keyboard cover listener. It forwards the covered event to the fragment unless the quick camera
 * popup exists and is recording.
 */
package com.facebook.orca.compose;

import com.facebook.common.ui.keyboard.CustomKeyboardLayout;

class ComposeFragment$12
  implements CustomKeyboardLayout.OnCoverListener
{
  final ComposeFragment fragment;

  ComposeFragment$12(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onCovered()
  {
    if ((this.fragment.quickCamPopup == null) || (!this.fragment.quickCamPopup.isRecording()))
      this.fragment.onKeyboardCovered();
  }
}
