package com.facebook.orca.compose.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the composer offers the camera roll media tray.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsMediaTrayEnabled {}
