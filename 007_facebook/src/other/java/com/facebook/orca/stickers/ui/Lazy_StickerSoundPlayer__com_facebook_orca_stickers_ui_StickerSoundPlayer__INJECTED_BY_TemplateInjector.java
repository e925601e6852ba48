/*
 * Defers building the user-scoped StickerSoundPlayer until the first get call, then builds it
 * under the injector scope and scope-set flags captured when this wrapper was made. The volatile
 * scope-injector field doubles as the "not yet built" marker: $ui_get uses double-checked locking
 * on it and sets it to null once the instance exists, so later calls return the cached instance
 * without locking.
 */
package com.facebook.orca.stickers.ui;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_StickerSoundPlayer__com_facebook_orca_stickers_ui_StickerSoundPlayer__INJECTED_BY_TemplateInjector implements Lazy<StickerSoundPlayer> {
  @Override
  public final StickerSoundPlayer get() {
    return $ui_get();
  }

  private final InjectorLike $ui_injector;
  private final byte $ui_scopeSetFlags;
  @Nullable
  private volatile ScopeAwareInjector $ui_scopeInjector;
  private StickerSoundPlayer $ui_instance;

  public Lazy_StickerSoundPlayer__com_facebook_orca_stickers_ui_StickerSoundPlayer__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    $ui_injector = injector;
    $ui_scopeInjector = injector.getInjector().getScopeAwareInjector();
    // Flags are read now, not at get time, so the instance is built with the caller's flags even
    // if get runs later elsewhere.
    $ui_scopeSetFlags = ScopeSet.get().getScope();
  }

  private StickerSoundPlayer $ui_get() {
    if ($ui_scopeInjector != null) {
      synchronized(this) {
        if ($ui_scopeInjector != null) {
          ScopeUnawareInjector $ui_unscopedInjector = $ui_injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector $ui_effectiveInjector = ($ui_scopeInjector);
          ScopeSet $ui_scopeSet = ScopeSet.get();
          byte $ui_restoreScopeSetFlags = $ui_scopeSet.applyFlags($ui_scopeSetFlags);
          Object $ui_oldScope = $ui_effectiveInjector.enterScope();
          try {
            $ui_instance = StickerSoundPlayer.getInstance($ui_unscopedInjector);
            // Cleared only after a successful build, so if getInstance throws, the next get tries
            // again.
            $ui_scopeInjector = null;
          } finally {
            // Injector scope is left before the scope-set flags are restored, the reverse of how
            // they were entered.
            $ui_effectiveInjector.exitScope($ui_oldScope);
            $ui_scopeSet.exitScope($ui_restoreScopeSetFlags);
          }
        }
      }
    }
    return $ui_instance;
  }
}
