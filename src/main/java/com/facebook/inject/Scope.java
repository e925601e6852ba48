package com.facebook.inject;

import com.google.inject.Key;

import javax.inject.Provider;

/**
 * A scope bound to a scope annotation with Binder.bindScope: wraps the unscoped provider of each
 * binding in that scope.
 */
public interface Scope {
  <T> Provider<T> scope(Key<T> key, Provider<T> unscoped);
}
