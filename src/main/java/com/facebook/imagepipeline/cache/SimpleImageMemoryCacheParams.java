package com.facebook.imagepipeline.cache;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the MemoryCacheParams binding of the memory cache of encoded images.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleImageMemoryCacheParams {}
