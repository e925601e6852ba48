package com.facebook.inject;

import android.content.Context;

import com.google.inject.Key;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the injector (and so the Context) that was current when a provider or Lazy was made.
 * enterScope makes it current again on this thread until the matching exitScope, so an instance
 * resolved later is created in the scope the provider was made in.
 */
public class ScopeAwareInjector extends AbstractInjector {
  private final FbInjector injector;

  ScopeAwareInjector(FbInjector injector) {
    this.injector = injector;
  }

  @Override
  public FbInjector getInjector() {
    return injector;
  }

  @Override
  public Context getContext() {
    return injector.getContext();
  }

  @Override
  public ScopeAwareInjector getScopeAwareInjector() {
    return this;
  }

  @Override
  public <T> Provider<T> getProviderForKey(Key<T> key) {
    return injector.getProviderForKey(key);
  }

  @Override
  public <T> Provider<T> getBoundProviderForKey(Key<T> key) {
    return injector.getBoundProviderForKey(key);
  }

  @Override
  public boolean hasBindingForKey(Key<?> key) {
    return injector.hasBindingForKey(key);
  }

  @Override
  public FbInjector getRootInjector() {
    return injector.getRootInjector();
  }

  @Override
  public <T> void injectInstance(Class<T> type, T instance) {
    injector.injectInstance(type, instance);
  }

  @Override
  public Map<Class<? extends Module>, Binder> getModuleBinders() {
    return injector.getModuleBinders();
  }

  /**
   * @return the token to pass to exitScope
   */
  public Object enterScope() {
    InjectorThreadStack stack = injector.getInjectorThreadStack();
    stack.push(injector);
    return stack;
  }

  public void exitScope(Object token) {
    ((InjectorThreadStack) token).pop();
  }

  @Override
  public InjectorThreadStack getInjectorThreadStack() {
    return injector.getInjectorThreadStack();
  }

  @Override
  public ScopeUnawareInjector getScopeUnawareInjector() {
    return injector.getScopeUnawareInjector();
  }

  @Override
  public FbInjector getApplicationInjector() {
    return injector.getApplicationInjector();
  }
}
