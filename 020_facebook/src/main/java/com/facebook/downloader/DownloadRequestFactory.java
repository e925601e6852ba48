/*
 * Singleton factory that creates DownloadManager requests for a URI and DownloadNetworkPreference
 * objects from a preference int. DownloadManager exists from API level 9, which matches the target
 * annotation.
 */
package com.facebook.downloader;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@TargetApi(9)
public class DownloadRequestFactory {
  @Inject
  public DownloadRequestFactory() {}

  public DownloadManager.Request createRequest(Uri uri) {
    return new DownloadManager.Request(uri);
  }

  public DownloadNetworkPreference createNetworkPreference(int preferenceTypes) {
    return new DownloadNetworkPreference(preferenceTypes);
  }

  private static DownloadRequestFactory createInstance(InjectorLike i) {
    return new DownloadRequestFactory();
  }

  private static DownloadRequestFactory instance;

  public static DownloadRequestFactory getInstance(@Nullable InjectorLike i) {
    synchronized (DownloadRequestFactory.class) {
      // The instance is created lazily under the class lock. With a null injector before creation,
      // getInstance returns null.
      if (instance == null && i != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Saves the current scope so the outer finally restores it even if creation throws. The
        // singleton scope is entered only around the createInstance call.
        byte b = scopeSet.getScope();
        try {
          SingletonScope scope = i.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(i.getInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(b);
        }
      }
    }
    return instance;
  }
}
