/*
 * Maps each search-results tab to its fragment spec, built once as a singleton from eight injected
 * specs. Each spec's own getTab supplies its key, so the mapping is fixed when the registry is
 * made and never changes afterward.
 */
package com.facebook.search.results.fragment.spec;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.results.fragment.tabs.SearchResultsTab;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps track of all specs for GraphSearchResultFragments.
 */
@Singleton
public class GraphSearchResultFragmentSpecificationRegistry {
  /**
   * Raw type, so callers of getSpecification get an unparameterized specification.
   */
  private final ImmutableMap<SearchResultsTab, GraphSearchResultFragmentSpecification>
      specsByTab;

  @Inject
  public GraphSearchResultFragmentSpecificationRegistry(
      AppsFragmentSpec appsFragmentSpec,
      GroupsFragmentSpec groupsFragmentSpec,
      PagesFragmentSpec pagesFragmentSpec,
      PeopleFragmentSpec peopleFragmentSpec,
      PlacesFragmentSpec placesFragmentSpec,
      TopFragmentSpec topFragmentSpec,
      PhotosFragmentSpec photosFragmentSpec,
      EventsFragmentSpec eventsFragmentSpec) {
    // ImmutableMap.Builder.build throws IllegalArgumentException on duplicate keys, so every spec
    // must report a distinct tab or construction fails.
    this.specsByTab =
        ImmutableMap.<SearchResultsTab, GraphSearchResultFragmentSpecification>builder()
            .put(appsFragmentSpec.getTab(), appsFragmentSpec)
            .put(groupsFragmentSpec.getTab(), groupsFragmentSpec)
            .put(pagesFragmentSpec.getTab(), pagesFragmentSpec)
            .put(peopleFragmentSpec.getTab(), peopleFragmentSpec)
            .put(placesFragmentSpec.getTab(), placesFragmentSpec)
            .put(topFragmentSpec.getTab(), topFragmentSpec)
            .put(photosFragmentSpec.getTab(), photosFragmentSpec)
            .put(eventsFragmentSpec.getTab(), eventsFragmentSpec)
            .build();
  }

  public final GraphSearchResultFragmentSpecification getSpecification(SearchResultsTab tab) {
    // Returns null for any tab that none of the eight specs reports.
    return specsByTab.get(tab);
  }

  /**
   * Volatile to make the double-checked null test read a fully constructed registry.
   */
  private static volatile GraphSearchResultFragmentSpecificationRegistry sInstance = null;


  public static GraphSearchResultFragmentSpecificationRegistry getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (GraphSearchResultFragmentSpecificationRegistry.class) {
        // The recheck under the class lock keeps creation to one thread; if the injector is null
        // nothing is cached, so a later call with an injector can still build it.
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScope = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }
    }
    return sInstance;
  }

  private static GraphSearchResultFragmentSpecificationRegistry createInstance(InjectorLike injector) {
    // Each spec comes from its own getInstance with the application injector, so any already-built
    // spec singleton is reused and missing ones are created here.
    return new GraphSearchResultFragmentSpecificationRegistry(
        AppsFragmentSpec.getInstance(injector),
        GroupsFragmentSpec.getInstance(injector),
        PagesFragmentSpec.getInstance(injector),
        PeopleFragmentSpec.getInstance(injector),
        PlacesFragmentSpec.getInstance(injector),
        TopFragmentSpec.getInstance(injector),
        PhotosFragmentSpec.getInstance(injector),
        EventsFragmentSpec.getInstance(injector));
  }

}
