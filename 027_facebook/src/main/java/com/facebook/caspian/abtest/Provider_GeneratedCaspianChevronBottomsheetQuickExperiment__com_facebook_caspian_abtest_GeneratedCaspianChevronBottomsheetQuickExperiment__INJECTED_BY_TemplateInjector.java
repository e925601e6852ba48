/*
 * Lazy provider for the chevron bottomsheet experiment singleton. The constructor captures the
 * injector and its scope-aware injector, which may be null. get first asks for an existing
 * instance without an injector. Only if none exists does it resolve one through the scope-unaware
 * injector, and it enters the scope-aware injector's scope around that call when one is present.
 */
package com.facebook.caspian.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GeneratedCaspianChevronBottomsheetQuickExperiment__com_facebook_caspian_abtest_GeneratedCaspianChevronBottomsheetQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedCaspianChevronBottomsheetQuickExperiment>, Provider<GeneratedCaspianChevronBottomsheetQuickExperiment> {
  private final InjectorLike injectorLike;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_GeneratedCaspianChevronBottomsheetQuickExperiment__com_facebook_caspian_abtest_GeneratedCaspianChevronBottomsheetQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    // Looked up once here so that every get reuses it. A null value makes createExperiment skip
    // the scope handling.
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
  }

  private GeneratedCaspianChevronBottomsheetQuickExperiment createExperiment() {
    GeneratedCaspianChevronBottomsheetQuickExperiment ret = null;
    // Returns the existing singleton without an injector if it was already created
    if ((ret = GeneratedCaspianChevronBottomsheetQuickExperiment.getInstance((InjectorLike) null)) == null) {
      final ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        // The scope is exited in finally, so a failed creation does not leave it entered.
        Object currentScope = scopeAwareInjector.enterScope();
        try {
          ret = GeneratedCaspianChevronBottomsheetQuickExperiment.getInstance(injector);
        } finally {
          scopeAwareInjector.exitScope(currentScope);
        }
      } else {
        ret = GeneratedCaspianChevronBottomsheetQuickExperiment.getInstance(injector);
      }
    }
    return ret;

  }

  /**
   * Every call goes through createExperiment, so once the singleton exists, repeated get calls
   * return that same object.
   */
  @Override public GeneratedCaspianChevronBottomsheetQuickExperiment get() { return createExperiment(); }

}
