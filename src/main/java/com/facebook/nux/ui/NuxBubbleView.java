package com.facebook.nux.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tip bubble: a line of text on a rounded background, with a small pointer (the nub) on its top
 * or bottom edge towards the view it explains. It is added to a container to show it and removed
 * from it when dismissed.
 */
public class NuxBubbleView extends FrameLayout {
  /** The nub sits on the bubble's bottom edge, the bubble being above what it points at. */
  public static final int NUB_BOTTOM = 0;
  /** The nub sits on the bubble's top edge, the bubble being below what it points at. */
  public static final int NUB_TOP = 1;

  private static final int BUBBLE_COLOR = 0xFF4E69A2;
  private static final int NUB_SIZE_DP = 10;

  private final TextView bodyView;
  private final View pointerView;
  private final int nubSize;

  public NuxBubbleView(Context context) {
    super(context);
    nubSize = dpToPx(NUB_SIZE_DP);
    int padding = dpToPx(12);

    bodyView = new TextView(context);
    bodyView.setTextColor(Color.WHITE);
    bodyView.setPadding(padding, padding, padding, padding);
    GradientDrawable background = new GradientDrawable();
    background.setColor(BUBBLE_COLOR);
    background.setCornerRadius(dpToPx(4));
    bodyView.setBackgroundDrawable(background);
    addView(bodyView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    pointerView = new View(context);
    pointerView.setBackgroundColor(BUBBLE_COLOR);
    pointerView.setRotation(45f);
    addView(pointerView, new FrameLayout.LayoutParams(nubSize, nubSize));

    setNubPosition(NUB_BOTTOM);
  }

  public void setBubbleBody(CharSequence body) {
    bodyView.setText(body);
  }

  /**
   * Puts the nub on the bottom ({@link #NUB_BOTTOM}) or top ({@link #NUB_TOP}) edge, centred
   * across the bubble, and leaves room for it beside the text.
   */
  public void setNubPosition(int nubPosition) {
    boolean top = nubPosition == NUB_TOP;
    FrameLayout.LayoutParams pointerParams = getPointerLayoutParams();
    pointerParams.gravity = Gravity.CENTER_HORIZONTAL | (top ? Gravity.TOP : Gravity.BOTTOM);
    pointerView.setLayoutParams(pointerParams);

    FrameLayout.LayoutParams bodyParams = (FrameLayout.LayoutParams) bodyView.getLayoutParams();
    bodyParams.topMargin = top ? nubSize / 2 : 0;
    bodyParams.bottomMargin = top ? 0 : nubSize / 2;
    bodyView.setLayoutParams(bodyParams);
  }

  /** The pointer's placement in the bubble; change it and pass it back to move the pointer. */
  public FrameLayout.LayoutParams getPointerLayoutParams() {
    return (FrameLayout.LayoutParams) pointerView.getLayoutParams();
  }

  public void setPointerLayoutParams(FrameLayout.LayoutParams params) {
    pointerView.setLayoutParams(params);
  }

  /** Shows the bubble in the container, with the layout params set on it before. */
  public void attachTo(ViewGroup container) {
    dismiss();
    container.addView(this);
  }

  /** Removes the bubble from its container, if it is shown. */
  public void dismiss() {
    ViewParent parent = getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(this);
    }
  }

  private int dpToPx(int dp) {
    return (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }
}
