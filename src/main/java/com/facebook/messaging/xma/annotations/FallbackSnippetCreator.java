package com.facebook.messaging.xma.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The snippet creator used for an XMA whose styles have no creator of their own.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface FallbackSnippetCreator {}
