/*
 * Starts filter-value lookups as service operations and provides a lazily built single instance of
 * itself. loadFilterValues packs the filter id, the typed text and the limit into a
 * FetchTypeaheadFilterValuesParams. It puts that object into a Bundle under a fixed key, starts an
 * operation of a fixed type and returns the operation's future. getInstance builds the one
 * instance inside the injector's singleton scope.
 */
package com.facebook.search.loader;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.protocol.FetchTypeaheadFilterValuesParams;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads graph search data through the search data queue of the service: the values of one filter
 * that match typed text. The result data of a filter values load is the list of FilterValue.
 */
@Singleton
public class GraphSearchDataLoader {
  /**
   * The operation type name given to the operation factory for every filter values load.
   */
  public static final String FETCH_CUSTOM_FILTER_VALUE_TYPEAHEAD =
      "graph_search_custom_filter_value_typeahead";
  /**
   * The Bundle key under which the params travel with the operation.
   */
  public static final String FETCH_TYPEAHEAD_FILTER_VALUES_PARAMS_KEY =
      "fetchTypeaheadFilterValuesParams";

  private static volatile GraphSearchDataLoader instance;

  private final BlueServiceOperationFactory operationFactory;

  @Inject
  public GraphSearchDataLoader(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  /**
   * At most limit values of the filter with this id that match the text.
   */
  public final ListenableFuture<OperationResult> loadFilterValues(
      String filterId, String text, int limit) {
    Bundle params = new Bundle();
    params.putParcelable(
        FETCH_TYPEAHEAD_FILTER_VALUES_PARAMS_KEY,
        new FetchTypeaheadFilterValuesParams(filterId, text, limit));
    // Returns the future from start() without waiting on it.
    return operationFactory.newInstance(FETCH_CUSTOM_FILTER_VALUE_TYPEAHEAD, params).start();
  }

  public static GraphSearchDataLoader getInstance(@Nullable InjectorLike injector) {
    // Double-checked locking: the volatile read skips the lock once the instance exists, and the
    // second check inside the lock keeps two threads from both building it.
    if (instance == null) {
      synchronized (GraphSearchDataLoader.class) {
        // When no instance exists yet, a null injector makes the method return null. Once the
        // instance is built, the injector argument is ignored.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.getScope();
          try {
            InjectorThreadStack injectorThreadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = new GraphSearchDataLoader(
                  DefaultBlueServiceOperationFactory.getInstance(injector.getInjector()));
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            // Restores the saved scope state even if construction throws. In that case instance
            // stays null, and a later call tries again.
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }
}
