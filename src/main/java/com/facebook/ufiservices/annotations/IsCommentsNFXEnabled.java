package com.facebook.ufiservices.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether comments use the negative feedback flow.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsCommentsNFXEnabled {}
