package com.facebook.ufiservices.source;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The {@link UFISource} the feedback UI of the app is shown in.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface UFISourceTarget {}
