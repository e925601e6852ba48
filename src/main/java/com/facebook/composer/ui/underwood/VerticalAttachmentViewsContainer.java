package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The column the underwood stacks its attachment views in, top to bottom.
 */
public class VerticalAttachmentViewsContainer extends LinearLayout {

  public VerticalAttachmentViewsContainer(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }
}
