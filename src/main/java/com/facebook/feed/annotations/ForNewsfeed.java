package com.facebook.feed.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the instance of a type that the news feed uses.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ForNewsfeed {
}
