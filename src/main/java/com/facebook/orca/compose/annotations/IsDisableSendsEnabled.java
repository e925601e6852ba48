package com.facebook.orca.compose.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether sending messages is turned off.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDisableSendsEnabled {}
