package com.facebook.common.ui.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import javax.annotation.Nullable;

/**
 * The panel that shows a custom keyboard (stickers, emoji) in the place of the soft keyboard.
 * When the soft keyboard comes up it covers the panel, and the listener is told so that it can
 * put the panel away.
 */
public class CustomKeyboardLayout extends FrameLayout {
  /**
   * Hears when the soft keyboard covers the panel.
   */
  public interface OnCoverListener {
    void onCovered();
  }

  private final SoftInputDetector mSoftInputDetector = new SoftInputDetector();
  @Nullable private OnCoverListener mOnCoverListener;
  private boolean mCovered;

  public CustomKeyboardLayout(Context context) {
    super(context);
  }

  public CustomKeyboardLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomKeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setOnCoverListener(@Nullable OnCoverListener listener) {
    mOnCoverListener = listener;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    mSoftInputDetector.update(this, heightMeasureSpec);
    boolean covered = mSoftInputDetector.isSoftInputShown();
    if (covered && !mCovered && mOnCoverListener != null) {
      mOnCoverListener.onCovered();
    }
    mCovered = covered;
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
