package com.facebook.messaging.customthreads.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether hot emoji likes are on in thread view customization.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsHotEmojilikesEnabled {
}
