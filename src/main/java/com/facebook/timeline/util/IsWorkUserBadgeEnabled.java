package com.facebook.timeline.util;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether work users get a badge on their profile.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsWorkUserBadgeEnabled {}
