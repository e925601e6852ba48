/*
 * Defers building the user-scoped StickerSoundPlayer until the first get and returns that same
 * instance afterwards. The scope set state and the scope-aware injector are captured at
 * construction, and the first get re-enters both so the player resolves in those scopes.
 */
package com.facebook.orca.stickers.ui;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_StickerSoundPlayer__com_facebook_orca_stickers_ui_StickerSoundPlayer__INJECTED_BY_TemplateInjector
    implements Lazy<StickerSoundPlayer> {

  private final byte scopeSetState;
  private final InjectorLike injector;
  private StickerSoundPlayer cachedInstance;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;

  public Lazy_StickerSoundPlayer__com_facebook_orca_stickers_ui_StickerSoundPlayer__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeSetState = ScopeSet.get().getScope();
  }

  @Override
  public StickerSoundPlayer get() {
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        // Re-checked under the lock so that two threads cannot both build the instance.
        if (this.scopeAwareInjector != null) {
          final ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector safeScopeAwareInjector = this.scopeAwareInjector;
          final ScopeSet scopeSet = ScopeSet.get();
          final byte oldScopeSetState = scopeSet.enterScope(scopeSetState);
          @Nullable
          final Object context = safeScopeAwareInjector.enterScope();
          try {
            cachedInstance = StickerSoundPlayer.getInstance(unscopedInjector);
            // Cleared only after a successful build, so a throwing getInstance leaves it set and
            // the next get retries; this volatile write also makes cachedInstance visible to
            // threads that later read null.
            this.scopeAwareInjector = null;
          } finally {
            // Scopes are left in reverse order of entry, even on failure.
            safeScopeAwareInjector.exitScope(context);
            scopeSet.exitScope(oldScopeSetState);
          }
        }
      }
    }
    return cachedInstance;
  }
}
