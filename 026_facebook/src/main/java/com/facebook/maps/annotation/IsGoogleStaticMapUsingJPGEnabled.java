/*
 * Qualifier that marks an injected Boolean flag for JPG static maps; it is kept at runtime so the
 * injector can match bindings.
 */
package com.facebook.maps.annotation;

import com.facebook.inject.TargetType;
import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@TargetType(value = Boolean.class)
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsGoogleStaticMapUsingJPGEnabled {
}
