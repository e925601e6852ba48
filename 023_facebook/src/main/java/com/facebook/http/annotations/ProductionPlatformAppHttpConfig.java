package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation identifying configuration options for app-specific HTTP params during production.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ProductionPlatformAppHttpConfig {
}
