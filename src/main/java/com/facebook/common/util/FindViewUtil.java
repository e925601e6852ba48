package com.facebook.common.util;

import android.app.Activity;
import android.view.View;

import com.google.common.base.Optional;

/**
 * Looks up child views by id, failing loudly when a required view is missing from the layout.
 */
public final class FindViewUtil {
  private FindViewUtil() {
  }

  /**
   * The view with the id; throws when the layout has none.
   */
  @SuppressWarnings("unchecked")
  public static <T extends View> T findView(View parent, int id) {
    View view = parent.findViewById(id);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id " + describeId(parent, id) + " not found in " + parent);
    }
    return (T) view;
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T findView(Activity activity, int id) {
    View view = activity.findViewById(id);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id " + id + " not found in " + activity);
    }
    return (T) view;
  }

  /**
   * The view with the id, or absent when the layout has none.
   */
  @SuppressWarnings("unchecked")
  public static <T extends View> Optional<T> findOptionalView(View parent, int id) {
    return Optional.fromNullable((T) parent.findViewById(id));
  }

  private static String describeId(View parent, int id) {
    try {
      return parent.getResources().getResourceEntryName(id);
    } catch (RuntimeException e) {
      return Integer.toString(id);
    }
  }
}
