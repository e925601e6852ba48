package com.facebook.search.abtest.gk;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether scrolling the typeahead back up shows the typed keyword again (gatekeeper).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeaheadShowKeywordOnScrollUp {}
