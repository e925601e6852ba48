package com.facebook.database.userchecker;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding Annotation for Facebook DbUserChecker EnabledState.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDbUserCheckEnabled {
}
