/*
 * Maps each keyword search tab type to the spec that builds and binds that tab's fragment. The
 * constructor receives every spec singleton plus the search config and picks, once, which specs to
 * register; getSpecification then looks a tab type up in that fixed map. createInstance obtains
 * each spec through its own getInstance, with the same injector, before it builds the registry.
 */
package com.facebook.search.keyword.fragmentspec;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.keyword.KeywordSearchTabType;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registry for {@link GraphSearchResultFragmentSpecification}.
 *
 * To add a fragment specification, implement GraphSearchResultFragmentSpecification and add a
 * mapping for it in this class.
 */
@Singleton
public class GraphSearchResultFragmentSpecificationRegistry {

  private static volatile GraphSearchResultFragmentSpecificationRegistry _UL_INSTANCE = null;

  /**
   * Keyed by the tab type each spec reports, not by the parameter it arrived in; the map is
   * immutable, so the set of tabs cannot change after construction.
   */
  private final ImmutableMap<KeywordSearchTabType, GraphSearchResultFragmentSpecification>
      specsByTabType;

  @SuppressWarnings("unchecked")
  @Inject
  public GraphSearchResultFragmentSpecificationRegistry(
      KeywordSearchConfig searchConfig,
      AppsFragmentSpec appsSpec,
      GroupsFragmentSpec groupsSpec,
      PagesFragmentSpec pagesSpec,
      PeopleFragmentSpec peopleSpec,
      PostsFragmentSpec postsSpec,
      TopFragmentSpec topSpec,
      PhotosFragmentSpec photosSpec,
      EventsFragmentSpec eventsSpec) {
    // In this configuration only the top tab is registered.
    if (searchConfig.isTopTabOnly()) {
      specsByTabType = ImmutableMap
          .<KeywordSearchTabType, GraphSearchResultFragmentSpecification>builder()
          .put(topSpec.getTabType(), topSpec)
          .build();
    } else {
      // ImmutableMap.Builder rejects duplicate keys when build is called, so two specs that report
      // the same tab type would make the constructor throw IllegalArgumentException. The full map
      // holds eight entries.
      specsByTabType = ImmutableMap
          .<KeywordSearchTabType, GraphSearchResultFragmentSpecification>builder()
          .put(appsSpec.getTabType(), appsSpec)
          .put(groupsSpec.getTabType(), groupsSpec)
          .put(pagesSpec.getTabType(), pagesSpec)
          .put(peopleSpec.getTabType(), peopleSpec)
          .put(postsSpec.getTabType(), postsSpec)
          .put(topSpec.getTabType(), topSpec)
          .put(photosSpec.getTabType(), photosSpec)
          .put(eventsSpec.getTabType(), eventsSpec)
        .build();
    }
  }

  public static GraphSearchResultFragmentSpecificationRegistry getInstance(
      @Nullable InjectorLike injector) {
    if (_UL_INSTANCE == null) {
      synchronized (GraphSearchResultFragmentSpecificationRegistry.class) {
        // Same double-checked locking as the spec classes: once the instance is built, the
        // unlocked read of the volatile field skips the lock, and a null injector with no instance
        // yet returns null.
        if (_UL_INSTANCE == null && injector != null) {
          ScopeSet $ul_scopeSet = ScopeSet.get();
          byte $ul_prevScopeState = $ul_scopeSet.getScope();
          try {
            // createInstance runs inside the singleton scope, and each spec's getInstance called
            // from it enters and leaves that scope again around its own creation.
            InjectorThreadStack $ul_injectorThreadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              _UL_INSTANCE = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope($ul_injectorThreadStack);
            }
          } finally {
            $ul_scopeSet.exitScope($ul_prevScopeState);
          }
        }
      }
    }
    return _UL_INSTANCE;
  }

  private static GraphSearchResultFragmentSpecificationRegistry createInstance(
      InjectorLike injector) {
    return new GraphSearchResultFragmentSpecificationRegistry(KeywordSearchConfigMethodAutoProvider.getConfig(injector), AppsFragmentSpec.getInstance(injector), GroupsFragmentSpec.getInstance(injector), PagesFragmentSpec.getInstance(injector), PeopleFragmentSpec.getInstance(injector), PostsFragmentSpec.getInstance(injector), TopFragmentSpec.getInstance(injector), PhotosFragmentSpec.getInstance(injector), EventsFragmentSpec.getInstance(injector));
  }

  public final GraphSearchResultFragmentSpecification getSpecification(KeywordSearchTabType tabType) {
    // Returns null for a tab type missing from the map, for example any tab other than the top tab
    // when the config is set to top tab only.
    return (GraphSearchResultFragmentSpecification) this.specsByTabType.get(tabType);
  }
}
