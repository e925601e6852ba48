package com.facebook.quickpromotion.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the quick promotion validator that checks a promotion's contextual filters against the app's state now.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextualFilterValidator {
}
