package com.facebook.config.server;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation to a Boolean to indicate whether API requests are redirected to a sandbox
 * server.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsRedirectToSandboxEnabled {
}
