package com.facebook.notifications.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: notifications environment filter.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface NotificationsEnvironmentFilter {}
