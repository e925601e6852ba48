/*
 * Lazy holder that creates one GraphQLLinkExtractor on the first get and returns that same object
 * afterwards. The constructor records the current scope-set key and scope-aware injector, so the
 * later creation runs under those scopes.
 */
package com.facebook.graphql.linkutil;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector implements Lazy<GraphQLLinkExtractor> {

  private GraphQLLinkExtractor instance;

  private final InjectorLike injector;

  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;

  private final byte scopeSetKey;

  public Lazy_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(InjectorLike inj) {
    this.injector = inj;
    this.scopeAwareInjector = inj.getInjector().getScopeAwareInjector();
    scopeSetKey = ScopeSet.get().getScope();
  }

  @Override
  public GraphQLLinkExtractor get() {
    if ((scopeAwareInjector != null)) {
      synchronized (this) {
        // Rechecked under the lock, so two racing threads create only one instance.
        if ((scopeAwareInjector != null)) {
          ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector foreachLimiter = scopeAwareInjector;
          ScopeSet foreachScopeSet = ScopeSet.get();
          // The scopes recorded at construction are entered here and exited in reverse order in
          // the finally block.
          byte oldScopeSet = foreachScopeSet.enterScope(scopeSetKey);
          Object scopeState = foreachLimiter.enterScope();
          try {
            this.instance = GraphQLLinkExtractor.getInstance(injector);
            // Cleared only after getInstance returns, so a creation that throws leaves the holder
            // unset and the next get retries.
            scopeAwareInjector = null;
          }
          finally {
            foreachLimiter.exitScope(scopeState);
            foreachScopeSet.exitScope(oldScopeSet);
          }
        }
      }
    }
    return instance;
  }
}
