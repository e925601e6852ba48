package com.facebook.common.json;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation that qualifies an injected JsonFactory as the Smile one.
 */
@BindingAnnotation @Retention(RetentionPolicy.RUNTIME)
public @interface SmileJsonFactory {}
