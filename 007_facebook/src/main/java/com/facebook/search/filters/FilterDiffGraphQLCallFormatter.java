/*
 * Turns changed filter diffs into JSON object strings, one per diff in input order. Each string
 * holds the filter type under name, an add or remove action, the filter handle and a value. One
 * instance is created lazily on the first getInstance call with a non-null injector, using
 * double-checked locking inside the singleton scope.
 */
package com.facebook.search.filters;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.model.MainFilter;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Formats a list of filter diffs as JSON strings to be sent for the GraphQL fetcher. Each
 * formatted diff holds the filter's name, the action ("add" or "remove"), its handle and value.
 */
@Singleton
public class FilterDiffGraphQLCallFormatter {

  @Inject
  public FilterDiffGraphQLCallFormatter() {}

  private static String getAction(FilterDiff filterDiff) {
    // Every diff passed in must be changed, or IllegalStateException is thrown; the list
    // FilterCollectionController.getFilterDiffs returns meets this.
    Preconditions.checkState(filterDiff.isChanged());
    // A null pending value means the user cleared the filter.
    return filterDiff.getValue() == null ? "remove" : "add";
  }

  private static String toGraphQLCall(FilterDiff filterDiff) {
    MainFilter mainFilter = filterDiff.getFilter();
    ObjectNode objectNode = new ObjectNode(JsonNodeFactory.instance);
    objectNode.put("name", mainFilter.getType());
    objectNode.put("action", getAction(filterDiff));
    String handle = mainFilter.getHandle();
    // A missing handle is written as an empty string rather than left out.
    objectNode.put("handle", handle == null ? "" : handle);
    // An add sends the new value. A remove sends the previous selection, which isChanged
    // guarantees is non-null when the pending value is null. For example, selected X with pending
    // null gives action remove and X's value.
    if (filterDiff.getValue() != null) {
      objectNode.put("value", filterDiff.getValue().getValue());
    } else {
      objectNode.put("value", mainFilter.getSelectedValue().getValue());
    }
    return objectNode.toString();
  }

  public final ImmutableList<String> toGraphQLCalls(List<FilterDiff> filterDiffs) {
    ImmutableList.Builder<String> builder = ImmutableList.builder();
    for (FilterDiff diff : filterDiffs) {
      builder.add(toGraphQLCall(diff));
    }
    return builder.build();
  }
  /**
   * Volatile so the unlocked null check sees a fully built instance.
   */
  private static volatile FilterDiffGraphQLCallFormatter instance = null;

  private static FilterDiffGraphQLCallFormatter createInstance() {
    return new FilterDiffGraphQLCallFormatter();
  }

  public static FilterDiffGraphQLCallFormatter getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (FilterDiffGraphQLCallFormatter.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.getScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectorThreadStack = scope.enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }
}
