package com.facebook.video.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether videos are fetched through the app's own network stack.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface UseFbNetworkStack {}
