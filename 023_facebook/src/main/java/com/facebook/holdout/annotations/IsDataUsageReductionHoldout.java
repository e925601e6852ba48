/*
 * Qualifies the injected Boolean that says whether the data usage reduction holdout applies.
 */
package com.facebook.holdout.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDataUsageReductionHoldout {
}
