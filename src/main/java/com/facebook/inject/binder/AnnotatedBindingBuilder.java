/*
 * Binding builder whose optional first step adds an annotation to the key.
 */
package com.facebook.inject.binder;

import java.lang.annotation.Annotation;

public interface AnnotatedBindingBuilder<T> extends LinkedBindingBuilder<T> {
  LinkedBindingBuilder<T> annotatedWith(Class<? extends Annotation> annotationType);
}
