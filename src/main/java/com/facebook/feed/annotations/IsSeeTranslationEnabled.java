package com.facebook.feed.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether feed stories offer a See Translation row.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsSeeTranslationEnabled {
}
