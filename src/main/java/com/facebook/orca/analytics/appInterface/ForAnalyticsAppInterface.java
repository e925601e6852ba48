package com.facebook.orca.analytics.appInterface;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The analytics tag of the app's interface module.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ForAnalyticsAppInterface {}
