package com.facebook.inject;

import android.content.Context;

import com.google.inject.Key;

import java.util.Map;

import javax.inject.Provider;

/**
 * Resolves through whichever injector is current on the calling thread (the one a scope-aware
 * injector, the singleton scope or a context scope entered last), so the generated code can
 * enter a scope once and pass this along.
 */
public class ScopeUnawareInjector extends AbstractInjector {
  private final FbInjector rootInjector;

  ScopeUnawareInjector(FbInjector rootInjector) {
    this.rootInjector = rootInjector;
  }

  private FbInjector current() {
    return rootInjector.getInjectorThreadStack().getCurrentInjector();
  }

  @Override
  public FbInjector getInjector() {
    return current();
  }

  @Override
  public Context getContext() {
    return current().getContext();
  }

  @Override
  public ScopeAwareInjector getScopeAwareInjector() {
    return current().getScopeAwareInjector();
  }

  @Override
  public ScopeUnawareInjector getScopeUnawareInjector() {
    return this;
  }

  @Override
  public <T> Provider<T> getProviderForKey(Key<T> key) {
    return current().getProviderForKey(key);
  }

  @Override
  public <T> Provider<T> getBoundProviderForKey(Key<T> key) {
    return current().getBoundProviderForKey(key);
  }

  @Override
  public boolean hasBindingForKey(Key<?> key) {
    return current().hasBindingForKey(key);
  }

  @Override
  public FbInjector getRootInjector() {
    return rootInjector;
  }

  @Override
  public <T> void injectInstance(Class<T> type, T instance) {
    current().injectInstance(type, instance);
  }

  @Override
  public Map<Class<? extends Module>, Binder> getModuleBinders() {
    return rootInjector.getModuleBinders();
  }
}
