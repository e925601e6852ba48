package com.facebook.tagging.server;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the set of service queues that the tagging queue belongs to.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface TaggingQueueSet {
}
