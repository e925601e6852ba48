package com.facebook.photos.upload.service;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the set of service queues that the upload queue belongs to.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface UploadQueueSet {
}
