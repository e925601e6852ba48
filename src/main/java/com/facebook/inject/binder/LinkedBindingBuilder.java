package com.facebook.inject.binder;

import com.google.inject.Key;

import java.lang.annotation.Annotation;

import javax.inject.Provider;

public interface LinkedBindingBuilder<T> extends ScopedBindingBuilder {
  ScopedBindingBuilder toProvider(Provider<? extends T> provider);

  /**
   * Binds to the binding of another class, resolved when the key is asked for.
   */
  ScopedBindingBuilder to(Class<? extends T> implementation);

  void toInstance(T instance);

  /**
   * Binds to the binding of another key, resolved when this key is asked for.
   */
  ScopedBindingBuilder toKey(Key<? extends T> targetKey);

  default ScopedBindingBuilder to(Class<? extends T> type,
      Class<? extends Annotation> annotationType) {
    return toKey(Key.get(type, annotationType));
  }

  default ScopedBindingBuilder toKey(Class<? extends T> type,
      Class<? extends Annotation> annotationType) {
    return toKey(Key.get(type, annotationType));
  }

  /**
   * Binds to the provider class, whose instance is resolved through the injector.
   */
  default ScopedBindingBuilder toProviderClass(
      Class<? extends Provider<? extends T>> providerClass) {
    return toProvider(new ProviderClassProvider<T>(providerClass));
  }
}
