package com.facebook.quickpromotion.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the quick promotion validator that checks that a promotion is complete enough to be shown.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface DefinitionValidator {
}
