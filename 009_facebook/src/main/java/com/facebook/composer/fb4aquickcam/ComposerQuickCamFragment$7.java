/*
 * Toggles full screen from its button, in portrait only, choosing the direction from whether the
 * keyboard is shown.
 */
package com.facebook.composer.fb4aquickcam;

import android.view.View;

class ComposerQuickCamFragment$7
  implements View.OnClickListener
{
  final ComposerQuickCamFragment fragment;

  ComposerQuickCamFragment$7(ComposerQuickCamFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // Full screen can only be toggled in portrait; the keyboard state decides the direction.
    if (this.fragment.orientation == 0)
    {
      if (!this.fragment.keyboardShown)
      {
        // userFullScreen records the user's choice. The orientation listener reads it when
        // deciding whether to leave full screen.
        this.fragment.userFullScreen = true;
        ComposerQuickCamFragment.setFullScreenFor(this.fragment, true);
      }
      else
      {
        this.fragment.userFullScreen = false;
        ComposerQuickCamFragment.setFullScreenFor(this.fragment, false);
      }
    }
  }
}
