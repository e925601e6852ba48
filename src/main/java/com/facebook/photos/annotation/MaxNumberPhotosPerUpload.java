package com.facebook.photos.annotation;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: the most photos one upload may hold (an Integer).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface MaxNumberPhotosPerUpload {}
