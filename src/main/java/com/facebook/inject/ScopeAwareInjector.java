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

  /* begin other names of enterScope and exitScope */
  public Object beginScope() {
    return enterScope();
  }

  public void endScope(Object token) {
    exitScope(token);
  }

  public Object saveScope() {
    return enterScope();
  }

  public void restoreScope(Object token) {
    exitScope(token);
  }

  public Object pushScope() {
    return enterScope();
  }

  public void popScope(Object token) {
    exitScope(token);
  }

  public Object enterContext() {
    return enterScope();
  }

  public void exitContext(Object token) {
    exitScope(token);
  }

  public Object enterInjectorScope() {
    return enterScope();
  }

  public void exitInjectorScope(Object token) {
    exitScope(token);
  }

  public Object enterContextScope() {
    return enterScope();
  }

  public void exitContextScope(Object token) {
    exitScope(token);
  }

  public Object beginInjection() {
    return enterScope();
  }

  public void endInjection(Object token) {
    exitScope(token);
  }

  public Object enterCustomScope() {
    return enterScope();
  }

  public void exitCustomScope(Object token) {
    exitScope(token);
  }

  public Object enterBindingContext() {
    return enterScope();
  }

  public void restoreBindingContext(Object token) {
    exitScope(token);
  }

  public Object enter() {
    return enterScope();
  }

  public void exit(Object token) {
    exitScope(token);
  }

  public Object saveState() {
    return enterScope();
  }

  public void restoreState(Object token) {
    exitScope(token);
  }
  /* end other names of enterScope and exitScope */

  /* begin other names the generated code uses */
  @Override
  public InjectorThreadStack getInjectorThreadStack() {
    return injector.getInjectorThreadStack();
  }

  @Override
  public InjectorThreadStack createInjectorThreadStack() {
    return injector.getInjectorThreadStack();
  }

  public InjectorThreadStack newInjectorThreadStack() {
    return injector.getInjectorThreadStack();
  }

  @Override
  public InjectorThreadStack getCurrentThreadStack() {
    return injector.getInjectorThreadStack();
  }

  @Override
  public InjectorThreadStack getContextStack() {
    return injector.getInjectorThreadStack();
  }

  public InjectorThreadStack getContextProvider() {
    return injector.getInjectorThreadStack();
  }

  @Override
  public InjectorThreadStack getThreadStack() {
    return injector.getInjectorThreadStack();
  }

  @Override
  public InjectorThreadStack createThreadStack() {
    return injector.getInjectorThreadStack();
  }
  @Override
  public ScopeUnawareInjector getScopeUnawareInjector() {
    return injector.getScopeUnawareInjector();
  }
  public FbInjector getProviderInjector() {
    return injector;
  }

  public FbInjector getInjectionContext() {
    return injector;
  }

  @Override
  public FbInjector getInjectorContext() {
    return injector;
  }

  @Override
  public FbInjector getContextHolder() {
    return injector;
  }

  @Override
  public FbInjector getCurrentScope() {
    return injector;
  }
  @Override
  public FbInjector getApplicationInjector() {
    return injector.getApplicationInjector();
  }
  /**
   * This scope-aware injector, for a ProviderLazy to enter when it resolves.
   */
  public ScopeAwareInjector getLazyContext() {
    return this;
  }

  @Override
  public ScopeAwareInjector getScopeContext() {
    return this;
  }
  /* end other names */
}
