/*
 * Provider that calls SetCoverPhotoMethod.getInstance() on each get and keeps no reference to the
 * result itself.
 */
package com.facebook.timeline.profilepiccoverphotoupload;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_SetCoverPhotoMethod__com_facebook_timeline_profilepiccoverphotoupload_SetCoverPhotoMethod__INJECTED_BY_TemplateInjector implements Provider<SetCoverPhotoMethod> {

  @Override
  public SetCoverPhotoMethod get() {
    return createMethod();
  }

  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_SetCoverPhotoMethod__com_facebook_timeline_profilepiccoverphotoupload_SetCoverPhotoMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = null;
  }

  /**
   * The constructor always sets scopeAwareInjector to null, so the else branch runs and
   * getInstance is called without entering a scope here. The scoped branch would enter a scope
   * around the same call and exit it in finally.
   */
  private SetCoverPhotoMethod createMethod() {
        this.injector.getInjector().getScopeUnawareInjector();
        if (scopeAwareInjector != null) {
            Object restoreState = scopeAwareInjector.enterScope();
            try {
              return SetCoverPhotoMethod.getInstance();
            } finally {
              scopeAwareInjector.exitScope(restoreState);
            }
        } else {
          return SetCoverPhotoMethod.getInstance();
        }
    }

}
