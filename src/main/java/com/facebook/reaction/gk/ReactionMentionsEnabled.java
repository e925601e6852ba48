package com.facebook.reaction.gk;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether reactions follow posts with mentions.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ReactionMentionsEnabled {}
