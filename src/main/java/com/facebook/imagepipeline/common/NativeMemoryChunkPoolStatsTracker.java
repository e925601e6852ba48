package com.facebook.imagepipeline.common;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the PoolStatsTracker binding injected into the native memory chunk pool.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface NativeMemoryChunkPoolStatsTracker {}
