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
}
