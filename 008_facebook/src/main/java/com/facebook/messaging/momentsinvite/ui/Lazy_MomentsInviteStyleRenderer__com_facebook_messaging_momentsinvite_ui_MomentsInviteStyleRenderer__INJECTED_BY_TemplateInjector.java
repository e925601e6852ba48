/*
 * Holds back construction of a MomentsInviteStyleRenderer until get() is first called, then hands
 * out that one instance each time. The scope-aware injector and the current scope handle are saved
 * at construction. The first get() enters the saved scope, builds the renderer through the
 * scope-unaware injector, and clears scopedInjector to mark the work as done.
 */
package com.facebook.messaging.momentsinvite.ui;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

public class Lazy_MomentsInviteStyleRenderer__com_facebook_messaging_momentsinvite_ui_MomentsInviteStyleRenderer__INJECTED_BY_TemplateInjector
    implements com.facebook.inject.Lazy<com.facebook.messaging.momentsinvite.ui.MomentsInviteStyleRenderer> {

  private final com.facebook.inject.InjectorLike injector;
  private final byte scopeHandle;
  private com.facebook.messaging.momentsinvite.ui.MomentsInviteStyleRenderer instance;
  /**
   * Becomes null once the renderer is built. It is volatile so that the lock-free test in
   * loadInstance sees the change.
   */
  @Nullable
  private volatile com.facebook.inject.ScopeAwareInjector scopedInjector;

  @Override
  public com.facebook.messaging.momentsinvite.ui.MomentsInviteStyleRenderer get() {
    return loadInstance();
  }

  public Lazy_MomentsInviteStyleRenderer__com_facebook_messaging_momentsinvite_ui_MomentsInviteStyleRenderer__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeHandle = com.facebook.inject.ScopeSet.get().getScope();
  }

  private com.facebook.messaging.momentsinvite.ui.MomentsInviteStyleRenderer loadInstance() {
    // The outer test skips locking after the first build; the inner one keeps a thread that waited
    // on the lock from building again.
    if (scopedInjector != null) {
      synchronized (this) {
        if (scopedInjector != null) {
          /**
           * We need to initialize {@link com.facebook.messaging.momentsinvite.ui.MomentsInviteStyleRenderer} unwrapped within the scope. 
           */
          com.facebook.inject.ScopeUnawareInjector injectorUnawarelyLike = injector.getInjector().getScopeUnawareInjector();
          com.facebook.inject.ScopeAwareInjector scopedInjectorLike = scopedInjector;
          com.facebook.inject.ScopeSet scopeSet = com.facebook.inject.ScopeSet.get();
          byte oldScopes = scopeSet.enterScope(scopeHandle);
          Object objectToUse = scopedInjectorLike.enterScope();
          try {
            instance = 
                com.facebook.messaging.momentsinvite.ui.MomentsInviteStyleRenderer.fromInjector(injectorUnawarelyLike)
                
            ;
            // Set to null only after instance is assigned, so the volatile write publishes it. A
            // throwing fromInjector leaves the field set, so a later get() retries.
            scopedInjector = null;
          } finally {
            // Undoes both scope entries even when construction throws, the newer entry first.
            scopedInjectorLike.exitScope(objectToUse);
            scopeSet.exitScope(oldScopes);
          }
        }
      }
    }
    return instance;
  }
}
