/*
 * Holds off creating the AlbumCreatorFlowLogger until get() is first called and hands back that
 * one instance afterwards. Construction captures the scope-aware injector and the scope active at
 * that moment. The first get() re-enters that scope, obtains the logger from the scope-unaware
 * injector and nulls the scope-aware field as the resolved marker.
 */
package com.facebook.photos.albumcreator;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_AlbumCreatorFlowLogger__com_facebook_photos_albumcreator_AlbumCreatorFlowLogger__INJECTED_BY_TemplateInjector implements Lazy<AlbumCreatorFlowLogger> {
  private AlbumCreatorFlowLogger instance;
  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte savedScopeState;

  @Override
  public final AlbumCreatorFlowLogger get() {
    return resolveInstance();
  }

  public Lazy_AlbumCreatorFlowLogger__com_facebook_photos_albumcreator_AlbumCreatorFlowLogger__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    ScopeAwareInjector scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeAwareInjector = scopeAwareInjector;
    ScopeSet scopeSet = ScopeSet.get();
    this.savedScopeState = scopeSet.getScope();
  }

  private AlbumCreatorFlowLogger resolveInstance() {
    // The unlocked volatile check is the fast path after resolution; the repeat check under the
    // lock keeps concurrent callers from creating two loggers.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte saveScopeState = scopeSet.enterScope(savedScopeState);
          Object scope = scopeAwareInjector.enterScope();
          try {
            instance = AlbumCreatorFlowLogger.getInstance(unawareInjector);
            // Reached only on success; an exception leaves the field non-null, so a later get()
            // retries the lookup.
            this.scopeAwareInjector = null;
          } finally {
            // The finally block undoes both scope entries in reverse order, whether or not the
            // lookup succeeded.
            scopeAwareInjector.exitScope(scope);
            scopeSet.exitScope(saveScopeState);
          }
        }
      }
    }

    return instance;
  }
}
