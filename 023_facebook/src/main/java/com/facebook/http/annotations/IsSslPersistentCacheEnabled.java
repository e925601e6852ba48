package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation to a Boolean that indicates whether the ssl session cache is persisted
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsSslPersistentCacheEnabled {
}
