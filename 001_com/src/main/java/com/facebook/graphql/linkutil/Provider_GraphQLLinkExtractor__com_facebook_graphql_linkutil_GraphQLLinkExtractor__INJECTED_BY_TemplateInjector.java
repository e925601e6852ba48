/*
 * Provider that creates GraphQLLinkExtractor objects from an injector. When built with injectLater
 * true, it captures a scope-aware injector and wraps each creation in enterScope and exitScope.
 * Otherwise, as getProvider builds it, it creates the extractor directly. Each get returns a new
 * extractor, since getInstance does not cache.
 */
package com.facebook.graphql.linkutil;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector implements Provider<GraphQLLinkExtractor> {

  private final InjectorLike injector;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(InjectorLike inj, boolean injectLater) {
    this.injector = inj;
    if (injectLater) {
      this.scopeAwareInjector = inj.getInjector().getScopeAwareInjector();
    }
    else {
      this.scopeAwareInjector = null;
    }
  }

  @Override
  public GraphQLLinkExtractor get() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    // exitScope runs in finally, so the scope is left even if creation throws.
    if (scopeAwareInjector != null) {
      ScopeAwareInjector foreachLimiter = scopeAwareInjector;
      Object scopeState = foreachLimiter.enterScope();
      try {
        return GraphQLLinkExtractor.getInstance(injector);
      }
      finally {
        foreachLimiter.exitScope(scopeState);
      }
    }
    else {
      return GraphQLLinkExtractor.getInstance(injector);
    }
  }
}
