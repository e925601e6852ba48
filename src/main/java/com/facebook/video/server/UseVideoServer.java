package com.facebook.video.server;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether videos play through the local caching video server.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface UseVideoServer {}
