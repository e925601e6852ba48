package com.facebook.ui.images.abtest.newpipeline;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether progressive JPEGs are shown scan by scan.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsProgressiveJpegEnabled {}
