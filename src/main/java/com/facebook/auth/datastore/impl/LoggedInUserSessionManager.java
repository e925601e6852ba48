package com.facebook.auth.datastore.impl;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the signed-in user and viewer context for the session. A finished sign-in hands both to
 * {@link #setLoggedInUser}.
 */
@Singleton
public class LoggedInUserSessionManager implements LoggedInUserAuthDataStore {

  private static final Map<InjectorLike, LoggedInUserSessionManager> sInstances =
      new WeakHashMap<InjectorLike, LoggedInUserSessionManager>();

  @Nullable private User loggedInUser;
  @Nullable private ViewerContext viewerContext;
  private boolean loggingOut;

  @Inject
  public LoggedInUserSessionManager() {
  }

  /**
   * One session per application injector.
   */
  public static LoggedInUserSessionManager getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (LoggedInUserSessionManager.class) {
      LoggedInUserSessionManager instance = sInstances.get(applicationInjector);
      if (instance == null) {
        instance = new LoggedInUserSessionManager();
        sInstances.put(applicationInjector, instance);
      }
      return instance;
    }
  }

  /**
   * Signed in once there is both a user and a viewer context to make requests as.
   */
  @Override
  public synchronized boolean isLoggedIn() {
    return loggedInUser != null && viewerContext != null && !loggingOut;
  }

  @Nullable
  @Override
  public synchronized User getLoggedInUser() {
    return loggedInUser;
  }

  @Nullable
  @Override
  public synchronized ViewerContext getViewerContext() {
    return viewerContext;
  }

  /**
   * Keeps the user that signed in and the viewer context to make requests as.
   */
  public synchronized void setLoggedInUser(User user, ViewerContext viewerContext) {
    this.loggedInUser = user;
    this.viewerContext = viewerContext;
    this.loggingOut = false;
  }

  @Override
  public synchronized boolean isLoggingOut() {
    return loggingOut;
  }
}
