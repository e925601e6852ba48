package com.facebook.video.engine;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the executor that video performance logging runs on.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface VideoPerformanceExecutor {}
