/*
 * Builds a new helper each time one is asked for and caches nothing, so each caller keeps its own
 * lock state and saved orientation.
 */
package com.facebook.common.ui.util;

import android.view.View;

import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes a {@link ViewOrientationLockHelper} for a view.
 */
public class ViewOrientationLockHelperProvider
    extends AbstractAssistedProvider<ViewOrientationLockHelper> {
  public ViewOrientationLockHelper get(View view) {
    return new ViewOrientationLockHelper(view);
  }
}
