/*
 * Binding annotation, retained at runtime, that tags the default idle executor and the bindings
 * that expose it.
 */
package com.facebook.common.idleexecutor;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultIdleExecutor {}
