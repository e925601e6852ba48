package com.facebook.reflex.compatibility;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether activities render through Reflex.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsActivityReflexEnabled {}
