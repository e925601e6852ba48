package com.facebook.tagging.graphql.data;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether friends of friends can be tagged.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsFofTaggingEnabled {}
