package com.facebook.photos.photoset.gatekeeper;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether family tagging is on (a gatekeeper).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsInFamilyTaggingAndroid {
}
