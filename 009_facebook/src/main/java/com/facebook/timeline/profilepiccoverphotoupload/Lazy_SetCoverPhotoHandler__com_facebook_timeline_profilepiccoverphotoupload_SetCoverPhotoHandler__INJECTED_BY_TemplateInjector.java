/*
 * Holds off creating SetCoverPhotoHandler until get is first called, then keeps returning that one
 * instance. Creation happens inside the scope captured in the constructor.
 */
package com.facebook.timeline.profilepiccoverphotoupload;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_SetCoverPhotoHandler__com_facebook_timeline_profilepiccoverphotoupload_SetCoverPhotoHandler__INJECTED_BY_TemplateInjector implements Lazy<SetCoverPhotoHandler> {

  @Override
  public SetCoverPhotoHandler get() {
    return resolveHandler();
  }

  private SetCoverPhotoHandler handler;

  private final InjectorLike injector;
  /**
   * Null once the handler has been built. While it is non-null, resolveHandler checks it again
   * inside the lock, so concurrent first calls build only one handler.
   */
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeId;

  public Lazy_SetCoverPhotoHandler__com_facebook_timeline_profilepiccoverphotoupload_SetCoverPhotoHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    scopeId = ScopeSet.get().getScope();
  }

  private SetCoverPhotoHandler resolveHandler() {
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeInjector = scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          // Restores the scope set and the injector scope in the reverse order of entry, even when
          // creation fails. When getInstance throws, the field is not cleared and the next get
          // repeats the attempt.
          byte previousScope = scopeSet.enterScope(scopeId);
          Object restoreState = scopeInjector.enterScope();
          try {
            handler = SetCoverPhotoHandler.getInstance(scopeUnawareInjector);
            scopeAwareInjector = null;
          } finally {
            scopeInjector.exitScope(restoreState);
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return handler;
  }

}
