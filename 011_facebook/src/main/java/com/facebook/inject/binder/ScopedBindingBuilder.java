package com.facebook.inject.binder;

import java.lang.annotation.Annotation;

public interface ScopedBindingBuilder extends ProviderHookBuilder {
  ProviderHookBuilder asSingleton();
  ProviderHookBuilder inThreadLocalScope();
  /**
   * Unlike asSingleton, also marks the binding for eager initialization.
   */
  ProviderHookBuilder asEagerSingleton();
  ProviderHookBuilder inContextScope();

  /**
   * Specifies an arbitrary scope to be used for this binding
   *
   * @param scope the scope
   */
  ProviderHookBuilder withScope(Class<? extends Annotation> scope);

  default ProviderHookBuilder in(Class<? extends Annotation> scope) {
    return withScope(scope);
  }

  default ProviderHookBuilder inScope(Class<? extends Annotation> scope) {
    return withScope(scope);
  }

  default ProviderHookBuilder asContextScoped() {
    return inContextScope();
  }

  /**
   * Makes the binding a default one, used only when no module binds the key with bind.
   */
  ProviderHookBuilder asDefault();

  /**
   * Ends the binding; it is recorded as it is declared, so nothing is left to do.
   */
  default void build() {
  }

  default void complete() {
  }
}
