package com.facebook.common.activitylistener;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import javax.annotation.Nullable;

/**
 * Hears the lifecycle of every activity of the app (each {@code FbFragmentActivity} calls the
 * listeners bound in the {@code FbActivityListener} multibinding).
 */
public interface FbActivityListener {
  void onCreate(Activity activity, @Nullable Bundle savedInstanceState);

  void onStart(Activity activity);

  void onResume(Activity activity);

  void onPause(Activity activity);

  void onStop(Activity activity);

  void onDestroy(Activity activity);

  /**
   * A touch event, before the activity's views get it.
   */
  void onTouch(Activity activity, MotionEvent event);
}
