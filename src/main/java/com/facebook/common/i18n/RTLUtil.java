/*
 * isRtl is static and answers from the given Context's current configuration on each call, so its
 * result follows that context and needs no instance. getInstance returns one fixed instance
 * whatever injector is passed.
 */
package com.facebook.common.i18n;

import android.content.Context;
import android.view.View;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether the UI is laid out right to left.
 */
@Singleton
public class RTLUtil {
  private static final RTLUtil INSTANCE = new RTLUtil();

  @Inject
  public RTLUtil() {
  }

  public static RTLUtil getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public static boolean isRtl(Context context) {
    return context.getResources().getConfiguration().getLayoutDirection()
        == View.LAYOUT_DIRECTION_RTL;
  }
}
