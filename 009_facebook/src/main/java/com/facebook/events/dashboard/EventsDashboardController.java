/*
 * Keeps one shared dashboard fragment, its cursor loader callbacks and the current filter, and
 * uses the filter's ordinal as the loader id. setup must run before startLoader or setFilterType,
 * since both dereference the stored fragment. startLoader initializes a loader only while the
 * fragment is added, not detached and not being removed. setFilterType destroys the old filter's
 * loader and restarts one under the new filter's id, so each filter gets its own loader.
 */
package com.facebook.events.dashboard;

import android.database.Cursor;
import android.support.v4.app.LoaderManager;

import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * EventsDashboardController holds the dashboard's fragment, its loader callbacks and
 * the current filter type, and starts or restarts the loader for that filter.
 */
@Singleton
public class EventsDashboardController {
  /**
   * Volatile so the unsynchronized first check in getInstance sees a fully published instance.
   */
  private static volatile EventsDashboardController INSTANCE;

  private FbFragment fragment;
  private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks;

  /**
   * UPCOMING until setup supplies a filter.
   */
  private DashboardFilterType filterType = DashboardFilterType.UPCOMING;

  @Inject
  public EventsDashboardController() { }

  public final void setup(FbFragment fragment,
      LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks,
      DashboardFilterType filterType) {
    this.fragment = fragment;
    this.loaderCallbacks = loaderCallbacks;
    this.filterType = filterType;
  }

  public final void startLoader() {
    if (!fragment.isDetached() && fragment.isAdded() && !fragment.isRemoving()) {
      // initLoader keeps an existing loader with the same id instead of starting over.
      fragment.getLoaderManager().initLoader(filterType.ordinal(), null, loaderCallbacks);
    }
  }

  public final void setFilterType(DashboardFilterType newFilterType) {
    // Choosing the current filter again does nothing, so its loader is not restarted.
    if (newFilterType != filterType) {
      fragment.getLoaderManager().destroyLoader(filterType.ordinal());
      filterType = newFilterType;
      fragment.getLoaderManager().restartLoader(filterType.ordinal(), null, loaderCallbacks);
    }
  }

  public final DashboardFilterType getFilterType() {
    return filterType;
  }

  /**
   * Returns null when no instance exists yet and the injector is null; the scopes are restored in
   * finally blocks even if creation throws.
   */
  public static EventsDashboardController getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (EventsDashboardController.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScopes = scopeSet.getScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              INSTANCE = createInstance();
            }
            finally {
              SingletonScope.exitScope(stack);
            }
          }
          finally {
            scopeSet.exitScope(savedScopes);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static EventsDashboardController createInstance() {
    return new EventsDashboardController();
  }
}
