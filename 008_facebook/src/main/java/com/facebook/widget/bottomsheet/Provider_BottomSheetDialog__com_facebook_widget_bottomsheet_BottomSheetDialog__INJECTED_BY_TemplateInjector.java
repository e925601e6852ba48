/*
 * Supplies a new BottomSheetDialog on every get() call by passing the injector's scope-unaware
 * injector to BottomSheetDialog.getInstance. When a scope-aware injector is present, creation runs
 * inside a scope entered just before it. That scope is exited in a finally block, so the previous
 * injection context is restored even if construction throws.
 */
package com.facebook.widget.bottomsheet;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_BottomSheetDialog__com_facebook_widget_bottomsheet_BottomSheetDialog__INJECTED_BY_TemplateInjector implements Provider<BottomSheetDialog> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public BottomSheetDialog get() {

    return this.provideInstance();
  }

  /**
   * @param injector {@link com.facebook.inject.InjectorLike} from which the dependencies can be provided
   */
  Provider_BottomSheetDialog__com_facebook_widget_bottomsheet_BottomSheetDialog__INJECTED_BY_TemplateInjector(final InjectorLike injector) {
    this.injector = injector;
    // Looked up once here and may be null, which selects the unscoped branch in provideInstance.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private BottomSheetDialog provideInstance() {
    final ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      final Object previousInjectionContext = this.scopeAwareInjector.enterScope();
      try {
        return BottomSheetDialog.getInstance(scopeUnawareInjector);
      } finally {
        this.scopeAwareInjector.exitScope(previousInjectionContext);
      }
    } else {
      return BottomSheetDialog.getInstance(scopeUnawareInjector);
    }
  }
}
