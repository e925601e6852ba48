package com.facebook.orca.threadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.facebook.widget.CustomLinearLayout;

/**
 * The attachments of a message row that are no photo, video or audio (files and the like).
 */
public class ThreadViewOtherAttachmentsView extends CustomLinearLayout {

  public ThreadViewOtherAttachmentsView(Context context) {
    super(context);
  }

  public ThreadViewOtherAttachmentsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Attachments of the viewer's own messages sit at the end of the row, others at the start.
   */
  public void setShowForMeUser(boolean showForMeUser) {
    setGravity(showForMeUser ? Gravity.END : Gravity.START);
  }
}
