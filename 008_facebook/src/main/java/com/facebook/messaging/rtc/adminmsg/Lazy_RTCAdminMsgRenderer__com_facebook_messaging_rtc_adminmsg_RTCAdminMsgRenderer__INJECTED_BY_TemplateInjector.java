/*
 * Defers creating the renderer until get is first called, then caches it. The constructor captures
 * the current scope key and the scope-aware injector. resolveRenderer re-enters that scope, builds
 * the renderer through the scope-unaware injector and clears the scope-aware field, which doubles
 * as the "not yet resolved" flag.
 */
package com.facebook.messaging.rtc.adminmsg;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_RTCAdminMsgRenderer__com_facebook_messaging_rtc_adminmsg_RTCAdminMsgRenderer__INJECTED_BY_TemplateInjector implements Lazy<RTCAdminMsgRenderer> {

  @Override
  public RTCAdminMsgRenderer get() {
    return resolveRenderer();
  }

  private final byte scopeKey;

  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private RTCAdminMsgRenderer instance;

  public Lazy_RTCAdminMsgRenderer__com_facebook_messaging_rtc_adminmsg_RTCAdminMsgRenderer__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeKey = ScopeSet.get().getScope();
  }

  private RTCAdminMsgRenderer resolveRenderer() {
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        if (this.scopeAwareInjector != null) {
          final ScopeUnawareInjector cached = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          final byte oldScopeKey = scopeSet.enterScope(this.scopeKey);
          Object state = scopeAwareInjector.enterScope();
          try {
            this.instance = com.facebook.messaging.rtc.adminmsg.RTCAdminMsgRenderer.getInstance(cached);
            // Cleared only after instance is written, so a thread that reads null here also sees
            // the renderer; if getInstance throws, this stays set and the next get retries.
            this.scopeAwareInjector = null;
          } finally {
            scopeAwareInjector.exitScope(state);
            scopeSet.exitScope(oldScopeKey);
          }
        }
      }
    }
    return instance;
  }

}
