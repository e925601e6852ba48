/*
 * Package-private binding annotation, retained at runtime so injection can read it reflectively.
 */
package com.facebook.common.executors;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
@interface SharedThreadPool {
}
