package com.facebook.video.engine;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether a paused video shows a captured frame of itself.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsPausedBitmapEnabled {}
