/*
 * Postpones DeltaContactFetchHandler.getInstance until the first get, and runs it under the
 * injector scope and ScopeSet value that were current when the wrapper was built. The first
 * successful call stores the handler and clears scopedInjector. From then on, scopedInjector being
 * null acts as the done flag, so later calls return the stored handler without taking the lock.
 */
package com.facebook.contacts.protocol.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaContactFetchHandler__com_facebook_contacts_protocol_sync_delta_handler_DeltaContactFetchHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaContactFetchHandler> {
  private final InjectorLike injector;

  private @Nullable volatile ScopeAwareInjector scopedInjector;
  private DeltaContactFetchHandler instance;
  private final byte scopeId;

  public Lazy_DeltaContactFetchHandler__com_facebook_contacts_protocol_sync_delta_handler_DeltaContactFetchHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopedInjector = injector.getInjector().getScopeAwareInjector();
    scopeId = ScopeSet.get().getScope();
  }

  public DeltaContactFetchHandler getInstance() {
    if (scopedInjector != null) {
      synchronized(this) {
        if (scopedInjector != null) {
          final ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector scopedInjector = this.scopedInjector;
          final ScopeSet scopeSet = ScopeSet.get();

          final byte previousScopeSet = scopeSet.enterScope(scopeId);
          final Object scopedState = scopedInjector.enterScope();

          try {
            this.instance = DeltaContactFetchHandler.getInstance(injector);
            // instance is written before the volatile scopedInjector is cleared, so a thread that
            // reads null above also sees the stored handler. If getInstance throws, scopedInjector
            // stays set and the next call tries again.
            this.scopedInjector = null;
          } finally {
            scopedInjector.exitScope(scopedState);
            scopeSet.exitScope(previousScopeSet);
          }
        }
      }
    }

    return this.instance;
  }

  @Override
  public DeltaContactFetchHandler get() {
  	return this.getInstance();
  }
}
