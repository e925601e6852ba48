package com.facebook.video.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: whether full-screen video plays in a texture view.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface UseFullScreenTextureVideoView {}
