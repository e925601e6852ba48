/*
 * Maps each keyword search tab type to the spec that builds that tab's fragment and query. The
 * registry itself is a lazily created singleton. Creating it first fetches the singleton spec of
 * each of the eight tabs from the same injector, then indexes each spec under the tab type it
 * reports. Callers then look up a tab's spec with getSpec.
 */
package com.facebook.search.keyword.fragmentspec;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.KeywordSearchTabType;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphSearchResultFragmentSpecificationRegistry {
  /**
   * volatile to support the double-checked locking in getInstance.
   */
  private static volatile GraphSearchResultFragmentSpecificationRegistry instance;
  private final ImmutableMap<KeywordSearchTabType, GraphSearchResultFragmentSpecification> specsByTabType;

  private static GraphSearchResultFragmentSpecificationRegistry createInstance(InjectorLike injector) {
    // Each spec's own getInstance runs while the registry's singleton scope is already entered. A
    // spec that was created earlier is returned as is rather than rebuilt.
    return new GraphSearchResultFragmentSpecificationRegistry((AppsFragmentSpec) AppsFragmentSpec.getInstance(injector), (GroupsFragmentSpec) GroupsFragmentSpec.getInstance(injector), (PagesFragmentSpec) PagesFragmentSpec.getInstance(injector), (PeopleFragmentSpec) PeopleFragmentSpec.getInstance(injector), (PostsFragmentSpec) PostsFragmentSpec.getInstance(injector), (TopFragmentSpec) TopFragmentSpec.getInstance(injector), (PhotosFragmentSpec) PhotosFragmentSpec.getInstance(injector), (EventsFragmentSpec) EventsFragmentSpec.getInstance(injector));
  }

  public static GraphSearchResultFragmentSpecificationRegistry getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GraphSearchResultFragmentSpecificationRegistry.class) {
        // A null injector with no existing instance leaves the field unset, and null is returned.
        if (instance == null && injector != null) {
          // Create the singleton inside the injector's singleton scope.
          ScopeSet scopeSet = ScopeSet.get();
          // The previous scope state is kept so that the outer finally can restore it whether or
          // not creation succeeds.
          byte previousState = scopeSet.getScope();
          try {
            InjectorThreadStack stack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createInstance(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public GraphSearchResultFragmentSpecificationRegistry(AppsFragmentSpec appsFragmentSpec, GroupsFragmentSpec groupsFragmentSpec, PagesFragmentSpec pagesFragmentSpec, PeopleFragmentSpec peopleFragmentSpec, PostsFragmentSpec postsFragmentSpec, TopFragmentSpec topFragmentSpec, PhotosFragmentSpec photosFragmentSpec, EventsFragmentSpec eventsFragmentSpec)
  {
    // ImmutableMap.Builder.build throws IllegalArgumentException on duplicate keys. If two specs
    // reported the same tab type, construction would fail. The map keeps insertion order, from
    // Apps through Events.
    this.specsByTabType = ImmutableMap.<KeywordSearchTabType, GraphSearchResultFragmentSpecification>builder().put(appsFragmentSpec.getTabType(), appsFragmentSpec).put(groupsFragmentSpec.getTabType(), groupsFragmentSpec).put(pagesFragmentSpec.getTabType(), pagesFragmentSpec).put(peopleFragmentSpec.getTabType(), peopleFragmentSpec).put(postsFragmentSpec.getTabType(), postsFragmentSpec).put(topFragmentSpec.getTabType(), topFragmentSpec).put(photosFragmentSpec.getTabType(), photosFragmentSpec).put(eventsFragmentSpec.getTabType(), eventsFragmentSpec).build();
  }

  public final GraphSearchResultFragmentSpecification getSpec(KeywordSearchTabType tabType)
  {
    // Returns null for a tab type that none of the eight specs reported.
    return (GraphSearchResultFragmentSpecification)this.specsByTabType.get(tabType);
  }
}
