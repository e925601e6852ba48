package com.facebook.feed.rows.abtest.gk;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether multi-share cards show the square image picked for each
 * item rather than the attachment's media image.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsMultiShareSpecificImageEnabled {
}
