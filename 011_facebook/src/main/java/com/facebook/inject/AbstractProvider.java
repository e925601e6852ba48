/*
 * Serves instances through get() and forwards every InjectorLike lookup to an FbInjector held in a
 * field, so a provider can fetch its own dependencies while building its value. get() casts and
 * returns whatever provide() gives, which means a subclass overrides one of the two. If it
 * overrides neither, get() throws UnsupportedOperationException naming the concrete class.
 * setInjector must run before any lookup, because the forwarding methods dereference the field,
 * which starts null.
 */
package com.facebook.inject;

import com.google.inject.Key;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * An abstract implementation of Provider with context.
 */
public abstract class AbstractProvider<T> implements InjectorLike, ProviderWithInjector<T> {
  /**
   * Null until setInjector; any forwarding method called before that throws NullPointerException.
   */
  private FbInjector injector;

  /**
   * The instance. A provider implements either this or {@link #provide}, which it then serves.
   */
  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    // The cast is unchecked because T is erased, so a wrongly typed result from provide() fails
    // later with ClassCastException where the caller uses it as T, not here.
    return (T) provide();
  }

  /**
   * What {@link #get} returns, for the generated providers that implement this instead of get.
   */
  public Object provide() {
    // Thrown whenever this default is reached, either through the default get() or by a direct
    // call. The message carries the runtime class name, for example com.example.FooProvider.
    throw new UnsupportedOperationException(
        getClass().getName() + " implements neither get() nor provide()");
  }

  @Override
  public void setInjector(FbInjector injector) {
    // Replaces any earlier injector. Lookups already made keep what they returned.
    this.injector = injector;
  }

  /**
   * The injector that was set.
   */
  @Override
  public FbInjector getInjector() {
    return injector;
  }

  @Override
  public <S> Provider<S> getProvider(Class<S> type) {
    // Forwarded unchanged, so binding resolution and failures for unbound types come from the held
    // injector.
    return injector.getProvider(type);
  }

  @Override
  public <S> Provider<S> getProviderWithAnnotation(Class<S> type,
      Class<? extends Annotation> annotationType) {
    return injector.getProviderWithAnnotation(type, annotationType);
  }

  @Override
  public <S> Provider<S> getProviderForKey(Key<S> key) {
    return injector.getProviderForKey(key);
  }

  @Override
  public <S> Lazy<S> getLazy(Class<S> type) {
    return injector.getLazy(type);
  }

  @Override
  public <S> Lazy<S> getLazyWithAnnotation(Class<S> type,
      Class<? extends Annotation> annotationType) {
    return injector.getLazyWithAnnotation(type, annotationType);
  }

  @Override
  public <S> Provider<S> getBoundProvider(Class<S> type) {
    // Kept separate from getProvider so that the held injector decides how a bound provider
    // differs.
    return injector.getBoundProvider(type);
  }

  @Override
  public <S> Provider<S> getBoundProviderWithAnnotation(Class<S> type,
      Class<? extends Annotation> annotationType) {
    return injector.getBoundProviderWithAnnotation(type, annotationType);
  }

  @Override
  public <S> Provider<S> getBoundProviderForKey(Key<S> key) {
    return injector.getBoundProviderForKey(key);
  }

  @Override
  public <S> S getInstance(Class<S> type) {
    // Resolved by the held injector at call time; nothing is cached in this provider.
    return injector.getInstance(type);
  }

  @Override
  public <S> S getInstanceWithAnnotation(Class<S> type,
      Class<? extends Annotation> annotationType) {
    return injector.getInstanceWithAnnotation(type, annotationType);
  }

  @Override
  public <S> S getInstanceForKey(Key<S> key) {
    return injector.getInstanceForKey(key);
  }

  @Override
  public <S> Set<S> getSet(Class<S> baseType) {
    // The set comes whole from the held injector; for an AbstractInjector it is the instance bound
    // under the set key.
    return injector.getSet(baseType);
  }

  @Override
  public <S> Set<S> getSetWithAnnotation(Class<S> baseType,
      Class<? extends Annotation> annotationType) {
    return injector.getSetWithAnnotation(baseType, annotationType);
  }

  @Override
  public <S> Provider<Set<S>> getSetProvider(Class<S> baseType) {
    return injector.getSetProvider(baseType);
  }

  @Override
  public <S> Lazy<Set<S>> getSetLazy(Class<S> baseType) {
    return injector.getSetLazy(baseType);
  }

  @Override
  public <S> Lazy<Set<S>> getSetLazyWithAnnotation(Class<S> baseType,
      Class<? extends Annotation> annotationType) {
    return injector.getSetLazyWithAnnotation(baseType, annotationType);
  }

  @Override
  public <T> boolean hasBinding(Class<T> type) {
    return injector.hasBinding(type);
  }

  @Override
  public <T> boolean hasBindingWithAnnotation(
      Class<T> type,
      Class<? extends Annotation> annotationType) {
    return injector.hasBindingWithAnnotation(type, annotationType);
  }

  @Override
  public boolean hasBindingForKey(Key<?> key) {
    return injector.hasBindingForKey(key);
  }

  @Override
  public Map<Class<? extends Module>, Binder> getModuleBinders() {
    // Returns the held injector's map itself, with no copy made here.
    return injector.getModuleBinders();
  }

  @Override
  public FbInjector getRootInjector() {
    // Follows the held injector's own chain; a ContextAwareInjector reports the root of the
    // injector it wraps.
    return injector.getRootInjector();
  }

  @Override
  public FbInjector getInjectorForModule(Class<? extends Module> moduleClass) {
    // An injector extending AbstractInjector without overriding this returns itself for any module
    // class.
    return injector.getInjectorForModule(moduleClass);
  }
}
