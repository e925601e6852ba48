package com.facebook.common.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import javax.annotation.Nullable;

/**
 * Helpers over contexts: finding the activity or service behind a wrapped context, and reading
 * theme attributes with a fallback for themes that do not set them.
 */
public final class ContextUtils {
  private ContextUtils() {
  }

  /**
   * The context itself, or the first context it wraps (through ContextWrappers), that is of the
   * given type; null when there is none.
   */
  @Nullable
  public static <T> T findContextOfType(@Nullable Context context, Class<? extends T> type) {
    Context current = context;
    while (current != null) {
      if (type.isInstance(current)) {
        return type.cast(current);
      }
      if (!(current instanceof ContextWrapper)) {
        break;
      }
      Context base = ((ContextWrapper) current).getBaseContext();
      if (base == current) {
        break;
      }
      current = base;
    }
    return null;
  }

  public static Context getApplicationContext(Context context) {
    Context applicationContext = context.getApplicationContext();
    return applicationContext != null ? applicationContext : context;
  }

  /**
   * The resource id that the theme attribute names, or the fallback when the theme does not set
   * it.
   */
  public static int resolveResourceId(Context context, int attr, int fallbackResId) {
    TypedValue value = new TypedValue();
    if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
      return value.resourceId;
    }
    return fallbackResId;
  }

  public static int resolveDimensionPixelSize(Context context, int attr, int fallbackPx) {
    TypedValue value = new TypedValue();
    if (context.getTheme().resolveAttribute(attr, value, true)
        && value.type == TypedValue.TYPE_DIMENSION) {
      return TypedValue.complexToDimensionPixelSize(
          value.data, context.getResources().getDisplayMetrics());
    }
    return fallbackPx;
  }

  public static Drawable resolveDrawable(Context context, int attr, int fallbackDrawableId) {
    return ContextCompat.getDrawable(context, resolveResourceId(context, attr, fallbackDrawableId));
  }

  public static int getColorAttribute(Context context, int attr, int fallbackColor) {
    TypedValue value = new TypedValue();
    if (context.getTheme().resolveAttribute(attr, value, true)) {
      if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
          && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        return value.data;
      }
      if (value.resourceId != 0) {
        return ContextCompat.getColor(context, value.resourceId);
      }
    }
    return fallbackColor;
  }

  /**
   * The context themed with the theme that the attribute names, or with the fallback theme.
   */
  public static Context getThemedContext(Context context, int themeAttr, int fallbackTheme) {
    return new ContextThemeWrapper(context, resolveResourceId(context, themeAttr, fallbackTheme));
  }
}
