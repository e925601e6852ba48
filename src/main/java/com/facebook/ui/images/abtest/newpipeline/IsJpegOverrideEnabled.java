package com.facebook.ui.images.abtest.newpipeline;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether JPEG is asked for in place of WebP.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsJpegOverrideEnabled {}
