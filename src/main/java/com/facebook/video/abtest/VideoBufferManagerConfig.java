package com.facebook.video.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the {@link VideoBufferManagerExperiment$Config} that the video server and its buffer
 * managers read.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface VideoBufferManagerConfig {
}
