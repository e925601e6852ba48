/*
 * Because every callback here is empty, a subclass that overrides one method still receives all
 * other activity events and ignores them.
 */
package com.facebook.common.activitylistener;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import javax.annotation.Nullable;

/**
 * An {@link FbActivityListener} whose methods do nothing; subclasses override what they need.
 */
public abstract class AbstractFbActivityListener implements FbActivityListener {

  /**
   * savedInstanceState is null when the activity is created without saved state, as the Nullable
   * mark allows.
   */
  @Override
  public void onCreate(Activity activity, @Nullable Bundle savedInstanceState) {
  }

  @Override
  public void onStart(Activity activity) {
  }

  @Override
  public void onResume(Activity activity) {
  }

  @Override
  public void onPause(Activity activity) {
  }

  @Override
  public void onStop(Activity activity) {
  }

  @Override
  public void onDestroy(Activity activity) {
  }

  @Override
  public void onTouch(Activity activity, MotionEvent event) {
  }
}
