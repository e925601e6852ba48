package com.facebook.share.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: should open link in external activity.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ShouldOpenLinkInExternalActivity {}
