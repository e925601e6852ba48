package com.facebook.database.userchecker;

import com.google.inject.BindingAnnotation;

/**
 * Binding Annotation for DbUserCheckerAllowAnyUser.
 */
@BindingAnnotation
public @interface AllowAnyUser {
}
