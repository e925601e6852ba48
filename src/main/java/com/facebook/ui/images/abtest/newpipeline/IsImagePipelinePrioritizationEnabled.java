package com.facebook.ui.images.abtest.newpipeline;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the image pipeline runs requests by priority.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsImagePipelinePrioritizationEnabled {}
