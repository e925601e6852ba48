package com.facebook.ipc.notifications;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: the content provider authority of the GraphQL notifications store.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface GraphQLNotificationsAuthority {}
