package com.facebook.orca.compose.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether QuickCam can record video.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsQuickCamVideoEnabled {}
