package com.facebook.orca.threadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The audio clip of a message row. It keeps the row it sits in, whose item holds the clip.
 */
public class ThreadViewAudioAttachmentView extends CustomLinearLayout {
  @Nullable private MessageItemView messageItemView;

  public ThreadViewAudioAttachmentView(Context context) {
    super(context);
  }

  public ThreadViewAudioAttachmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Clips of the viewer's own messages sit at the end of the row, others at the start.
   */
  public void setForMeUser(boolean forMeUser) {
    setGravity(forMeUser ? Gravity.END : Gravity.START);
  }

  public void setMessageItemView(MessageItemView messageItemView) {
    this.messageItemView = messageItemView;
  }
}
