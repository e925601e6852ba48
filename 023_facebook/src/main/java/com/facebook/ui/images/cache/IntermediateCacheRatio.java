package com.facebook.ui.images.cache;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation for the Image Cache intermediate cache ratio.
 */
@Retention(RetentionPolicy.RUNTIME)
@BindingAnnotation
public @interface IntermediateCacheRatio {}
