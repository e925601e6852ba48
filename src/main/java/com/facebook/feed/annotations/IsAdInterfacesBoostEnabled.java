package com.facebook.feed.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether a page story's promotion button opens the ad interfaces
 * boost flow (rather than the story's insights).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsAdInterfacesBoostEnabled {
}
