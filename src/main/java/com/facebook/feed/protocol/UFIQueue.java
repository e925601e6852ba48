package com.facebook.feed.protocol;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the service queue whose operations the handler bound with this annotation serves.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface UFIQueue {
}
