/*
 * Fills a Binding as module code calls the builder; methods returning a ScopedBindingBuilder
 * return this, so scope calls apply to the same Binding.
 */
package com.facebook.inject.binder;

import com.facebook.inject.Binding;
import com.google.inject.Key;
import com.google.inject.util.Providers;

import java.lang.annotation.Annotation;

import javax.inject.Provider;

public class AnnotatedBindingBuilderImpl<T> extends ScopedBindingBuilderImpl<T>
    implements AnnotatedBindingBuilder<T> {

  public AnnotatedBindingBuilderImpl(Binding<T> binding) {
    super(binding);
  }

  @Override
  public LinkedBindingBuilder<T> annotatedWith(Class<? extends Annotation> annotationType) {
    // Keeps the type literal but drops any earlier annotation from the key.
    binding.setKey(Key.get(binding.getKey().getTypeLiteral(), annotationType));
    return this;
  }

  @Override
  public ScopedBindingBuilder toProvider(Provider<? extends T> provider) {
    binding.setProvider(provider);
    return this;
  }

  @Override
  public ScopedBindingBuilder to(Class<? extends T> implementation) {
    return toKey(Key.get(implementation));
  }

  @Override
  public ScopedBindingBuilder toKey(Key<? extends T> targetKey) {
    binding.setTargetKey(targetKey);
    return this;
  }

  @Override
  public void toInstance(T instance) {
    // Void return: no scope follows an instance binding; every get returns this instance.
    binding.setProvider(Providers.of(instance));
  }
}
