package com.facebook.ui.images.abtest.newpipeline;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The factor the bitmap memory cache size is scaled by.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface BitmapCacheSizeMultiplier {}
