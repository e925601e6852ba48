/*
 * Walks the view tree of the fragment's activity window from its decor view, depth first in child
 * order, and returns the first CustomKeyboardLayout it meets; it holds no state.
 */
package com.facebook.common.ui.keyboard;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Finds the screen's {@link CustomKeyboardLayout}, the panel where custom keyboards go.
 */
@Singleton
public class CustomKeyboardHelper {
  private static final CustomKeyboardHelper INSTANCE = new CustomKeyboardHelper();

  @Inject
  public CustomKeyboardHelper() {
  }

  public static CustomKeyboardHelper getInstance(InjectorLike injector) {
    // The injector is unused; every caller gets the one static instance.
    return INSTANCE;
  }

  /**
   * The first CustomKeyboardLayout in the window of the fragment's activity, or null.
   */
  @Nullable
  public CustomKeyboardLayout getKeyboardLayout(Fragment fragment) {
    Activity activity = fragment.getActivity();
    // A detached fragment has no activity, so there is no window to search.
    if (activity == null || activity.getWindow() == null) {
      return null;
    }
    return find(activity.getWindow().getDecorView());
  }

  @Nullable
  private static CustomKeyboardLayout find(View view) {
    // A layout found here is returned before its children are searched, so an outer panel shadows
    // nested ones.
    if (view instanceof CustomKeyboardLayout) {
      return (CustomKeyboardLayout) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        CustomKeyboardLayout found = find(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
