package com.facebook.fbui.popover;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import javax.annotation.Nullable;

/**
 * A window over the screen that shows a view next to an anchor view (above or below it) or in
 * the middle of the screen. Pressing outside it cancels it.
 */
public class PopoverWindow {

  /**
   * Where the popover shows, next to its anchor.
   */
  public enum Position {
    ABOVE,
    BELOW,
    CENTER
  }

  /**
   * Hears the popover being closed; returning true keeps it open.
   */
  public interface OnDismissListener {
    boolean onDismiss(PopoverWindow popoverWindow);
  }

  /**
   * Hears the popover being cancelled (a press outside it or the back key); returning true keeps
   * it open.
   */
  public interface OnCancelListener {
    boolean onCancel();
  }

  /**
   * The view that holds the content; it scales from a pivot when it appears.
   */
  public static class PopoverContainer extends FrameLayout {
    public PopoverContainer(Context context) {
      super(context);
    }

    public void setPivot(int pivotX, int pivotY) {
      setPivotX(pivotX);
      setPivotY(pivotY);
    }
  }

  private final Context context;
  private final PopupWindow popupWindow;
  /**
   * The root of the window; it fills the window and holds the container.
   */
  protected final FrameLayout rootView;
  protected final PopoverContainer container;
  private Position position = Position.BELOW;
  @Nullable private View anchorView;
  private float dimAmount = 0.2f;
  private boolean animationEnabled = true;
  @Nullable private OnDismissListener onDismissListener;
  @Nullable private OnCancelListener onCancelListener;
  private boolean dismissing;

  public PopoverWindow(Context context) {
    this.context = context;
    rootView = new FrameLayout(context);
    container = new PopoverContainer(context);
    container.setBackgroundDrawable(new ColorDrawable(0xffffffff));
    rootView.addView(
        container,
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL));
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cancel();
      }
    });
    popupWindow = new PopupWindow(
        rootView,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true) {
      @Override
      public void dismiss() {
        if (!dismissing && onCancelListener != null && onCancelListener.onCancel()) {
          return;
        }
        super.dismiss();
      }
    };
    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    popupWindow.setOutsideTouchable(true);
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        onWindowDismissed();
      }
    });
  }

  public Context getContext() {
    return context;
  }

  public void setContentView(View view) {
    container.removeAllViews();
    container.addView(view);
  }

  public void setBackgroundDrawable(@Nullable Drawable background) {
    container.setBackgroundDrawable(background);
  }

  /**
   * How much the screen behind the popover darkens, from 0 (not at all) to 1.
   */
  public void setDimAmount(float dimAmount) {
    this.dimAmount = dimAmount;
  }

  public void setAnimationEnabled(boolean animationEnabled) {
    this.animationEnabled = animationEnabled;
  }

  public void setPosition(Position position) {
    this.position = position;
  }

  public Position getPosition() {
    return position;
  }

  public void setAnchorView(@Nullable View anchorView) {
    this.anchorView = anchorView;
  }

  public void setOnDismissListener(@Nullable OnDismissListener listener) {
    this.onDismissListener = listener;
  }

  public void setOnCancelListener(@Nullable OnCancelListener listener) {
    this.onCancelListener = listener;
  }

  public boolean isShowing() {
    return popupWindow.isShowing();
  }

  /**
   * Shows the popover next to the anchor view set before, or in the middle of the screen.
   */
  public void show() {
    if (anchorView != null) {
      showAnchored(anchorView);
    } else {
      showCentered();
    }
  }

  public void show(View anchorView) {
    setAnchorView(anchorView);
    show();
  }

  /**
   * Shows the popover next to the view, above or below it as the position says.
   */
  public void showAnchored(View anchorView) {
    this.anchorView = anchorView;
    if (position == Position.CENTER) {
      showCentered();
      return;
    }
    WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    updateWindowLayout(anchorView, true, windowParams);
    popupWindow.setWidth(windowParams.width);
    popupWindow.setHeight(windowParams.height);
    if (animationEnabled && windowParams.windowAnimations != 0) {
      popupWindow.setAnimationStyle(windowParams.windowAnimations);
    }
    showWindow(anchorView, windowParams.gravity, windowParams.x, windowParams.y);
  }

  private void showCentered() {
    View parent = anchorView != null ? anchorView.getRootView() : null;
    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    showWindow(parent, Gravity.CENTER, 0, 0);
  }

  private void showWindow(@Nullable View parent, int gravity, int x, int y) {
    if (parent == null || parent.getWindowToken() == null) {
      return;
    }
    if (popupWindow.isShowing()) {
      popupWindow.update(x, y, popupWindow.getWidth(), popupWindow.getHeight());
    } else {
      popupWindow.showAtLocation(parent, gravity, x, y);
      dimBehind();
    }
  }

  private void dimBehind() {
    if (dimAmount <= 0) {
      return;
    }
    View windowRoot = rootView.getRootView();
    if (windowRoot.getLayoutParams() instanceof WindowManager.LayoutParams) {
      WindowManager.LayoutParams params = (WindowManager.LayoutParams) windowRoot.getLayoutParams();
      params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      params.dimAmount = dimAmount;
      WindowManager windowManager =
          (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      windowManager.updateViewLayout(windowRoot, params);
    }
  }

  /**
   * Places the window next to the anchor: below it when it fits there (or the position asks for
   * it and it fits), else above it. Subclasses lay their content out around the anchor.
   */
  protected void updateWindowLayout(
      View anchorView, boolean isPositionChanged, WindowManager.LayoutParams windowParams) {
    DisplayMetrics metrics = anchorView.getResources().getDisplayMetrics();
    rootView.measure(
        View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
    int height = rootView.getMeasuredHeight();
    int[] location = new int[2];
    anchorView.getLocationOnScreen(location);
    boolean fitsAbove = height <= location[1];
    boolean fitsBelow = location[1] + anchorView.getHeight() + height <= metrics.heightPixels;
    boolean below = fitsBelow && (position == Position.BELOW || !fitsAbove);
    windowParams.height = height;
    if (below) {
      windowParams.gravity = Gravity.TOP;
      windowParams.y = location[1] + anchorView.getHeight();
    } else {
      windowParams.gravity = Gravity.BOTTOM;
      windowParams.y = metrics.heightPixels - location[1];
    }
  }

  /**
   * Closes the popover as a press outside it would; the cancel listener may keep it open.
   */
  public void cancel() {
    if (onCancelListener != null && onCancelListener.onCancel()) {
      return;
    }
    dismiss();
  }

  public void dismiss() {
    if (popupWindow.isShowing()) {
      dismissing = true;
      try {
        popupWindow.dismiss();
      } finally {
        dismissing = false;
      }
    }
  }

  private void onWindowDismissed() {
    if (onDismissListener != null) {
      onDismissListener.onDismiss(this);
    }
  }
}
