package com.facebook.video.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: the kind of video cache in use.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface VideoCacheType {}
