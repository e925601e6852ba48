/*
 * Supplies a Boolean through javax.inject.Provider by passing the scope-unaware injector to
 * Boolean_IsStickerReplyHintEnabledGatekeeperAutoProvider.getStickerReplyHintEnabled on every
 * get(). A provider built scope-aware wraps each lookup in a scope entered on the scope-aware
 * injector. A finally block restores the previous scope even when the lookup throws.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsStickerReplyHintEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStickerReplyHintEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Null means lookups run without entering any scope; the constructor's flag sets this once.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsStickerReplyHintEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStickerReplyHintEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsStickerReplyHintEnabled();
  }

  public Boolean provideIsStickerReplyHintEnabled() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsStickerReplyHintEnabledGatekeeperAutoProvider.getStickerReplyHintEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsStickerReplyHintEnabledGatekeeperAutoProvider.getStickerReplyHintEnabled(injector);
    }
  }
}
