package com.facebook.ui.media.cache;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the image file cache kept in the app's external storage.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ImageExternalFileCache {}
