package com.facebook.quickpromotion.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the quick promotion validator that checks that no action of a promotion that ends it was taken yet.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionLimitValidator {
}
