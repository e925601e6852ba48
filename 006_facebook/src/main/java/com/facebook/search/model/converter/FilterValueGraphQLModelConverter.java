/*
 * Turns a GraphQL filter-value fragment into a FilterValue, requiring that both its display text
 * and its value are non-empty and copying the optional description and picture when they are
 * present. Failures surface as a GraphSearchException with BAD_FILTER, so the main filter
 * converter aborts a whole filter when one of its values is bad. getInstance lazily creates the
 * shared converter with the same double-checked pattern the other converters here use.
 */
package com.facebook.search.model.converter;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.FilterValue$Builder;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FilterValueGraphQLModelConverter {
  private static volatile FilterValueGraphQLModelConverter INSTANCE;

  @Inject
  public FilterValueGraphQLModelConverter() {
  }

  public static FilterValue fromFragment(
      FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment fragment) throws GraphSearchException {
    if (fragment == null) {
      throw new GraphSearchException(GraphSearchError.BAD_FILTER, "Got null fromFilterValue!");
    }
    FilterValue$Builder builder = FilterValue.newBuilder();
    // The text becomes the key and the value becomes the value. Both are required, and null and ""
    // fail the same way; when a check throws, the builder is simply discarded.
    if (Strings.isNullOrEmpty(fragment.getText())) {
      throw new GraphSearchException(GraphSearchError.BAD_FILTER, "Got null or invalid Text!");
    }
    builder.setKey(fragment.getText());
    if (Strings.isNullOrEmpty(fragment.getValue())) {
      throw new GraphSearchException(GraphSearchError.BAD_FILTER, "Got null or invalid Value!");
    }
    builder.setValue(fragment.getValue());
    builder.setSelected(fragment.isSelected());
    FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject valueObject =
        fragment.getValueObject();
    // The value object and its description or picture may each be absent. A missing part leaves
    // that builder field unset instead of failing, so a value object with a picture but no
    // description sets only the image URI.
    if (valueObject != null && valueObject.getDescription() != null) {
      builder.setDescription(valueObject.getDescription().getText());
    }
    if (valueObject != null && valueObject.getProfilePicture() != null) {
      builder.setImageUri(valueObject.getProfilePicture().getUri());
    }
    return builder.build();
  }

  public static FilterValueGraphQLModelConverter getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (FilterValueGraphQLModelConverter.class) {
        // The second null check under the lock stops two threads that both saw null from building
        // two instances. Scope state is saved first and restored in finally, even if construction
        // throws.
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedState = scopeSet.getScope();
          try {
            SingletonScope singletonScope =
                injector.getInstance(SingletonScope.class);
            InjectorThreadStack enterScope = singletonScope.enterScope();
            try {
              injector.getInjector();
              INSTANCE = createInstance();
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

  private static FilterValueGraphQLModelConverter createInstance() {
    return new FilterValueGraphQLModelConverter();
  }
}
