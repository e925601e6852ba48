package com.facebook.ui.images.base;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the image disk cache uses its larger size.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsLargeImageCacheEnabled {}
