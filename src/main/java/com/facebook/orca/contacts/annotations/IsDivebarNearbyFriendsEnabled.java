package com.facebook.orca.contacts.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the divebar lists nearby friends.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDivebarNearbyFriendsEnabled {}
