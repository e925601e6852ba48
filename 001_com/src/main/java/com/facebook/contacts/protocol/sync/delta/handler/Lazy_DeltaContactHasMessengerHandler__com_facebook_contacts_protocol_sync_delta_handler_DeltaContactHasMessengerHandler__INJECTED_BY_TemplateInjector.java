/*
 * Postpones DeltaContactHasMessengerHandler.getInstance until the first get, and runs it under the
 * injector scope and ScopeSet value captured at construction. After one successful call, the
 * handler is kept in instance and scopedInjector is set to null. Later calls then skip the lock
 * and the scoped lookup entirely.
 */
package com.facebook.contacts.protocol.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaContactHasMessengerHandler__com_facebook_contacts_protocol_sync_delta_handler_DeltaContactHasMessengerHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaContactHasMessengerHandler> {
  private final InjectorLike injector;

  private @Nullable volatile ScopeAwareInjector scopedInjector;
  private DeltaContactHasMessengerHandler instance;
  private final byte scopeId;

  public Lazy_DeltaContactHasMessengerHandler__com_facebook_contacts_protocol_sync_delta_handler_DeltaContactHasMessengerHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopedInjector = injector.getInjector().getScopeAwareInjector();
    // Records the ScopeSet value at construction, so the deferred lookup runs under that scope
    // rather than under whatever scope the caller of get is in.
    scopeId = ScopeSet.get().getScope();
  }

  public DeltaContactHasMessengerHandler getInstance() {
    if (scopedInjector != null) {
      synchronized(this) {
        if (scopedInjector != null) {
          final ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector scopedInjector = this.scopedInjector;
          final ScopeSet scopeSet = ScopeSet.get();

          // The two scopes are entered here and restored in the finally in reverse order, so the
          // calling thread's scope state is unchanged whether or not the lookup throws.
          final byte previousScopeSet = scopeSet.enterScope(scopeId);
          final Object scopedState = scopedInjector.enterScope();

          try {
            this.instance = DeltaContactHasMessengerHandler.getInstance(injector);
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
  public DeltaContactHasMessengerHandler get() {
  	return this.getInstance();
  }
}
