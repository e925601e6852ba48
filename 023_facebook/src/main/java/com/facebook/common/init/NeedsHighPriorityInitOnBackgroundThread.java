package com.facebook.common.init;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Use this annotation to indicate components of your app that are initialized with high priority
 * on a background thread.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface NeedsHighPriorityInitOnBackgroundThread {
}
