package com.facebook.auth.userscope;

import android.content.Context;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.Scope;
import com.facebook.inject.ScopeStack;
import com.google.common.base.Objects;
import com.google.inject.Key;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Keeps user-scoped objects per signed-in user. The user is the one whose viewer context the
 * session holds; while nobody is signed in the objects belong to "no user". When the user changes,
 * the next lookup starts a new set of objects.
 */
public class UserScope implements Scope {

  /**
   * Stored in place of a null instance, since the maps cannot hold null.
   */
  public static final Object NULL_INSTANCE = new Object();
  public static final Object NULL_MARKER = NULL_INSTANCE;
  public static final Object NULL_OBJECT = NULL_INSTANCE;
  public static final Object NULL_VALUE = NULL_INSTANCE;
  public static final Object NULL_SENTINEL = NULL_INSTANCE;

  @Nullable private UserScopeInfo currentInfo;
  @Nullable private FbInjector lastApplicationInjector;

  public UserScope() {
  }

  /**
   * The objects of the user now signed in, for the application of the given context. The caller
   * releases the result.
   */
  public UserScopeInfo getScopeInfo(Context context) {
    return getScopeInfo(FbInjector.get(context).getApplicationInjector());
  }

  private UserScopeInfo getScopeInfo(FbInjector injector) {
    ViewerContext viewerContext = LoggedInUserSessionManager.getInstance(injector).getViewerContext();
    String userId = viewerContext == null ? null : viewerContext.getUserId();
    synchronized (this) {
      if (currentInfo == null
          || currentInfo.getInjector() != injector
          || !Objects.equal(currentInfo.getUserId(), userId)) {
        currentInfo = new UserScopeInfo(userId, injector);
      }
      lastApplicationInjector = injector;
      return currentInfo.acquire();
    }
  }

  /**
   * Makes the user's injector current on this thread.
   *
   * @return the thread's stack, to pass to exitScope
   */
  public InjectorThreadStack enterScope(UserScopeInfo info) {
    InjectorThreadStack stack = info.getInjector().getInjectorThreadStack();
    stack.push(info.getInjector());
    ScopeStack.get().enterScope(UserScoped.class);
    return stack;
  }

  /**
   * Gets (and holds) the user's objects for the given context; the caller releases them.
   */
  public UserScopeInfo enterScope(Context context) {
    return getScopeInfo(context);
  }

  public static void exitScope(InjectorThreadStack stack) {
    ScopeStack.get().exitScope(UserScoped.class);
    stack.pop();
  }

  /**
   * One instance per user, made inside the user scope on first use.
   */
  @Override
  public <T> Provider<T> scope(final Key<T> key, final Provider<T> unscoped) {
    return new Provider<T>() {
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        FbInjector injector;
        if (unscoped instanceof InjectorLike) {
          injector = ((InjectorLike) unscoped).getApplicationInjector();
        } else {
          synchronized (UserScope.this) {
            injector = lastApplicationInjector;
          }
        }
        if (injector == null) {
          throw new ProvisioningException("Called user scoped provider before any user scope: " + key);
        }
        UserScopeInfo info = getScopeInfo(injector);
        try {
          Object instance = info.getScopedObjects().get(key);
          if (instance == null) {
            InjectorThreadStack stack = enterScope(info);
            try {
              T created = unscoped.get();
              instance = info.getScopedObjects().putIfAbsent(key, created == null ? NULL_INSTANCE : created);
              if (instance == null) {
                instance = created == null ? NULL_INSTANCE : created;
              }
            } finally {
              exitScope(stack);
            }
          }
          return instance == NULL_INSTANCE ? null : (T) instance;
        } finally {
          info.release();
        }
      }
    };
  }

  /* begin other names the generated code uses */
  /* end other names */
}
