/*
 * Singleton registry listing the search quick experiments. getSpecifications returns an immutable
 * set of eight specifications, each pairing a name string with an experiment class of this
 * package. getInstance creates the shared holder lazily, using the same double-checked locking and
 * nested scope entry as the other singleton experiments here.
 */
package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Search QE Specifications. Guaranteed to not return null or be empty.
 */
@Singleton
public class SearchQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

  private static SearchQuickExperimentSpecificationHolder createInstance() {
    return new SearchQuickExperimentSpecificationHolder();
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    // A new ImmutableSet is built on each call from eight builder chains. Each chain sets a name
    // and an experiment class before calling build(), so changing a name string changes which name
    // that class is paired with.
    return ImmutableSet.of(
      QuickExperimentSpecification.newBuilder().setName("a_search_2015_02_12").setExperimentClass(SearchQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("android_search_qr_code_link_japan_scoped_qe").setExperimentClass(SearchQRCodePromoExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("saved_for_later_search_integration").setExperimentClass(SavedSearchIntegrationQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("keyword_search_2015_02_26").setExperimentClass(KeywordSearchQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("post_search_2015_01_29").setExperimentClass(PostSearchQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("android_recent_search_cache").setExperimentClass(RecentSearchCacheQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("search_typeahead_bootstrap_02_12_15").setExperimentClass(BootstrapQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("search_typeahead_network_retry").setExperimentClass(NetworkRetryQuickExperiment.class).build());
  }

  /**
   * Holds the shared holder once created; it is volatile so that the unlocked read in getInstance
   * sees a fully built object.
   */
  private static volatile SearchQuickExperimentSpecificationHolder $ul_INSTANCE;

  public static SearchQuickExperimentSpecificationHolder getInstance(@Nullable final InjectorLike injector) {
    if ($ul_INSTANCE == null) {
      synchronized (SearchQuickExperimentSpecificationHolder.class) {
        // Passing a null injector before the holder exists leaves it uncreated and returns null.
        if ($ul_INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopes = scopeSet.enterSingletonScope();
          try {
            // The instance is created inside the singleton scope.
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            // Both scopes are left in finally blocks in reverse order of entry, so a failure
            // inside createInstance still restores the thread's earlier scopes.
            try {
              injector.getApplicationInjector();
              $ul_INSTANCE = createInstance();
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(oldScopes);
          }
        }
      }
    }
    return $ul_INSTANCE;
  }

  @Inject
  public SearchQuickExperimentSpecificationHolder() {
  }
}
