package com.facebook.common.init;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Use this annotation to indicate components of your app that are initialized with low priority
 * on a background thread.
 * @deprecated
 */
@BindingAnnotation
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
public @interface NeedsLowPriorityInitOnBackgroundThread {
}
