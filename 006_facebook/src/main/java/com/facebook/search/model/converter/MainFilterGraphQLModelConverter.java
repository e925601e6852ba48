/*
 * Builds a MainFilter from the GraphQL filter fields: its identity, title, type, selected value,
 * choices and custom value. It depends on the filter-value and custom-value converters, which
 * getInstance obtains through their own getInstance calls with the same injector, so creating this
 * singleton also creates those two. Validation is strict: a missing required field or any invalid
 * nested value throws, and no MainFilter is returned.
 */
package com.facebook.search.model.converter;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.facebook.search.model.MainFilter$Builder;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MainFilterGraphQLModelConverter {
  private final FilterValueGraphQLModelConverter filterValueConverter;
  private final CustomFilterValueGraphQLModelConverter customFilterValueConverter;
  private static volatile MainFilterGraphQLModelConverter INSTANCE;

  @Inject
  public MainFilterGraphQLModelConverter(
      FilterValueGraphQLModelConverter filterValueConverter,
      CustomFilterValueGraphQLModelConverter customFilterValueConverter) {
    this.filterValueConverter = filterValueConverter;
    this.customFilterValueConverter = customFilterValueConverter;
  }

  /**
   * Required fields are checked in the order id, text, name, so the first missing one decides the
   * message. Text maps to the title and name maps to the type.
   */
  public final MainFilter fromFilter(
      FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields filter) throws GraphSearchException {
    if (filter == null) {
      throw new GraphSearchException(GraphSearchError.BAD_FILTER, "Got null fromFilter!");
    }
    MainFilter$Builder builder = MainFilter.newBuilder();
    if (Strings.isNullOrEmpty(filter.getId())) {
      throw new GraphSearchException(GraphSearchError.BAD_FILTER, "Got null or invalid Id!");
    }
    builder.setId(filter.getId());
    if (Strings.isNullOrEmpty(filter.getText())) {
      throw new GraphSearchException(GraphSearchError.BAD_FILTER, "Got null or invalid Text!");
    }
    builder.setTitle(filter.getText());
    if (Strings.isNullOrEmpty(filter.getName())) {
      throw new GraphSearchException(GraphSearchError.BAD_FILTER, "Got null or invalid Name!");
    }
    builder.setType(filter.getName());
    // A current value that is present must itself be valid, because fromFragment throws on empty
    // text or an empty value.
    if (filter.getCurrentValue() != null) {
      builder.setSelectedValue(filterValueConverter.fromFragment(filter.getCurrentValue()));
    }
    if (filter.getSubtitle() != null) {
      builder.setSubtitle(filter.getSubtitle());
    }
    // The handle is copied even when it is null, unlike the subtitle, which is set only when
    // present.
    builder.setHandle(filter.getHandle());
    // Each node goes through the filter-value converter in list order, and one bad node throws out
    // of the loop and fails the whole filter. With no connection or no node list the values stay
    // unset, while an empty node list sets an empty ImmutableList.
    if (filter.getFilterValues() != null && filter.getFilterValues().getNodes() != null) {
      ImmutableList.Builder<FilterValue> arrayList = ImmutableList.builder();
      Iterator it = filter.getFilterValues().getNodes().iterator();
      while (it.hasNext()) {
        arrayList.add(filterValueConverter.fromFragment(
            (FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment) it.next()));
      }
      builder.setValues(arrayList.build());
    }
    // Custom-value conversion rejects only null, which this check already rules out.
    if (filter.getCustomValue() != null) {
      builder.setCustomValue(customFilterValueConverter.fromModel(filter.getCustomValue()));
    }
    return builder.build();
  }

  public static MainFilterGraphQLModelConverter getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (MainFilterGraphQLModelConverter.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedState = scopeSet.getScope();
          try {
            SingletonScope singletonScope =
                injector.getInstance(SingletonScope.class);
            InjectorThreadStack enterScope = singletonScope.enterScope();
            try {
              INSTANCE = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope(enterScope);
            }
          } finally {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return INSTANCE;
  }

  /**
   * Called while this class's lock is held and inside the singleton scope. The nested getInstance
   * calls take their own class locks and return an existing instance if one is already built.
   */
  private static MainFilterGraphQLModelConverter createInstance(InjectorLike injector) {
    return new MainFilterGraphQLModelConverter(
        FilterValueGraphQLModelConverter.getInstance(injector),
        CustomFilterValueGraphQLModelConverter.getInstance(injector));
  }
}
