package com.facebook.reaction.gk;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether reactions follow posts to groups.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ReactionGroupsEnabled {}
