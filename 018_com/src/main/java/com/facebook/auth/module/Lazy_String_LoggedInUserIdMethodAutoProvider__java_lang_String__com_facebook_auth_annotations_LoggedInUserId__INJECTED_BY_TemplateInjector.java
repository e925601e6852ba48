/*
 * Resolves the logged-in user id at most once, on the first get(), and returns the stored string
 * on every call after that. The constructor captures the scope-aware injector and the current
 * scope flags. getLoggedInUserId() re-enters both around a single call to
 * String_LoggedInUserIdMethodAutoProvider.provideLoggedInUserId, then drops the injector reference
 * to record that resolution is done.
 */
package com.facebook.auth.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

@SuppressWarnings("unchecked")
public class Lazy_String_LoggedInUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector implements Lazy<String> {
  private final InjectorLike injector;
  private final byte scopeFlags;
  private @Nullable volatile ScopeAwareInjector scopeAwareInjector;
  private String cachedLoggedInUserId;

  public Lazy_String_LoggedInUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    // These are the scope flags in effect at construction. They are re-entered at resolution time,
    // so the id is produced under the creator's scopes even when get() runs later.
    scopeFlags = ScopeSet.get().getScope();
  }

  public String getLoggedInUserId() {
    // Resolved once; clearing the scope-aware injector marks the value as cached.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        // This is the second check, made under the lock. A thread that waited here while another
        // thread resolved the id sees null and goes straight to the return.
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector awareInjector = scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopeState = scopeSet.enterScope(scopeFlags);
          Object memento = awareInjector.enterScope();
          try {
            cachedLoggedInUserId = String_LoggedInUserIdMethodAutoProvider.provideLoggedInUserId(scopeUnawareInjector);
            // The field is cleared only after the value is stored. Because the field is volatile,
            // a reader that sees null also sees the stored id. If the provider throws, this line
            // is skipped and the next call tries again.
            scopeAwareInjector = null;
          } finally {
            awareInjector.exitScope(memento);
            scopeSet.exitScope(oldScopeState);
          }
        }
      }
    }
    return cachedLoggedInUserId;
  }

  @Override
  public String get() {
    return getLoggedInUserId();
  }
}
