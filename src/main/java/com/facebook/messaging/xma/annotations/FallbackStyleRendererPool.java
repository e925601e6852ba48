package com.facebook.messaging.xma.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The renderer pool used when no pool matches an XMA's renderer types.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface FallbackStyleRendererPool {}
