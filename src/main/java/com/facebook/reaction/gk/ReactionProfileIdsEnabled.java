package com.facebook.reaction.gk;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether reactions use profile ids.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ReactionProfileIdsEnabled {}
