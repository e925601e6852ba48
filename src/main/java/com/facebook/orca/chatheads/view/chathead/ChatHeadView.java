package com.facebook.orca.chatheads.view.chathead;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;

/**
 * One chat head: the bubble of a thread. It holds the key of the thread it is about to show and of
 * the one it shows; release() unbinds both.
 */
public class ChatHeadView extends CustomFrameLayout {
  @Nullable private ThreadKey pendingThreadKey;
  @Nullable private ThreadKey threadKey;
  private boolean unreadCountOnLeftSide;

  public ChatHeadView(Context context) {
    super(context);
  }

  public ChatHeadView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Nullable
  public final ThreadKey getPendingThreadKey() {
    return pendingThreadKey;
  }

  @Nullable
  public final ThreadKey getThreadKey() {
    return threadKey;
  }

  /**
   * Whether a press scales the bubble; the docked mini view turns it off.
   */
  public final void setClickEffectEnabled(boolean enabled) {
    setClickable(enabled);
  }

  /**
   * The unread badge sits on the side away from the screen edge the heads are docked on.
   */
  public final void setUnreadCountOnLeftSide(boolean onLeftSide) {
    if (unreadCountOnLeftSide != onLeftSide) {
      unreadCountOnLeftSide = onLeftSide;
      requestLayout();
    }
  }

  public final void release() {
    pendingThreadKey = null;
    threadKey = null;
  }
}
