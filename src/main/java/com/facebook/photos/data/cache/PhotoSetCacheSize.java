package com.facebook.photos.data.cache;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The number of photo sets the cache holds.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface PhotoSetCacheSize {}
