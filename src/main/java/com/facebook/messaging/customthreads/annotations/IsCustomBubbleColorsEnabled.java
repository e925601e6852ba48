package com.facebook.messaging.customthreads.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether custom chat bubble colours are on in thread view customization.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsCustomBubbleColorsEnabled {
}
