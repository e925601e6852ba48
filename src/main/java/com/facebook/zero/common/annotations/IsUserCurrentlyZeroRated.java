package com.facebook.zero.common.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: whether the user is on a zero-rated (free data) plan right now.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsUserCurrentlyZeroRated {}
