/*
 * Lazy holder for UpdateCollectionServiceHandler. It calls getInstance at most once per successful
 * build, inside the scope recorded at creation, and then reuses the result.
 */
package com.facebook.feed.server;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_UpdateCollectionServiceHandler__com_facebook_feed_server_UpdateCollectionServiceHandler__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector implements Lazy<UpdateCollectionServiceHandler> {
  private final InjectorLike injectorLike;
  private final byte scope;
  /**
   * Non-null until the handler has been built. Setting it to null marks construction complete for
   * every thread.
   */
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
  private UpdateCollectionServiceHandler instance;

  @Override
  public UpdateCollectionServiceHandler getValue() {
    return get();
  }

  public Lazy_UpdateCollectionServiceHandler__com_facebook_feed_server_UpdateCollectionServiceHandler__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    // The scope byte is taken from ScopeSet at creation time, so the handler is built in the
    // creator's scope and not in the first reader's scope.
    this.scope = ScopeSet.get().getScope();
  }

  public UpdateCollectionServiceHandler get() {
    if (scopeAwareInjector != null) {
      synchronized(this) {
        // Checked again under the lock because another thread may have finished the build while
        // this one waited.
        if (scopeAwareInjector != null) {
          final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          final ScopeSet scopeSet = ScopeSet.get();
          final byte oldScope = scopeSet.enterScope(scope);
          final Object oldScopedAwareObject = scopeAwareInjector.enterScope();
          try {
            instance = UpdateCollectionServiceHandler.getInstance(scopeUnawareInjector);
            // Reached only when getInstance returned normally. An exception keeps the field set so
            // that a later get retries.
            this.scopeAwareInjector = null;
          } finally {
            // The previous scope values returned by enterScope are handed back here, so nested
            // scopes unwind correctly.
            scopeAwareInjector.exitScope(oldScopedAwareObject);
            scopeSet.exitScope(oldScope);
          }
        }
      }
    }
    return instance;
  }}
