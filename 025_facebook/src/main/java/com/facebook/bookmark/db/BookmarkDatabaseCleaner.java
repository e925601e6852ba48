/*
 * Wipes the bookmark provider's data when user data must be cleared: clearUserData issues one
 * delete against the contract's content URI with no selection or arguments. The single instance is
 * built lazily by getInstance under a class lock inside the singleton scope, or by constructor
 * injection.
 */
package com.facebook.bookmark.db;

import android.content.ContentResolver;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.bookmark.ipc.BookmarkContract;
import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Deletes all rows in the bookmark cp2.
 */
@Singleton
public class BookmarkDatabaseCleaner implements IHaveUserData {

  /**
   * Volatile so the unlocked null check in getInstance sees a fully built instance once another
   * thread has assigned it.
   */
  private static volatile BookmarkDatabaseCleaner INSTANCE;
  private final ContentResolver contentResolver;

  public static BookmarkDatabaseCleaner getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (BookmarkDatabaseCleaner.class) {
        // Checked again under the lock so only one thread builds the instance; with a null
        // injector nothing is built and getInstance returns null.
        if (INSTANCE == null && injector != null) {
          ScopeSet scopes = ScopeSet.get();
          byte oldScopeState = scopes.enterSingletonScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = scope.enterScope();
            try {
              INSTANCE = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopes.exitScope(oldScopeState);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static BookmarkDatabaseCleaner createInstance(InjectorLike injector) {
    return new BookmarkDatabaseCleaner(
        ContentResolverMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public BookmarkDatabaseCleaner(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  public final void clearUserData() {
    contentResolver.delete(BookmarkContract.CONTENT_URI, null, null);
  }
}
