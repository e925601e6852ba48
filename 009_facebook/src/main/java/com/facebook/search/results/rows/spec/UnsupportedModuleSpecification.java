/*
 * Application-wide singleton. In internal builds it wraps any module fragment in a placeholder
 * unsupported feed unit; in other builds it yields an empty list. Those units are rendered with
 * the unsupported section group. getInstance creates the one instance lazily, in singleton scope,
 * from the application injector.
 */
package com.facebook.search.results.rows.spec;

import com.facebook.common.build.BuildConstants;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.results.rows.model.SearchResultsUnsupportedFeedUnit;
import com.facebook.search.results.rows.sections.unsupported.UnsupportedModuleSectionGroup;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnsupportedModuleSpecification implements ModuleSpecification {
  /**
   * Volatile so the double-checked read in getInstance sees a fully built instance. Stays null
   * until getInstance is called with a non-null injector.
   */
  private static volatile UnsupportedModuleSpecification INSTANCE;
  private final GroupPartDefinition unsupportedPartDefinition;

  private static UnsupportedModuleSpecification createInstance(InjectorLike injectorLike) {
    return new UnsupportedModuleSpecification(UnsupportedModuleSectionGroup.getInstance(injectorLike));
  }

  @Inject
  public UnsupportedModuleSpecification(UnsupportedModuleSectionGroup unsupportedModuleSectionGroup) {
    this.unsupportedPartDefinition = unsupportedModuleSectionGroup;
  }

  @Override
  public final ImmutableList createFeedUnits(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    // The fragment is not inspected. In an internal build, each call yields exactly one unit,
    // whatever the fragment's role or style.
    return BuildConstants.isInternalBuild() ? ImmutableList.of(new SearchResultsUnsupportedFeedUnit(moduleFragment)) : ImmutableList.of();
  }

  /**
   * With a null injector and no instance yet, this returns null and caches nothing, so a later
   * call with an injector can still create the instance.
   */
  public static UnsupportedModuleSpecification getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (UnsupportedModuleSpecification.class) {
        if (INSTANCE == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // Construction uses the application injector inside singleton scope, so the instance
            // does not depend on the caller's context.
            byte scopeEntry = scopeSet.enterSingletonScope();
            try {
              InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                INSTANCE = createInstance(injector.getApplicationInjector());
              } finally {
                // Pops the singleton scope even if construction throws, before the outer scope is
                // left.
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(scopeEntry);
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object item) {
    return item instanceof SearchResultsUnsupportedFeedUnit ? this.unsupportedPartDefinition : null;
  }
}
