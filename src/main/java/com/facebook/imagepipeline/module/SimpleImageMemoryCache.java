package com.facebook.imagepipeline.module;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the memory cache of encoded images (the bytes as fetched).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleImageMemoryCache {}
