/*
 * Wraps a native routine that takes an input and an output MP4 path. The native library is loaded
 * in the constructor, so it is in place before optimizeMp4File can reach the native method. One
 * instance is created lazily under the class lock by getInstance, which returns null until it is
 * first given a non-null injector.
 */
package com.facebook.video.qtfaststart;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;

import java.io.File;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QTFastStart {
  private static QTFastStart instance;

  private static QTFastStart createInstance(InjectorLike injectorLike) {
    return new QTFastStart();
  }

  @Inject
  public QTFastStart() {
    QTFastStartLib.ensureLoaded();
  }

  public static QTFastStart getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (QTFastStart.class) {
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeState = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injectorLike.getApplicationInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(scopeState);
        }
      }
    }
    return instance;
  }

  /**
   * Both files are checked first, so a null argument throws NullPointerException before any path
   * is passed to native code. Only the two path strings cross the native boundary.
   */
  public void optimizeMp4File(File input, File output) {
    Preconditions.checkNotNull(input);
    Preconditions.checkNotNull(output);
    nativeOptimizeMp4File(input.getPath(), output.getPath());
  }

  private static native void nativeOptimizeMp4File(String inputPath, String outputPath);
}
