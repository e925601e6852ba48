package com.facebook.video.server;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: the on-disk cache of video bytes the video server reads and fills.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface VideoCache {}
