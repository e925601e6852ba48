package com.facebook.graphql.executor.cache;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether cache visitors copy the models they change (copy-on-write) instead of updating the
 * cached models in place.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsConsistencyVisitorUpdateEnabled {}
