package com.facebook.messaging.xma.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The style renderer used for an XMA whose styles have no renderer of their own.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface FallBackStyleRenderer {}
