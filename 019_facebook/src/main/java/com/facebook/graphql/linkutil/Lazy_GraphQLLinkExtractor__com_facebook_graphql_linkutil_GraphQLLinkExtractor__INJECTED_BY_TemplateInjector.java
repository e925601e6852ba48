/*
 * Defers creating a GraphQLLinkExtractor until the first get, then builds it inside the scope that
 * was current when this wrapper was constructed and keeps it for later calls.
 */
package com.facebook.graphql.linkutil;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector
    implements Lazy<GraphQLLinkExtractor> {

  private GraphQLLinkExtractor instance;
  private final InjectorLike injector;
  private final byte scopeSetId;

  /**
   * Non-null until the instance is resolved; setting it to null marks resolution done, so later
   * calls skip the lock.
   */
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;

  @Override
  public final GraphQLLinkExtractor get() {
    return resolveInstance();
  }

  public Lazy_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeSetId = ScopeSet.get().getScope();
  }

  private GraphQLLinkExtractor resolveInstance() {
    if (scopeAwareInjector != null) {
      // Checked again under the lock so two threads racing past the first check build only one
      // instance.
      synchronized(this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopeSet = scopeSet.enterScope(scopeSetId);
          Object modContext = scopeAwareInjector.enterScope();
          try {
              instance = GraphQLLinkExtractor.getInstance(scopeUnawareInjector);
              // Cleared only after getInstance returns, so a throw leaves it set and the next get
              // tries again.
              this.scopeAwareInjector = null;
          } finally {
              // Scopes are left in reverse order of entry, even when resolution throws.
              scopeAwareInjector.exitScope(modContext);
              scopeSet.exitScope(oldScopeSet);
          }
        }
      }
    }
    return instance;
  }

}
