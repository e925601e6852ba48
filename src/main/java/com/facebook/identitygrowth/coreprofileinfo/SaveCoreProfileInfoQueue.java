package com.facebook.identitygrowth.coreprofileinfo;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the service queue that SaveCoreProfileInfoServiceHandler, bound with this annotation,
 * serves.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface SaveCoreProfileInfoQueue {
}
