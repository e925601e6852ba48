package com.facebook.database.userchecker;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding Annotation for DbUserCheckerAllowAnyUser.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface AllowAnyUser {
}
