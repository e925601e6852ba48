package com.facebook.orca.compose.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether QuickCam always opens full screen.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsForceFullscreenQuickCamEnabled {}
