package com.facebook.inject.binder;

import java.lang.annotation.Annotation;

public interface ProviderHookBuilder {
  /**
   * Marks the binding so that the ProviderHook bound to the annotation wraps its provider.
   */
  void withProviderHook(Class<? extends Annotation> hookAnnotation);
}
