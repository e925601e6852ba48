/*
 * Records scope choices on the wrapped binding: each method sets a scope annotation or flag on it
 * and returns this builder typed as the provider-hook stage. Calls mutate the binding immediately,
 * so a later scope call overwrites an earlier one.
 */
package com.facebook.inject.binder;

import com.facebook.inject.Binder;
import com.facebook.inject.Binding;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.ThreadLocalScoped;

import java.lang.annotation.Annotation;

import javax.inject.Singleton;

public class ScopedBindingBuilderImpl<T> extends ProviderHookBuilderImpl<T>
  implements ScopedBindingBuilder {

  public ScopedBindingBuilderImpl(Binding<T> binding) {
    super(binding);
  }

  @Override
  public ProviderHookBuilder asSingleton() {
    this.binding.setScope(Singleton.class);
    return this;
  }

  @Override
  public ProviderHookBuilder inThreadLocalScope() {
    this.binding.setScope(ThreadLocalScoped.class);
    return this;
  }

  @Override
  public ProviderHookBuilder asEagerSingleton() {
    this.binding.setScope(Singleton.class);
    // The eager variant uses the same singleton scope and differs only in also setting this
    // eager-init flag on the binding.
    this.binding.setEagerInit(Binder.EagerInitFlag.LESS_EAGER_ON_UI_THREAD);

    return this;
  }

  @Override
  public ProviderHookBuilder inContextScope() {
    binding.setScope(ContextScoped.class);
    return this;
  }

  @Override
  public ProviderHookBuilder withScope(Class<? extends Annotation> scope) {
    binding.setScope(scope);
    return this;
  }

  @Override
  public ProviderHookBuilder asDefault() {
    // Marks the binding as default rather than replacing its scope, so it combines with any scope
    // set before or after.
    binding.setDefault(true);
    return this;
  }
}
