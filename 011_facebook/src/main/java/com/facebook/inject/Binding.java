/*
 * Mutable record of one binding's configuration: its key, provider, scope annotation, eager-init
 * flag, default flag, extra annotations, delegate and target key. BinderImpl creates it with the
 * key set, and the binding builders fill in the rest through setters. No setter checks its
 * argument, so every field except eagerInit may be null.
 */
package com.facebook.inject;

import com.google.common.base.MoreObjects;
import com.google.inject.Key;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public class Binding<T> {
  private Key<T> key;
  private Provider<? extends T> provider;
  /**
   * An annotation class, not a Scope object; null means no scope was given.
   */
  private Class<? extends Annotation> scope;
  /**
   * Set to true by BinderImpl.bindDefault and bindDefaultKey.
   */
  private boolean isDefault;
  private List<Class<? extends Annotation>> annotations;
  private Provider<? extends T> delegate;
  /**
   * Set by to(Class): the binding is served by the binding of this key.
   */
  private Key<? extends T> targetKey;

  // Defaults to EagerInitFlag.NONE
  private Binder.EagerInitFlag eagerInit = Binder.EagerInitFlag.NONE;

  public Key<T> getKey() {
    return key;
  }

  public void setKey(Key<T> key) {
    this.key = key;
  }

  public Provider<? extends T> getProvider() {
    return provider;
  }

  public void setProvider(Provider<? extends T> provider) {
    this.provider = provider;
  }

  public Class<? extends Annotation> getScope() {
    return scope;
  }

  public void setScope(Class<? extends Annotation> scope) {
    this.scope = scope;
  }

  public Binder.EagerInitFlag getEagerInit() {
    return eagerInit;
  }

  public void setEagerInit(Binder.EagerInitFlag eagerInit) {
    this.eagerInit = eagerInit;
  }

  public boolean isDefault() {
    return isDefault;
  }

  public void setDefault(boolean isDefault) {
    this.isDefault = isDefault;
  }

  public List<Class<? extends Annotation>> getAnnotations() {
    // With no annotations added, this returns Collections.emptyList, which throws
    // UnsupportedOperationException on add; addAnnotation is the way to add one.
    return annotations != null ? annotations : Collections.<Class<? extends Annotation>>emptyList();
  }

  public void addAnnotation(Class<? extends Annotation> annotation) {
    if (annotations == null) {
      annotations = new ArrayList<Class<? extends Annotation>>();
    }
    // Appends in call order and keeps duplicates.
    annotations.add(annotation);
  }

  public Key<? extends T> getTargetKey() {
    return targetKey;
  }

  public void setTargetKey(Key<? extends T> targetKey) {
    this.targetKey = targetKey;
  }

  public void setDelegate(Provider<? extends T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public String toString() {
    // Leaves out annotations and delegate.
    return MoreObjects.toStringHelper(this)
        .add("key", key)
        .add("provider", provider)
        .add("scope", scope)
        .add("eager", eagerInit)
        .add("default", isDefault)
        .add("target", targetKey)
        .toString();
  }
}
