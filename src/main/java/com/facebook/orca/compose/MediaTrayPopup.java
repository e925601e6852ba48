package com.facebook.orca.compose;

import android.content.Context;
import android.widget.PopupWindow;

import javax.annotation.Nullable;

/**
 * The pop-up tray of recent media above the composer. What the user does in it goes to the
 * click listener.
 */
public class MediaTrayPopup extends PopupWindow {
  @Nullable private MediaTrayPopup$MediaTrayPopupClickListener clickListener;

  public MediaTrayPopup(Context context) {
    super(context);
  }

  public void setClickListener(@Nullable MediaTrayPopup$MediaTrayPopupClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Nullable
  public MediaTrayPopup$MediaTrayPopupClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Takes the tray off the screen; it can be shown again.
   */
  public void hide() {
    if (isShowing()) {
      dismiss();
    }
  }
}
