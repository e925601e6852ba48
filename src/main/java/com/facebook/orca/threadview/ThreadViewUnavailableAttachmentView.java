package com.facebook.orca.threadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.facebook.widget.CustomLinearLayout;

/**
 * Stands in a message row for an attachment that can't be shown.
 */
public class ThreadViewUnavailableAttachmentView extends CustomLinearLayout {

  public ThreadViewUnavailableAttachmentView(Context context) {
    super(context);
  }

  public ThreadViewUnavailableAttachmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * In the viewer's own messages the notice sits at the end of the row.
   */
  public void applyForMeUserStyle() {
    setGravity(Gravity.END);
  }
}
