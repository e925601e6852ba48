/*
 * Implements Provider<TriState> by calling
 * TriState_IsNegativeFeedbackEnabledGatekeeperAutoProvider.create on every get(); nothing is
 * cached, so each call computes its TriState again.
 */
package com.facebook.orca.threadlist;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TriState_IsNegativeFeedbackEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_messaging_annotations_IsNegativeFeedbackEnabled__INJECTED_BY_TemplateInjector implements Provider<TriState> {
  private final InjectorLike injectorLike;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TriState get() {
    // A scope-unaware injector is looked up from injectorLike per call and passed to the factory.
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
  TriState value;
    // With a scope-aware injector set, the factory runs inside its scope; the finally block hands
    // the saved scope back to exitScope whether create returns or throws.
    if (scopeAwareInjector != null) {
      Object prevScope = scopeAwareInjector.enterScope();
      try {
        value = TriState_IsNegativeFeedbackEnabledGatekeeperAutoProvider.create(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(prevScope);
      }
    } else {
      value = TriState_IsNegativeFeedbackEnabledGatekeeperAutoProvider.create(scopeUnawareInjector);
    }
    return value;
  }

  Provider_TriState_IsNegativeFeedbackEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_messaging_annotations_IsNegativeFeedbackEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }
}
