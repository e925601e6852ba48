package com.facebook.facedetection.gating;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: whether face detection is turned on for this user.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsFaceDetectionEnabled {}
