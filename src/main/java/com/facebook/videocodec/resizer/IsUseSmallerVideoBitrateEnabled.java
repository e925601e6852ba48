package com.facebook.videocodec.resizer;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether transcoded videos are encoded at the smaller bit rate.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsUseSmallerVideoBitrateEnabled {}
