package com.facebook.orca.chatheads.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.orca.chatheads.bubble.BubbleView;
import com.facebook.orca.chatheads.view.chathead.ChatHeadCloseTargetView;
import com.facebook.ui.animations.AnimatorEndFuture;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * The content of the full-screen chat heads window: a background that darkens while the bubble is
 * open, the bubble, and the close target. The bubble and the close target keep clear of the
 * system bars through the window insets.
 */
public class ChatHeadsFullView extends CustomFrameLayout {
  private final View background;
  private final FrameLayout content;
  private final BubbleView bubbleView;
  private final ChatHeadCloseTargetView closeTargetView;
  private Animator backgroundAnimator;

  public ChatHeadsFullView(Context context) {
    super(context);
    background = new View(context);
    background.setBackgroundColor(getResources().getColor(R.color.chat_heads_background_dim));
    background.setAlpha(0.0f);
    addView(background, new FrameLayout.LayoutParams(-1, -1));
    content = new FrameLayout(context);
    addView(content, new FrameLayout.LayoutParams(-1, -1));
    bubbleView = new BubbleView(context);
    content.addView(bubbleView, new FrameLayout.LayoutParams(-1, -1));
    closeTargetView = new ChatHeadCloseTargetView(context);
    content.addView(
        closeTargetView,
        new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
  }

  /**
   * The bubble and the close target are laid out inside the insets.
   */
  public final void setSystemWindowInsets(Rect insets) {
    content.setPadding(insets.left, insets.top, insets.right, insets.bottom);
  }

  public final ListenableFuture<Void> darkenBackground() {
    return animateBackgroundAlpha(1.0f);
  }

  public final ListenableFuture<Void> undarkenBackground() {
    return animateBackgroundAlpha(0.0f);
  }

  public final ChatHeadCloseTargetView getCloseTargetView() {
    return closeTargetView;
  }

  public final BubbleView getBubbleView() {
    return bubbleView;
  }

  /**
   * A running animation is cancelled, so the last call wins; the future completes when this one
   * ends.
   */
  private ListenableFuture<Void> animateBackgroundAlpha(float finalAlpha) {
    if (backgroundAnimator != null && backgroundAnimator.isRunning()) {
      backgroundAnimator.cancel();
    }
    backgroundAnimator = ObjectAnimator.ofFloat(background, "alpha", finalAlpha);
    backgroundAnimator.setDuration(300L);
    AnimatorEndFuture future = new AnimatorEndFuture(backgroundAnimator);
    backgroundAnimator.start();
    return future;
  }
}
