package com.facebook.orca.compose.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether videos may be sent in messages.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsVideoSendingEnabled {}
