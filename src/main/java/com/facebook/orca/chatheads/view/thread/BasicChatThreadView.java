/*
 * A frame view that is both bubble content and a chat thread host, and keeps the listener it is
 * handed.
 */
package com.facebook.orca.chatheads.view.thread;

import android.content.Context;

import com.facebook.orca.chatheads.bubble.BubbleContent;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;

/**
 * The thread shown in a chat head bubble.
 */
public class BasicChatThreadView extends CustomFrameLayout implements BubbleContent, ChatThreadHost {
  /**
   * Null until setListener is called; passing null clears it.
   */
  @Nullable private ChatThreadHost.Listener listener;

  public BasicChatThreadView(Context context) {
    super(context);
  }

  @Override
  public void setListener(@Nullable ChatThreadHost.Listener listener) {
    this.listener = listener;
  }
}
