package com.facebook.orca.compose.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the composer offers the QuickCam popup.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsQuickCamPopupEnabled {}
