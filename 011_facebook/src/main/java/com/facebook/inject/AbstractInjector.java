/*
 * Builds every class-based and annotation-based lookup of FbInjector on three key-based primitives
 * that subclasses must supply: getProviderForKey, getBoundProviderForKey and hasBindingForKey.
 * Each convenience method turns its class, plus the optional binding annotation, into a Guice Key
 * and calls the matching primitive. Instances come from calling get() on the returned provider at
 * once, and lazies wrap that provider through ProviderLazy.of. Set lookups use getSetKey, passing
 * null when no annotation is given. getInjectorForModule answers with this injector for every
 * module.
 */
package com.facebook.inject;

import com.google.inject.Key;

import java.lang.annotation.Annotation;
import java.util.Set;

import javax.inject.Provider;

/**
 * A base {@link FbInjector} providing default implementations for a number of convenience methods.
 */
public abstract class AbstractInjector extends FbInjector {
  @Override
  public <T> T getInstance(Class<T> type) {
    // Calls get() at once and caches nothing here, so whether repeated calls share an instance
    // depends only on the provider's scoping.
    return getProvider(type).get();
  }

  @Override
  public <T> T getInstanceWithAnnotation(
      Class<T> type, Class<? extends Annotation> annotationType) {
    // Key.get(type, annotationType) matches only the binding made with that annotation. A binding
    // of the bare type is not a fallback.
    return getProviderForKey(Key.get(type, annotationType)).get();
  }

  @Override
  public <T> T getInstanceForKey(Key<T> key) {
    return getProviderForKey(key).get();
  }

  @Override
  public <T> Provider<T> getProvider(Class<T> type) {
    // A key with no annotation, so only the unannotated binding of type is matched.
    return getProviderForKey(Key.get(type));
  }

  @Override
  public <T> Provider<T> getProviderWithAnnotation(
      Class<T> type, Class<? extends Annotation> annotationType) {
    return getProviderForKey(Key.get(type, annotationType));
  }

  @Override
  public <T> Lazy<T> getLazy(Class<T> type) {
    // The provider is looked up eagerly here, and an unbound key therefore fails at this call.
    // Only the Lazy wrapping goes through ProviderLazy.of.
    return toLazy(getProviderForKey(Key.get(type)));
  }

  @Override
  public <T> Lazy<T> getLazyWithAnnotation(
      Class<T> type, Class<? extends Annotation> annotationType) {
    return toLazy(getProviderForKey(Key.get(type, annotationType)));
  }

  /**
   * The one conversion point used by all four lazy methods, so they share the same Lazy behaviour.
   */
  private <T> Lazy<T> toLazy(Provider<T> provider) {
    return ProviderLazy.of(provider);
  }

  @Override
  public <T> Set<T> getSet(Class<T> type) {
    // null stands for the unannotated set key. The result is the Set<T> instance bound under that
    // key, fetched right away.
    return getInstanceForKey(
        getSetKey(type, null));
  }

  @Override
  public <T> Set<T> getSetWithAnnotation(
      Class<T> type, Class<? extends Annotation> annotationType) {
    return getInstanceForKey(
        getSetKey(type, annotationType));
  }

  @Override
  public <T> Provider<Set<T>> getSetProvider(Class<T> type) {
    return getProviderForKey(getSetKey(type, null));
  }

  public <T> Provider<Set<T>> getSetProviderWithAnnotation(
      Class<T> type, Class<? extends Annotation> annotationType) {
    return getProviderForKey(getSetKey(type, annotationType));
  }

  @Override
  public <T> Lazy<Set<T>> getSetLazy(Class<T> type) {
    return toLazy(getSetProvider(type));
  }

  @Override
  public <T> Lazy<Set<T>> getSetLazyWithAnnotation(
      Class<T> type, Class<? extends Annotation> annotationType) {
    return toLazy(getSetProviderWithAnnotation(type, annotationType));
  }

  @Override
  public <T> Provider<T> getBoundProvider(Class<T> type) {
    return getBoundProviderForKey(Key.get(type));
  }

  @Override
  public <T> Provider<T> getBoundProviderWithAnnotation(
      Class<T> type, Class<? extends Annotation> annotationType) {
    return getBoundProviderForKey(Key.get(type, annotationType));
  }

  @Override
  public FbInjector getInjectorForModule(Class<? extends Module> moduleClass) {
    // Ignores moduleClass and returns this injector for every module.
    return this;
  }

  @Override
  public <T> boolean hasBinding(Class<T> type) {
    return hasBindingForKey(Key.get(type));
  }

  @Override
  public <T> boolean hasBindingWithAnnotation(
      Class<T> type,
      Class<? extends Annotation> annotationType) {
    return hasBindingForKey(Key.get(type, annotationType));
  }

  /**
   * Redeclared abstract. Every class-based provider, instance and lazy lookup above ends up here.
   */
  @Override
  public abstract <T> Provider<T> getProviderForKey(Key<T> key);

  @Override
  public abstract <T> Provider<T> getBoundProviderForKey(Key<T> key);

  /**
   * Both hasBinding variants reduce to this after building their key.
   */
  @Override
  public abstract boolean hasBindingForKey(Key<?> key);
}
