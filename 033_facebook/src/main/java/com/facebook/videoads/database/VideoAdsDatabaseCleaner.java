/*
 * Deletes stored video-ads data when user data is cleared, through a ContentResolver delete on the
 * video-ads content URI. getInstance creates one shared instance lazily under the class lock,
 * using the application injector inside the singleton scope.
 */
package com.facebook.videoads.database;

import android.content.ContentResolver;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.videoads.VideoAdsContract;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Removes video ads data when user data is cleared.
 */
@Singleton
public class VideoAdsDatabaseCleaner implements IHaveUserData {
  private static VideoAdsDatabaseCleaner instance;
  private final ContentResolver contentResolver;

  private static VideoAdsDatabaseCleaner createInstance(InjectorLike injector) {
    return new VideoAdsDatabaseCleaner(ContentResolverMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public VideoAdsDatabaseCleaner(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  @Override
  public void clearUserData() {
    // Passing null for both the selection and its arguments asks the provider to remove every row
    // under the URI rather than a filtered subset.
    contentResolver.delete(VideoAdsContract.CONTENT_URI, null, null);
  }

  public static VideoAdsDatabaseCleaner getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoAdsDatabaseCleaner.class) {
      // If no instance exists yet and the injector is null, nothing is built and null is returned.
      // Once an instance is built, later calls return that same object whatever injector they
      // pass.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The saved scope value goes back to exitScope in the outer finally, so that call happens
        // even when createInstance throws.
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }
}
