package com.facebook.common.executors;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation to use when injecting an ExecutorService that only executes one task at a time.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleThreadedExecutorService {
}
