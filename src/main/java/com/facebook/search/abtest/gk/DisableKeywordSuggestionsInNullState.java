package com.facebook.search.abtest.gk;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the null state of search leaves out keyword suggestions (gatekeeper).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface DisableKeywordSuggestionsInNullState {}
