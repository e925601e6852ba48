package com.facebook.inject;

import com.google.inject.Key;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * What the generated getInstance(InjectorLike) methods and the providers resolve their
 * dependencies through: an injector, or a provider that forwards to the injector set on it.
 */
public interface InjectorLike {
  <T> Provider<T> getProvider(Class<T> type);

  <T> Provider<T> getProviderWithAnnotation(Class<T> type,
      Class<? extends Annotation> annotationType);

  <T> Provider<T> getProviderForKey(Key<T> key);

  <T> Lazy<T> getLazy(Class<T> type);

  <T> Lazy<T> getLazyWithAnnotation(Class<T> type, Class<? extends Annotation> annotationType);

  <T> Provider<T> getBoundProvider(Class<T> type);

  <T> Provider<T> getBoundProviderWithAnnotation(Class<T> type,
      Class<? extends Annotation> annotationType);

  <T> Provider<T> getBoundProviderForKey(Key<T> key);

  <T> T getInstance(Class<T> type);

  <T> T getInstanceWithAnnotation(Class<T> type, Class<? extends Annotation> annotationType);

  <T> T getInstanceForKey(Key<T> key);

  /**
   * The instance bound to the type and annotation, or null when nothing is bound to them.
   */
  default <T> T getOptionalInstance(Class<T> type, Class<? extends Annotation> annotationType) {
    return hasBindingWithAnnotation(type, annotationType)
        ? getInstanceWithAnnotation(type, annotationType)
        : null;
  }

  <T> Set<T> getSet(Class<T> baseType);

  <T> Set<T> getSetWithAnnotation(Class<T> baseType, Class<? extends Annotation> annotationType);

  <T> Provider<Set<T>> getSetProvider(Class<T> baseType);

  <T> Lazy<Set<T>> getSetLazy(Class<T> baseType);

  <T> Lazy<Set<T>> getSetLazyWithAnnotation(Class<T> baseType,
      Class<? extends Annotation> annotationType);

  <T> boolean hasBinding(Class<T> type);

  <T> boolean hasBindingWithAnnotation(Class<T> type, Class<? extends Annotation> annotationType);

  boolean hasBindingForKey(Key<?> key);

  Map<Class<? extends Module>, Binder> getModuleBinders();

  FbInjector getRootInjector();

  FbInjector getInjectorForModule(Class<? extends Module> moduleClass);

  /**
   * The injector that lookups go to (for an injector, itself).
   */
  FbInjector getInjector();

  /**
   * The application's injector: singletons are created through it.
   */
  default FbInjector getApplicationInjector() {
    return getInjector().getApplicationInjector();
  }

  /**
   * Captures the current injector, to be entered again when a provider or Lazy resolves later.
   */
  default ScopeAwareInjector getScopeAwareInjector() {
    return getInjector().getScopeAwareInjector();
  }

  /**
   * An injector that resolves through whichever injector is current on the calling thread.
   */
  default ScopeUnawareInjector getScopeUnawareInjector() {
    return getInjector().getScopeUnawareInjector();
  }

  default InjectorThreadStack getInjectorThreadStack() {
    return getInjector().getInjectorThreadStack();
  }

  /**
   * A new instance of an assisted provider class, resolving through this injector.
   */
  default <T> T getOnDemandAssistedProviderForStaticDi(Class<T> assistedProviderClass) {
    return getInjector().getOnDemandAssistedProviderForStaticDi(assistedProviderClass);
  }
}
