/*
 * Defers building a LinkShareSnippetCreator until get() is first called, then returns that same
 * instance on every later call. The constructor records the injector's scope-aware injector and
 * the current scope id. loadInstance re-enters both while it creates the object. A non-null
 * scopeAwareInjector also means "not built yet", and loadInstance tests it before and after taking
 * the lock.
 */
package com.facebook.messaging.sharerendering;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_LinkShareSnippetCreator__com_facebook_messaging_sharerendering_LinkShareSnippetCreator__INJECTED_BY_TemplateInjector implements Lazy<LinkShareSnippetCreator> {
  private final InjectorLike injector;

  private final byte scopeId;

  /**
   * Volatile, so a thread that reads null here without the lock also sees the instance written
   * before it.
   */
  private @Nullable volatile ScopeAwareInjector scopeAwareInjector;

  private LinkShareSnippetCreator instance;

  @Override
  public LinkShareSnippetCreator get() {
    return loadInstance();
  }

  public Lazy_LinkShareSnippetCreator__com_facebook_messaging_sharerendering_LinkShareSnippetCreator__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    scopeId = ScopeSet.get().getScope();
  }

  // Creates the instance once, under the scopes captured at construction time.
  private LinkShareSnippetCreator loadInstance() {
    if (scopeAwareInjector != null) {
      synchronized (this){
        // Checked again under the lock, because another thread may have finished creation while
        // this one waited.
        if (scopeAwareInjector != null) {
          final ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector awareInjector = scopeAwareInjector;
          final ScopeSet scopeSet = ScopeSet.get();
          // enterScope returns the scope that was active before, and the finally block restores it
          // even if creation throws.
          final byte restore = scopeSet.enterScope(scopeId);
          final Object token = awareInjector.enterScope();

          try {
            instance = LinkShareSnippetCreator.getInstance(unawareInjector);
            // Cleared only after getInstance returns, so a failed creation leaves this non-null
            // and the next get() tries again.
            scopeAwareInjector = null;
          } finally {
            awareInjector.exitScope(token);
            scopeSet.exitScope(restore);
          }
        }
      }
    }
    return instance;
  }
}
