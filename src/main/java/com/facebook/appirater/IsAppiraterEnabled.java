package com.facebook.appirater;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the TriState telling whether the app may prompt the user to rate it.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsAppiraterEnabled {
}
