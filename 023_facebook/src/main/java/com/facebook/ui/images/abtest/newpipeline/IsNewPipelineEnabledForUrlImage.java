package com.facebook.ui.images.abtest.newpipeline;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for whether new pipeline is enabled for the url image.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsNewPipelineEnabledForUrlImage {}
