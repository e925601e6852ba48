package com.facebook.webp.annotation;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: WebP is enabled for profile pictures.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsWebpForProfilePicturesEnabled {}
