package com.facebook.photos.upload.gatekeeper;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether failed uploads are retried with the advanced automatic retry policy.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface AdvancedUploadAutoRetryPolicy {}
