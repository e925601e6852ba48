/*
 * Binding annotation that qualifies an injected value, kept at runtime so the injector can read
 * it.
 */
package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsFBTracingEnabled {
}
