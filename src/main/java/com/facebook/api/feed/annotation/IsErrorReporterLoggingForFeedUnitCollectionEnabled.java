package com.facebook.api.feed.annotation;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether changes to feed unit collections are logged to the error reporter.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsErrorReporterLoggingForFeedUnitCollectionEnabled {}
