/*
 * Draws the collapsed stack of chat heads inside one inner container. The container's child order
 * is the stacking order, with the last child on top. Each add, remove or bring-to-front spreads
 * the heads out again by a fixed step per head, leftward when docked on the left and rightward
 * otherwise. Adding a head or changing the dock side puts each unread badge on the side away from
 * the dock. Fades animate the container's alpha, and a future reports when a fade ends.
 */
package com.facebook.orca.chatheads.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.orca.chatheads.view.chathead.ChatHeadView;
import com.facebook.ui.animations.AnimatorEndFuture;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ChatHeadsMiniView extends CustomFrameLayout {
    private FrameLayout chatHeadContainer;
    private boolean dockedOnLeft;
    /**
     * Alpha of the last requested fade, starting at 0, so animateAlpha can skip a repeated
     * request.
     */
    private double targetAlpha;
    private Animator alphaAnimator;
    private ListenableFuture<Void> animationFuture;

    public ChatHeadsMiniView(Context context) {
        super(context);
        setContentDescription(context.getString(R.string.chat_heads_stack_description));
        this.chatHeadContainer = new FrameLayout(context);
        addView(this.chatHeadContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
    }

    /**
     * Only sets new layout params when the margin actually changes.
     */
    public void setChatHeadsOffsetX(int offsetX) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.chatHeadContainer.getLayoutParams();
        if (layoutParams.leftMargin != offsetX) {
            layoutParams.leftMargin = offsetX;
            this.chatHeadContainer.setLayoutParams(layoutParams);
        }
    }

    public final void addChatHead(ChatHeadView chatHeadView) {
        chatHeadView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        chatHeadView.setClickEffectEnabled(false);
        this.chatHeadContainer.addView(chatHeadView);
        chatHeadView.setUnreadCountOnLeftSide(!this.dockedOnLeft);
        updateOffsets();
    }

    public final void bringToFront(ChatHeadView view) {
        this.chatHeadContainer.bringChildToFront(view);
        updateOffsets();
    }

    public final void removeChatHead(ChatHeadView chatHeadView) {
        // Releases the head before detaching it from the container.
        chatHeadView.release();
        this.chatHeadContainer.removeView(chatHeadView);
        updateOffsets();
    }

    /**
     * Releases every ChatHeadView child and skips other views, then removes all children without
     * requesting a layout pass.
     */
    public final void removeAllChatHeads() {
        int childCount = this.chatHeadContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.chatHeadContainer.getChildAt(i);
            if (childAt instanceof ChatHeadView) {
                ((ChatHeadView) childAt).release();
            }
        }
        this.chatHeadContainer.removeAllViewsInLayout();
    }

    /**
     * Walks the children from the last (on top) to the first, so the top head gets offset 0 and
     * each lower one moves one more step. With a step of 8 and three heads, the margins are 0, 8
     * and 16, or 0, -8 and -16 when docked on the left.
     */
    private void updateOffsets() {
        int firstStackOffsetX = getResources().getDimensionPixelSize(R.dimen.chat_head_first_stack_offset);
        int chatHeadCount = this.chatHeadContainer.getChildCount();
        for (int i = 0; i < chatHeadCount; i++) {
            View chatHeadView = this.chatHeadContainer.getChildAt((chatHeadCount - i) - 1);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chatHeadView.getLayoutParams();
            if (this.dockedOnLeft) {
                layoutParams.leftMargin = -(firstStackOffsetX * i);
            } else {
                layoutParams.leftMargin = i * firstStackOffsetX;
            }
            chatHeadView.setLayoutParams(layoutParams);
        }
    }

    public final ListenableFuture<Void> show() {
        return animateAlpha(1.0f, 500);
    }

    /**
     * Asking for the current target again returns the pending future, or an already completed one
     * if there is none, without restarting the fade. A new target cancels a running fade first.
     * The new animator starts from the container's current alpha, since only the end value is
     * given.
     */
    protected final ListenableFuture<Void> animateAlpha(float finalAlpha, int durationMillis) {
        if (this.targetAlpha == ((double) finalAlpha)) {
            if (this.animationFuture == null) {
                this.animationFuture = Futures.immediateFuture((Void) null);
            }
            return this.animationFuture;
        }
        if (this.alphaAnimator != null && this.alphaAnimator.isRunning()) {
            this.alphaAnimator.cancel();
        }
        this.targetAlpha = finalAlpha;
        this.alphaAnimator = ObjectAnimator.ofFloat(this.chatHeadContainer, "alpha", finalAlpha);
        this.alphaAnimator.setDuration((long) durationMillis);
        this.alphaAnimator.start();
        this.animationFuture = (ListenableFuture) new AnimatorEndFuture(this.alphaAnimator);
        return this.animationFuture;
    }

    /**
     * Re-applies both the spread direction and each head's badge side; addChatHead does the same
     * for each new head, so the two stay in step.
     */
    public void setDockedOnLeft(boolean dockedOnLeft) {
        this.dockedOnLeft = dockedOnLeft;
        updateOffsets();
        int chatHeadCount = this.chatHeadContainer.getChildCount();
        for (int i = 0; i < chatHeadCount; i++) {
            View child = this.chatHeadContainer.getChildAt(i);
            if (child instanceof ChatHeadView) {
                ((ChatHeadView) child).setUnreadCountOnLeftSide(!dockedOnLeft);
            }
        }
    }
}
