/*
 * Wraps any keyword search module fragment, unchanged, in a single KeywordSearchUnsupportedModule
 * and renders it with the injected unsupported module section group. Unlike the context-scoped
 * specs, it is an application singleton: getInstance builds it once inside the singleton scope
 * using the application injector, then returns the stored instance on later calls. The display
 * style is the unrecognized enum value and the role is NONE.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.model.KeywordSearchUnsupportedModule;
import com.facebook.search.keyword.rows.sections.unsupported.UnsupportedModuleSectionGroup;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnsupportedModuleSpecification implements ModuleSpecification {
  private final GroupPartDefinition groupPartDefinition;

  @Inject
  public UnsupportedModuleSpecification(UnsupportedModuleSectionGroup unsupportedModuleSectionGroup) {
    this.groupPartDefinition = unsupportedModuleSectionGroup;
  }

  @Override
  public final ImmutableList buildModules(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    // Always returns exactly one model, whatever the fragment contains.
    return ImmutableList.of(new KeywordSearchUnsupportedModule(moduleFragment));
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object model) {
    // Null for models of any other type and for null.
    return model instanceof KeywordSearchUnsupportedModule ? groupPartDefinition : null;
  }

  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return GraphQLGraphSearchResultsDisplayStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  @Override
  public final GraphQLGraphSearchResultRole getRole() {
    return GraphQLGraphSearchResultRole.NONE;
  }

  private static UnsupportedModuleSpecification createInstance(InjectorLike injector) {
    return new UnsupportedModuleSpecification(UnsupportedModuleSectionGroup.getInstance(injector));
  }

  // Returns the singleton instance, creating it on first use when an injector is given.
  public static UnsupportedModuleSpecification getInstance(@Nullable final InjectorLike injector) {
    // Double-checked locking, where the volatile field lets callers skip the class monitor after
    // creation.
    if (instance == null) {
      synchronized (UnsupportedModuleSpecification.class) {
        // With a null injector and no instance yet, nothing is created and null is returned.
        if (instance == null && injector != null) {
          com.facebook.inject.ScopeSet scopeSet = com.facebook.inject.ScopeSet.get();
          final byte savedScopes = scopeSet.enterSingletonScope();
          try {
            com.facebook.inject.InjectorThreadStack threadStack = injector.getInstance(com.facebook.inject.SingletonScope.class).enterScope();
            try {
              // Built from the application injector, not from the one passed in, while the
              // singleton scope is entered.
              instance = createInstance(injector.getApplicationInjector());
            }
            finally {
              // Both scopes are exited in finally blocks, innermost first, so a failed
              // construction leaves instance null and the next call tries again.
              com.facebook.inject.SingletonScope.exitScope(threadStack);
            }
          }
          finally {
            scopeSet.exitScope(savedScopes);
          }
        }
      }
    }
    return instance;
  }
  private static volatile UnsupportedModuleSpecification instance = null;
}
