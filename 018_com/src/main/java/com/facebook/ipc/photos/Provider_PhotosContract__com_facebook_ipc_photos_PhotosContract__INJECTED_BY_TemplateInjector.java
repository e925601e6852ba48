/*
 * Supplies a PhotosContract on demand to the injection framework, both as a Provider and as a
 * Lazy, by delegating get to getPhotosContract. That method first calls PhotosContract.getInstance
 * with no injector. Only if that call returns null does it call getInstance again with the
 * application's scope-unaware injector, inside a scope when the provider was built scope-aware.
 */
package com.facebook.ipc.photos;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_PhotosContract__com_facebook_ipc_photos_PhotosContract__INJECTED_BY_TemplateInjector implements Lazy<PhotosContract>, Provider<PhotosContract> {
  private final InjectorLike injectorLike;
  /** Null unless this {@link Lazy}/{@link Provider} was created to use a {@link ScopeAwareInjector}. */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public PhotosContract get() {
    return getPhotosContract();
  }

  Provider_PhotosContract__com_facebook_ipc_photos_PhotosContract__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean useScopeAwareInjector) {
    this.injectorLike = injectorLike;
    if (useScopeAwareInjector) {
      // The scope-aware injector is looked up once at construction, so every later get reuses it.
      this.scopeAwareInjector = injectorLike.getApplicationInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public PhotosContract getPhotosContract() {
    PhotosContract returned = null;
    returned = PhotosContract.getInstance(null);
    if (returned == null) {
      ScopeUnawareInjector unawareInjector = injectorLike.getApplicationInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object scopeObject = scopeAwareInjector.enterScope();
        try {
          returned = PhotosContract.getInstance(unawareInjector);
        } finally {
          // This call sits in finally so the scope entered above is exited even if getInstance
          // throws.
          scopeAwareInjector.exitScope(scopeObject);
        }
      } else {
        returned = PhotosContract.getInstance(unawareInjector);
      }
    }
    return returned;
  }
}
