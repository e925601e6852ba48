/*
 * The two public convert overloads unwrap top or needle filter groups and share one private loop;
 * a null wrapper gives an empty list instead of an error. The loop passes each group's main filter
 * to MainFilterGraphQLModelConverter and sends a missing group or main filter, and any
 * GraphSearchException thrown by conversion, to GraphSearchErrorReporter. getInstance lazily
 * builds one shared instance with double-checked locking on a volatile field, creating it inside
 * the injector's singleton scope from the application injector.
 */
package com.facebook.search.filters;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.MainFilter;
import com.facebook.search.model.converter.MainFilterGraphQLModelConverter;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryMainFilterFragment;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryNeedleFilters;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryTopFilters;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns the filter lists of a search query (top filters, needle filters) into MainFilters. A
 * filter that can't be converted is reported and left out; the others are kept in order.
 */
@Singleton
public class MainFiltersListGraphQLModelConverter {
  /**
   * volatile makes the double-checked locking in getInstance see a fully constructed instance from
   * any thread.
   */
  private static volatile MainFiltersListGraphQLModelConverter instance;

  private final MainFilterGraphQLModelConverter mainFilterConverter;
  private final GraphSearchErrorReporter errorReporter;

  @Inject
  public MainFiltersListGraphQLModelConverter(
      MainFilterGraphQLModelConverter mainFilterConverter,
      GraphSearchErrorReporter errorReporter) {
    this.mainFilterConverter = mainFilterConverter;
    this.errorReporter = errorReporter;
  }

  /**
   * With a null injector and no instance built yet, this returns null.
   */
  public static MainFiltersListGraphQLModelConverter getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MainFiltersListGraphQLModelConverter.class) {
        // Checked again under the lock because another thread may have built the instance while
        // this one waited.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The current scope state is saved so the outer finally can restore it.
          byte savedState = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Dependencies come from the application injector while the singleton scope is
              // entered.
              InjectorLike scoped = injector.getApplicationInjector();
              instance = new MainFiltersListGraphQLModelConverter(
                  MainFilterGraphQLModelConverter.getInstance(scoped),
                  GraphSearchErrorReporter.getInstance(scoped));
            } finally {
              // The finally blocks unwind in reverse order of entry, restoring both scopes even if
              // construction throws.
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return instance;
  }

  public final ImmutableList<MainFilter> convert(
      @Nullable FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryTopFilters topFilters) {
    return topFilters == null ? ImmutableList.<MainFilter>of() : convert(topFilters.getTopFilters());
  }

  public final ImmutableList<MainFilter> convert(
      @Nullable FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryNeedleFilters needleFilters) {
    return needleFilters == null
        ? ImmutableList.<MainFilter>of()
        : convert(needleFilters.getNeedleFilters());
  }

  private ImmutableList<MainFilter> convert(
      List<? extends FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryMainFilterFragment> filters) {
    ImmutableList.Builder<MainFilter> builder = ImmutableList.builder();
    // For example, with three groups where the second lacks a main filter, one error is reported
    // and a two-item list of the first and third filters is returned, in that order.
    for (FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryMainFilterFragment filter : filters) {
      if (filter == null || filter.getMainFilter() == null) {
        errorReporter.report(GraphSearchError.MAIN_FILTER_MISSING, "Filter group without a main filter");
        continue;
      }
      try {
        builder.add(mainFilterConverter.fromFilter(filter.getMainFilter()));
      } catch (GraphSearchException e) {
        // Only GraphSearchException is caught; any other exception stops the loop and leaves
        // convert.
        errorReporter.report(e);
      }
    }
    return builder.build();
  }
}
