/*
 * Supplies cover photo sizing from the device screen through one lazily created instance.
 * getInstance builds that instance under the class lock, inside both the scope-set singleton scope
 * and the injector's singleton scope, using the application injector, and the finally blocks exit
 * those scopes in reverse order. The cover photo size is half the shorter screen side.
 */
package com.facebook.timeline.coverphotosize;

import com.facebook.device.ScreenUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A simple API for sizing the cover photo.
 */
@Singleton
public class CoverPhotoSize {
  private static CoverPhotoSize instance;
  private final ScreenUtil screenUtil;

  private static CoverPhotoSize createInstance(InjectorLike injectorLike) {
    return new CoverPhotoSize(ScreenUtil.getInstance(injectorLike));
  }

  @Inject
  public CoverPhotoSize(ScreenUtil screenUtil) {
    this.screenUtil = screenUtil;
  }

  public int getScreenWidth() {
    return screenUtil.getScreenWidth();
  }

  public static CoverPhotoSize getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (CoverPhotoSize.class) {
      // With no instance yet and a null injector this returns null; once the instance exists,
      // later calls ignore the injector.
      if (instance == null && injectorLike != null) {
        // Creates the singleton inside the singleton scope.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injectorLike.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  public int getCoverPhotoSize() {
    // Integer division truncates: a 1081x1920 screen gives min 1081, then 540.
    return Math.min(screenUtil.getScreenWidth(), screenUtil.getScreenHeight()) / 2;
  }
}
