package com.facebook.friending.common.promotion.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether search promotes face-to-face friending in its null state (gatekeeper).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsF2fSearchPromoEnabled {}
