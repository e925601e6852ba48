/*
 * Wraps ReportAAATuxActionMethod in a lazy holder that builds it on the first get or getInstance
 * call and returns that object on later calls. The scopes active at construction are stored and
 * re-entered for the build, which calls createInstance with the scope-unaware injector.
 */
package com.facebook.privacy.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ReportAAATuxActionMethod__com_facebook_privacy_protocol_ReportAAATuxActionMethod__INJECTED_BY_TemplateInjector implements Lazy<ReportAAATuxActionMethod> {
  private final InjectorLike injectorLike;
  /**
   * Not volatile; it is written before the volatile null store to scopeAwareInjector, and that
   * store publishes it to readers who see the null.
   */
  private ReportAAATuxActionMethod instance;
  private final byte scopeSetKey;

  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  @Override
  public ReportAAATuxActionMethod get() {
    return getInstance();
  }

  public Lazy_ReportAAATuxActionMethod__com_facebook_privacy_protocol_ReportAAATuxActionMethod__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    this.scopeSetKey = ScopeSet.get().getScope();
  }

  public ReportAAATuxActionMethod getInstance() {
    if (this.scopeAwareInjector != null) {
      synchronized(this) {
        if (this.scopeAwareInjector != null) {
          // Built once, inside the scopes captured when this lazy was created.
          ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector currentInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          // Returns the scopes that were active before, so the finally block can put them back.
          byte previousScopes = scopeSet.enterScope(this.scopeSetKey);
          Object token = currentInjector.enterScope();
          try {
            this.instance = ReportAAATuxActionMethod.createInstance(scopeUnawareInjector);
            // Setting this to null is the completion marker; it is skipped if createInstance
            // throws, which leaves the next call to retry.
            this.scopeAwareInjector = null;
          } finally {
            currentInjector.exitScope(token);
            scopeSet.exitScope(previousScopes);
          }
        }
      }
    }
    return this.instance;
  }
}
