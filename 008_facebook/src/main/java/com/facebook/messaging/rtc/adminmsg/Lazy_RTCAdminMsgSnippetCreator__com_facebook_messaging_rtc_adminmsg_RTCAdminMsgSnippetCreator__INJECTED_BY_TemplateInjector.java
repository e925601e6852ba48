/*
 * Lazily produces and caches a snippet creator. The constructor captures the scope at construction
 * time. On the first get it enters that scope, calls the static factory and clears the scope-aware
 * injector field to mark the value as resolved, so later calls return the cached instance without
 * locking.
 */
package com.facebook.messaging.rtc.adminmsg;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_RTCAdminMsgSnippetCreator__com_facebook_messaging_rtc_adminmsg_RTCAdminMsgSnippetCreator__INJECTED_BY_TemplateInjector implements Lazy<RTCAdminMsgSnippetCreator> {

  @Override
  public RTCAdminMsgSnippetCreator get() {
    return resolveSnippetCreator();
  }

  private final byte scopeKey;

  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private RTCAdminMsgSnippetCreator instance;

  public Lazy_RTCAdminMsgSnippetCreator__com_facebook_messaging_rtc_adminmsg_RTCAdminMsgSnippetCreator__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeKey = ScopeSet.get().getScope();
  }

  private RTCAdminMsgSnippetCreator resolveSnippetCreator() {
    // Double-checked: the outer test avoids locking once the value is resolved, and the inner test
    // stops a second thread from creating another instance after it waits on the lock.
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        if (this.scopeAwareInjector != null) {
          this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          final byte oldScopeKey = scopeSet.enterScope(this.scopeKey);
          Object state = scopeAwareInjector.enterScope();
          try {
            this.instance = com.facebook.messaging.rtc.adminmsg.RTCAdminMsgSnippetCreator.getInstance();
            this.scopeAwareInjector = null;
          } finally {
            // Runs even when creation throws, undoing the injector scope first and then restoring
            // the previous scope key.
            scopeAwareInjector.exitScope(state);
            scopeSet.exitScope(oldScopeKey);
          }
        }
      }
    }
    return instance;
  }

}
