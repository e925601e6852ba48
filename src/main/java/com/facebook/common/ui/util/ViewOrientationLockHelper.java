/*
 * Pins an activity to the orientation it is showing, then restores the orientation it requested
 * before. The activity is looked up once from the view's context. lock saves and pins, unlock
 * restores, and a flag makes repeated calls of either do nothing. When the context wraps no
 * activity, both calls do nothing.
 */
package com.facebook.common.ui.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.facebook.common.util.ContextUtils;

import javax.annotation.Nullable;

/**
 * Keeps the screen in its current orientation while a view needs it (for example a camera
 * preview), then gives the activity back its own setting.
 */
public class ViewOrientationLockHelper {
  @Nullable private final Activity mActivity;
  private int mSavedRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
  private boolean mLocked;

  public ViewOrientationLockHelper(View view) {
    this.mActivity = ContextUtils.findContextOfType(view.getContext(), Activity.class);
  }

  public void lock() {
    if (mActivity == null || mLocked) {
      return;
    }
    // Saved before it is overwritten, so unlock restores what the activity asked for rather than
    // the orientation it happened to show.
    mSavedRequestedOrientation = mActivity.getRequestedOrientation();
    int orientation = mActivity.getResources().getConfiguration().orientation;
    mActivity.setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE
        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    mLocked = true;
  }

  public void unlock() {
    if (mActivity == null || !mLocked) {
      return;
    }
    mActivity.setRequestedOrientation(mSavedRequestedOrientation);
    mLocked = false;
  }
}
