/*
 * Binding annotation selecting the PoolParams provider handed to the common byte array pool.
 */
package com.facebook.imagepipeline.common;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface CommonByteArrayPoolParams {}
