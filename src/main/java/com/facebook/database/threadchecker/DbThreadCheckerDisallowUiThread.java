/*
 * Rejects database use from the UI thread by asking an AndroidThreadUtil on each checkThread call,
 * which suppliers make before handing out their database.
 */
package com.facebook.database.threadchecker;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Keeps database work off the UI thread: a call from the UI thread throws.
 */
public class DbThreadCheckerDisallowUiThread implements DbThreadChecker {
  private final AndroidThreadUtil androidThreadUtil;

  @Inject
  public DbThreadCheckerDisallowUiThread(AndroidThreadUtil androidThreadUtil) {
    this.androidThreadUtil = androidThreadUtil;
  }

  /**
   * Builds a new checker on every call, with its thread util looked up from the injector.
   */
  public static DbThreadCheckerDisallowUiThread getInstance(InjectorLike injector) {
    return new DbThreadCheckerDisallowUiThread(DefaultAndroidThreadUtil.getInstance(injector));
  }

  @Override
  public void checkThread() {
    androidThreadUtil.assertNotOnUiThread();
  }
}
