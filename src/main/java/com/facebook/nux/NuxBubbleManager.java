package com.facebook.nux;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.nux.ui.NuxBubbleView;

import javax.annotation.Nullable;

/**
 * Shows at most one NUX bubble at a time: a tip that points at a view (its anchor), laid over the
 * content of the anchor's window. A bubble is shown only when its delegate says it is eligible for
 * this manager's trigger; the delegate is told when it is shown and when it is dismissed.
 */
public class NuxBubbleManager {

  /**
   * One bubble: its text, the view it points at and the delegate that decides and records it.
   */
  public static class Nux {
    /** The layout the tip was designed with; kept with the tip. */
    public final int layoutResId;
    public final String text;
    public final View anchor;
    public final NuxBubbleManager$NuxDelegate delegate;
    /** Whether a tap on the bubble dismisses it. */
    public final boolean dismissOnTap;
    /** The gap between the bubble's pointer and the anchor's top edge, in dp. */
    public final int offsetDp;

    public Nux(
        int layoutResId,
        String text,
        View anchor,
        NuxBubbleManager$NuxDelegate delegate,
        boolean dismissOnTap,
        int offsetDp) {
      this.layoutResId = layoutResId;
      this.text = text;
      this.anchor = anchor;
      this.delegate = delegate;
      this.dismissOnTap = dismissOnTap;
      this.offsetDp = offsetDp;
    }
  }

  private final InterstitialTrigger trigger;
  @Nullable private Nux shownNux;
  @Nullable private NuxBubbleView bubbleView;

  protected NuxBubbleManager(InterstitialTrigger trigger) {
    this.trigger = trigger;
  }

  /**
   * Shows the bubble over its anchor, in place of any other, when its delegate finds it eligible.
   * A bubble already shown at the same anchor stays as it is.
   */
  public void showNux(final Nux nux) {
    if (shownNux != null && shownNux.anchor == nux.anchor) {
      return;
    }
    if (!nux.delegate.isEligible(trigger)) {
      return;
    }
    View content = nux.anchor.getRootView().findViewById(android.R.id.content);
    if (!(content instanceof ViewGroup)) {
      return;
    }
    final ViewGroup container = (ViewGroup) content;
    removeBubble();

    Context context = nux.anchor.getContext();
    final NuxBubbleView bubble = new NuxBubbleView(context);
    bubble.setBubbleBody(nux.text);
    bubble.setNubPosition(NuxBubbleView.NUB_BOTTOM);
    if (nux.dismissOnTap) {
      bubble.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismissNux();
        }
      });
    }
    bubble.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // The bubble's size is known only after its first layout; it is then moved above the anchor.
    bubble.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            bubble.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            placeAbove(bubble, nux, container);
          }
        });
    bubble.attachTo(container);

    shownNux = nux;
    bubbleView = bubble;
    nux.delegate.markShown();
  }

  /**
   * Dismisses the bubble if it points at this view.
   */
  public void dismissNux(View anchor) {
    if (shownNux != null && shownNux.anchor == anchor) {
      dismissNux();
    }
  }

  /**
   * Dismisses the bubble shown, if any; its delegate records the dismissal.
   */
  public void dismissNux() {
    Nux nux = shownNux;
    removeBubble();
    if (nux != null) {
      nux.delegate.markDismissed();
    }
  }

  /**
   * Takes the bubble at this view off the screen without recording a dismissal, so that it may
   * be shown again.
   */
  public void hideNuxAt(View anchor) {
    if (shownNux != null && shownNux.anchor == anchor) {
      removeBubble();
    }
  }

  private void removeBubble() {
    if (bubbleView != null) {
      bubbleView.dismiss();
    }
    bubbleView = null;
    shownNux = null;
  }

  private static void placeAbove(NuxBubbleView bubble, Nux nux, ViewGroup container) {
    int[] anchorLocation = new int[2];
    int[] containerLocation = new int[2];
    nux.anchor.getLocationInWindow(anchorLocation);
    container.getLocationInWindow(containerLocation);
    int offsetPx = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, nux.offsetDp, bubble.getResources().getDisplayMetrics());
    int anchorCenterX = anchorLocation[0] - containerLocation[0] + nux.anchor.getWidth() / 2;
    int anchorTop = anchorLocation[1] - containerLocation[1];
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bubble.getLayoutParams();
    params.leftMargin = Math.max(0, Math.min(
        anchorCenterX - bubble.getWidth() / 2, container.getWidth() - bubble.getWidth()));
    params.topMargin = Math.max(0, anchorTop - bubble.getHeight() - offsetPx);
    bubble.setLayoutParams(params);

    // The pointer sits over the anchor's centre, wherever the bubble was moved to fit.
    FrameLayout.LayoutParams pointerParams = bubble.getPointerLayoutParams();
    pointerParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.LEFT;
    pointerParams.leftMargin = Math.max(0, anchorCenterX - params.leftMargin - pointerParams.width / 2);
    bubble.setPointerLayoutParams(pointerParams);
  }
}
