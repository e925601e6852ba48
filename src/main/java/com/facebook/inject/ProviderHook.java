package com.facebook.inject;

import com.google.inject.Key;

import javax.inject.Provider;

/**
 * Wraps the provider of each binding that is marked with the hook's annotation.
 */
public interface ProviderHook {
  <T> Provider<T> hook(Key<T> key, Provider<T> provider);
}
