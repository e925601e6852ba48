package com.facebook.common.ui.keyboard;

import android.view.View;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether the soft keyboard is shown, from the heights a full-screen view is measured with:
 * the keyboard takes its space, so a height well below the tallest one seen (in the same
 * orientation) means it is up.
 */
@Singleton
public class SoftInputDetector {
  /** A drop in height of at least this many dp is the keyboard, not a bar appearing. */
  static final int MIN_KEYBOARD_HEIGHT_DP = 100;

  private static final SoftInputDetector INSTANCE = new SoftInputDetector();

  private int mOrientation = -1;
  private int mMaxHeight;
  private boolean mSoftInputShown;

  @Inject
  public SoftInputDetector() {
  }

  public static SoftInputDetector getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Called from the view's onMeasure with the height spec it was given.
   */
  public void update(View view, int heightMeasureSpec) {
    int height = View.MeasureSpec.getSize(heightMeasureSpec);
    int orientation = view.getResources().getConfiguration().orientation;
    if (orientation != mOrientation) {
      mOrientation = orientation;
      mMaxHeight = 0;
    }
    mMaxHeight = Math.max(mMaxHeight, height);
    float density = view.getResources().getDisplayMetrics().density;
    mSoftInputShown = mMaxHeight - height >= MIN_KEYBOARD_HEIGHT_DP * density;
  }

  public void onMeasure(View view, int heightMeasureSpec) {
    update(view, heightMeasureSpec);
  }

  public boolean isSoftInputShown() {
    return mSoftInputShown;
  }
}
