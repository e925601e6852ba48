/*
 * Binding annotation that selects the PoolParams binding meant for the bitmap pool.
 */
package com.facebook.imagepipeline.common;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface BitmapPoolParams {}
