package com.facebook.photos.data.cache;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The longest time a cached photo set stays valid.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface PhotoSetCacheMaxAge {}
