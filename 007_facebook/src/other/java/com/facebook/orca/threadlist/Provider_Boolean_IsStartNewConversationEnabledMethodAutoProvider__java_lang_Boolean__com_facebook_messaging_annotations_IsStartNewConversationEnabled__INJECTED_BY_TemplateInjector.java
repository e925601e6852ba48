/*
 * Provides the start-new-conversation flag by calling the static provide method each time get()
 * runs, so no value is kept between calls. Each call takes the scope-unaware injector that is
 * current on the calling thread. When a scope-aware injector is held, the lookup runs inside that
 * injector's scope.
 */
package com.facebook.orca.threadlist;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsStartNewConversationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStartNewConversationEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopedInjector;

  @Override
  public final Boolean get() {
    return provideValue();
  }

  Provider_Boolean_IsStartNewConversationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStartNewConversationEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = null;
  }

  private Boolean provideValue() {
    // The injector is looked up per call, so the result follows whichever injector is current on
    // the calling thread.
    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjectorThreadStack().getCurrentInjector().getScopeUnawareInjector();
    Boolean value;
    if (this.scopedInjector != null) {
      // The scope is left in finally, so it is exited even if provide throws.
      Object token = this.scopedInjector.enterScope();
      try {
        value = Boolean_IsStartNewConversationEnabledMethodAutoProvider.provide(scopeUnawareInjector);
      } finally {
        this.scopedInjector.exitScope(token);
      }
    } else {
      value = Boolean_IsStartNewConversationEnabledMethodAutoProvider.provide(scopeUnawareInjector);
    }
    return value;
  }
}
