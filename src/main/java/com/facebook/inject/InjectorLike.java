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

  default InjectorLike getScopedInjector() {
    return getInjector();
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

  default <T> Provider<T> getProvider(Class<T> type, Class<? extends Annotation> annotationType) {
    return getProviderWithAnnotation(type, annotationType);
  }

  default <T> Lazy<T> getLazy(Class<T> type, Class<? extends Annotation> annotationType) {
    return getLazyWithAnnotation(type, annotationType);
  }

  default <T> T getInstance(Class<T> type, Class<? extends Annotation> annotationType) {
    return getInstanceWithAnnotation(type, annotationType);
  }

  default <T> T getAnnotatedInstance(Class<T> type, Class<? extends Annotation> annotationType) {
    return getInstanceWithAnnotation(type, annotationType);
  }

  default <T> T getInstance(Key<T> key) {
    return getInstanceForKey(key);
  }

  /* begin other names the generated code uses */
  default FbInjector getInjectorContext() {
    return getInjector();
  }

  default FbInjector getScopeInjectors() {
    return getInjector();
  }

  default FbInjector getCurrentInjector() {
    return getInjector();
  }

  default FbInjector getBaseInjector() {
    return getInjector();
  }

  default FbInjector getRoot() {
    return getInjector();
  }

  default FbInjector getInjectorStack() {
    return getInjector();
  }

  default FbInjector getInjectors() {
    return getInjector();
  }

  default FbInjector getInjectorScope() {
    return getInjector();
  }

  default FbInjector getScopeInjector() {
    return getInjector();
  }

  default FbInjector getInjectorState() {
    return getInjector();
  }

  default FbInjector getScopeContext() {
    return getInjector();
  }
  default FbInjector getInjectionState() {
    return getInjector();
  }

  default FbInjector getSingletonInjector() {
    return getApplicationInjector();
  }

  default FbInjector getModuleInjector() {
    return getApplicationInjector();
  }

  default FbInjector getUnscopedInjector() {
    return getApplicationInjector();
  }

  default FbInjector prepareForInjection() {
    return getApplicationInjector();
  }

  default FbInjector prepareInjector() {
    return getApplicationInjector();
  }
  default InjectorThreadStack getContextStack() {
    return getInjectorThreadStack();
  }

  default InjectorThreadStack getThreadState() {
    return getInjectorThreadStack();
  }
  default <T> T getScope(Class<T> type) {
    return getInstance(type);
  }

  default <T> T get(Class<T> type) {
    return getInstance(type);
  }

  default <T> T getScopeInstance(Class<T> type) {
    return getInstance(type);
  }

  default <T> T provide(Class<T> type) {
    return getInstance(type);
  }

  default <T> T getInstanceOf(Class<T> type) {
    return getInstance(type);
  }

  default <T> T lookup(Class<T> type) {
    return getInstance(type);
  }
  default <T> T getAssistedProvider(Class<T> assistedProviderClass) {
    return getOnDemandAssistedProviderForStaticDi(assistedProviderClass);
  }

  default <T> T getProviderInstance(Class<T> assistedProviderClass) {
    return getOnDemandAssistedProviderForStaticDi(assistedProviderClass);
  }
  /* end other names */
}
