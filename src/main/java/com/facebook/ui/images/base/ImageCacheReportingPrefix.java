package com.facebook.ui.images.base;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The prefix of the image cache's reported counters.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ImageCacheReportingPrefix {}
