package com.facebook.orca.contacts.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether this app has the divebar (the drawer of contacts).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDivebarSupported {}
