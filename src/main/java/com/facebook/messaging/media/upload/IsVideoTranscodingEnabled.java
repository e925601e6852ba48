package com.facebook.messaging.media.upload;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether videos are transcoded before they are uploaded.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsVideoTranscodingEnabled {}
