package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation to whether batch requests ask the server to leave the headers of each
 * operation's answer out.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsNoHeadersBatchResponseEnabled {
}
