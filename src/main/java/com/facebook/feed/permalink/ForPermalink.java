package com.facebook.feed.permalink;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the instance of a type that the story permalink screen uses.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ForPermalink {
}
