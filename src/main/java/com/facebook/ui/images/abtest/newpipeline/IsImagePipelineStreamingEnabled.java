package com.facebook.ui.images.abtest.newpipeline;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether image requests are streamed (run by producers) rather than run as stages.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsImagePipelineStreamingEnabled {}
