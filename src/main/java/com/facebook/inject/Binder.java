package com.facebook.inject;

import com.facebook.inject.binder.AnnotatedBindingBuilder;
import com.facebook.inject.binder.LinkedBindingBuilder;
import com.facebook.inject.binder.LinkedComponentBindingBuilder;
import com.facebook.inject.binder.LinkedModuleBuilder;
import com.google.inject.Key;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects what a module declares: bindings, component bindings, multibindings, required keys
 * and modules, and scopes. The injector reads it back through the getters.
 */
public interface Binder {
  /**
   * When a singleton binding is created: NONE waits for the first request.
   */
  enum EagerInitFlag {
    NONE,
    LESS_EAGER_ON_UI_THREAD,
    EAGER
  }

  <T> AnnotatedBindingBuilder<T> bind(Class<T> type);

  <T> LinkedBindingBuilder<T> bindKey(Key<T> key);

  /**
   * A default binding is used only when no module binds the same key with bind.
   */
  <T> AnnotatedBindingBuilder<T> bindDefault(Class<T> type);

  <T> LinkedBindingBuilder<T> bindDefaultKey(Key<T> key);

  <T> LinkedComponentBindingBuilder<T> bindComponent(Class<T> type);

  void requireKey(Key<?> key);

  <T> MultiBinding<T> bindMulti(Class<T> type);

  <T> MultiBinding<T> bindMultiKey(Key<T> key);

  void bindScope(Class<? extends Annotation> annotationType, Scope scope);

  List<Binding> getBindings();

  List<ComponentBinding> getComponentBindings();

  Set<Key> getRequiredKeys();

  Map<Key, MultiBinding> getMultiBindings();

  <T> void exposeClass(Class<T> type);

  <T> void exposeKey(Key<T> key);

  Set<Key> getExposedKeys();

  <T> void exposeKeyExplicitly(Key<T> key);

  Set<Key> getExplicitlyExposedKeys();

  Map<Class<? extends Module>, DependencyVisibility> getDependencyVisibilities();

  LinkedModuleBuilder installModule(Class<? extends Module> moduleClass);

  LinkedModuleBuilder installLibraryModule(Class<? extends LibraryModule> moduleClass);

  Set<Class<? extends Module>> getModuleClasses();

  Set<Class<? extends LibraryModule>> getLibraryModuleClasses();

  LinkedModuleBuilder installPrivateModule(PrivateModule module);

  List<PrivateModule> getPrivateModules();

  Map<Class<? extends Annotation>, Scope> getScopes();

  Map<Class<? extends Annotation>, ProviderHook> getProviderHooks();

  /**
   * Binds an assisted provider class (an AbstractAssistedProvider): the injector creates one
   * instance of it, with the injector set.
   */
  <T> void bindAssistedProvider(Class<T> assistedProviderClass);

  Set<Class<?>> getAssistedProviderClasses();

  default <T> void requireBinding(Class<T> type) {
    requireKey(Key.get(type));
  }

  default <T> void requireAnnotatedBinding(Class<T> type,
      Class<? extends Annotation> annotationType) {
    requireKey(Key.get(type, annotationType));
  }

  default <T> MultiBinding<T> bindMulti(Class<T> type, Class<? extends Annotation> annotationType) {
    return bindMultiKey(Key.get(type, annotationType));
  }
}
