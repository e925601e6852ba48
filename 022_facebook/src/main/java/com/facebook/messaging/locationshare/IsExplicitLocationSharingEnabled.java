/*
 * Runtime-retained binding annotation that qualifies the injected Boolean computed by the
 * location-sharing auto provider.
 */
package com.facebook.messaging.locationshare;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsExplicitLocationSharingEnabled {
}
