/*
 * Runtime-retained binding annotation marking the injected flag for logging wasteful image loads.
 */
package com.facebook.ui.images.abtest.logwastefulloads;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsLogWastefulImageLoadsEnabled {
}
