package com.facebook.ufiservices.event;

import android.view.MotionEvent;
import android.view.View;

/**
 * A comment in the flyout was touched; the flyout shows it pressed while the touch lasts.
 */
public class FlyoutEvents$CommentTouchedEvent extends FlyoutEvent {
  public final View commentView;
  public final MotionEvent motionEvent;

  public FlyoutEvents$CommentTouchedEvent(View commentView, MotionEvent motionEvent) {
    this.commentView = commentView;
    this.motionEvent = motionEvent;
  }
}
