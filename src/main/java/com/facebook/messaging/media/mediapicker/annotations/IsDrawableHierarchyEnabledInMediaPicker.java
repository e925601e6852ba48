package com.facebook.messaging.media.mediapicker.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether the media picker draws its thumbnails with drawable hierarchies (a gatekeeper).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDrawableHierarchyEnabledInMediaPicker {
}
