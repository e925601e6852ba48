/*
 * Listener that runs when the custom keyboard layout reports that the composer is covered.
 */
package com.facebook.orca.compose;

import com.facebook.common.ui.keyboard.CustomKeyboardLayout;

class ComposeFragment$13
  implements CustomKeyboardLayout.OnCoverListener
{
  final ComposeFragment fragment;

  ComposeFragment$13(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onCovered()
  {
    // A showing sticker popup suppresses the covered handling, and a null popup counts as not
    // showing.
    if ((this.fragment.stickerPopup == null) || (!this.fragment.stickerPopup.isShowing()))
      this.fragment.onComposerCovered();
  }
}
