package com.facebook.device;

import android.content.Context;
import android.util.DisplayMetrics;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The size of the device's screen in pixels. Read afresh on each call, so it follows rotation.
 */
@Singleton
public class ScreenUtil {

  private static volatile ScreenUtil instance;

  private final Context context;

  @Inject
  public ScreenUtil(Context context) {
    this.context = context;
  }

  /** Null only while no instance exists and the injector is null. */
  public static ScreenUtil getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ScreenUtil.class) {
        if (instance == null && injector != null) {
          instance = new ScreenUtil(
              injector.getApplicationInjector().getInstance(Context.class).getApplicationContext());
        }
      }
    }
    return instance;
  }

  public int getScreenWidth() {
    return getDisplayMetrics().widthPixels;
  }

  public int getScreenHeight() {
    return getDisplayMetrics().heightPixels;
  }

  private DisplayMetrics getDisplayMetrics() {
    return context.getResources().getDisplayMetrics();
  }
}
