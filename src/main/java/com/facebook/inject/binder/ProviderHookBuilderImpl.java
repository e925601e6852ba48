/*
 * Marks a binding with a provider hook: withProviderHook adds the given annotation class to the
 * binding passed in at construction.
 */
package com.facebook.inject.binder;

import com.facebook.inject.Binding;

import java.lang.annotation.Annotation;

public class ProviderHookBuilderImpl<T> implements ProviderHookBuilder {
  protected final Binding<T> binding;

  public ProviderHookBuilderImpl(Binding<T> binding) {
    this.binding = binding;
  }

  @Override
  public void withProviderHook(Class<? extends Annotation> hookAnnotation) {
    binding.addAnnotation(hookAnnotation);
  }
}
