package com.facebook.http.executors.okhttp;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the HttpRequestExecutor that sends requests over OkHttp.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface OkHttpExecutor {
}
