package com.facebook.hashtag.annotation;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether hashtags are linked and searchable.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsHashtagEnabled {}
