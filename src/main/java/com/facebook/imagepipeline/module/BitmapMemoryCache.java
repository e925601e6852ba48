package com.facebook.imagepipeline.module;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the memory cache of decoded images (bitmaps).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface BitmapMemoryCache {}
