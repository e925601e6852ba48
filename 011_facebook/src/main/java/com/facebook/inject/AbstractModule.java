/*
 * Lets a module describe its bindings in configureBindings through protected helpers, each a thin
 * call on the Binder it was handed. configure stores the binder first and only then runs
 * configureBindings. The helpers therefore work during and after configure, but before it the
 * binder field is null and every helper throws NullPointerException. onInjectorReady is an empty
 * hook that subclasses may override.
 */
package com.facebook.inject;

import com.facebook.inject.binder.AnnotatedBindingBuilder;
import com.facebook.inject.binder.LinkedBindingBuilder;
import com.facebook.inject.binder.LinkedComponentBindingBuilder;
import com.facebook.inject.binder.LinkedModuleBuilder;
import com.google.inject.Key;

import java.lang.annotation.Annotation;

/**
 * A base implementation of the Module interface.
 */
public abstract class AbstractModule implements Module {
  /**
   * Null until configure runs; every helper below sends its call to this one binder.
   */
  private Binder binder;

  /**
   * Package-private, so only classes in com.facebook.inject can subclass this directly.
   */
  AbstractModule() {
  }

  protected Binder getBinder() {
    return binder;
  }

  @Override
  public final void configure(Binder binder) {
    // Has to come before configureBindings, because every helper it calls reads this field.
    this.binder = binder;
    configureBindings();
  }

  /**
   * Hook for subclasses; does nothing by default.
   */
  @Override
  public void onInjectorReady(FbInjector injector) {
  }

  /* begin convenience methods delegating to binder */
  protected <T> AnnotatedBindingBuilder<T> bind(Class<T> type) {
    return binder.bind(type);
  }

  protected <T> LinkedBindingBuilder<T> bindKey(Key<T> key) {
    return binder.bindKey(key);
  }

  protected <T> AnnotatedBindingBuilder<T> bindDefault(Class<T> type) {
    return binder.bindDefault(type);
  }

  protected <T> LinkedBindingBuilder<T> bindDefaultKey(Key<T> key) {
    return binder.bindDefaultKey(key);
  }

  protected <T> LinkedComponentBindingBuilder<T> bindComponent(Class<T> type) {
    return binder.bindComponent(type);
  }

  /**
   * Only records the unannotated key in the binder's required keys; no binding is created here.
   */
  protected <T> void requireBinding(Class<T> type) {
    binder.requireKey(Key.get(type));
  }

  protected <T> void requireBindingWithAnnotation(Class<T> type,
      Class<? extends Annotation> annotationType) {
    binder.requireKey(Key.get(type, annotationType));
  }

  protected <T> MultiBinding<T> bindMulti(Class<T> type) {
    return binder.bindMulti(type);
  }

  protected <T> MultiBinding<T> bindMultiWithAnnotation(Class<T> type,
      Class<? extends Annotation> annotationType) {
    // Unlike bindMulti, builds the annotated key here and goes through bindMultiKey. Repeated
    // calls with the same type and annotation reach the same MultiBinding.
    return binder.bindMultiKey(Key.get(type, annotationType));
  }

  protected <T> void exposeClass(Class<T> type) {
    binder.exposeClass(type);
  }

  protected <T> void exposeClassWithAnnotation(Class<T> type,
      Class<? extends Annotation> annotationType) {
    binder.exposeKey(Key.get(type, annotationType));
  }

  protected <T> void exposeKeyClass(Class<T> type) {
    // Goes through exposeKey and therefore lands in the binder's explicitly exposed keys.
    // exposeClass, by contrast, fills the plain exposed set.
    exposeKey(Key.get(type));
  }

  protected <T> void exposeKey(Key<T> key) {
    binder.exposeKeyExplicitly(key);
  }

  protected void installModule(Class<? extends Module> moduleClass) {
    binder.installModule(moduleClass);
  }

  protected LinkedModuleBuilder requireLibraryModule(Class<? extends LibraryModule> moduleClass) {
    // Library modules enter only through this call, because BinderImpl.installPrivateModule throws
    // for a LibraryModule instance.
    return binder.installLibraryModule(moduleClass);
  }

  protected LinkedModuleBuilder installPrivateModule(PrivateModule module) {
    return binder.installPrivateModule(module);
  }

  protected void bindScope(Class<? extends Annotation> annotationType, Scope scope) {
    // A second call with the same annotation type replaces the earlier scope in BinderImpl's map.
    binder.bindScope(annotationType, scope);
  }
  /* end convenience methods delegating to binder */

  protected abstract void configureBindings();
}
