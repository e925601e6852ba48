/*
 * Puts off building ProfilePicCoverPhotoUploadReceiver until the first get, then returns that same
 * object on every later call. It records the scope that is active at construction and enters it
 * again while resolving. The receiver is therefore created in its owner's scope even when get runs
 * somewhere else.
 */
package com.facebook.timeline.profilepiccoverphotoupload;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ProfilePicCoverPhotoUploadReceiver__com_facebook_timeline_profilepiccoverphotoupload_ProfilePicCoverPhotoUploadReceiver__INJECTED_BY_TemplateInjector implements Lazy<ProfilePicCoverPhotoUploadReceiver> {

  @Override
  public ProfilePicCoverPhotoUploadReceiver get() {
    return resolveReceiver();
  }

  private ProfilePicCoverPhotoUploadReceiver receiver;

  private final InjectorLike injector;
  /**
   * Non-null means the receiver is not yet resolved. It is cleared after a successful build, which
   * lets later calls skip the lock, and it is volatile so that the clearing is seen across
   * threads.
   */
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeId;

  public Lazy_ProfilePicCoverPhotoUploadReceiver__com_facebook_timeline_profilepiccoverphotoupload_ProfilePicCoverPhotoUploadReceiver__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    scopeId = ScopeSet.get().getScope();
  }

  private ProfilePicCoverPhotoUploadReceiver resolveReceiver() {
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector localInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeInjector = scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          // If getInstance throws, the field stays set and the next get tries again. Either way,
          // the finally block leaves both scopes in reverse order.
          byte previousScope = scopeSet.enterScope(scopeId);
          Object restoreState = scopeInjector.enterScope();
          try {
            receiver = ProfilePicCoverPhotoUploadReceiver.getInstance(localInjector);
            scopeAwareInjector = null;
          } finally {
            scopeInjector.exitScope(restoreState);
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return receiver;
  }

}
