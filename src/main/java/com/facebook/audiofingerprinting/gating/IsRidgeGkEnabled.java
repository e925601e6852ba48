package com.facebook.audiofingerprinting.gating;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Ridge gatekeeper alone, before the other checks of {@link IsRidgeEnabled}.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsRidgeGkEnabled {}
