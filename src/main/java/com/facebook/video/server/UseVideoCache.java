package com.facebook.video.server;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the video server keeps what it fetches in the on-disk video cache.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface UseVideoCache {}
