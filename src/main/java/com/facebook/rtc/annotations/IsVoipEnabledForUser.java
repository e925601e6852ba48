package com.facebook.rtc.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether this user may place and receive VoIP calls.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsVoipEnabledForUser {
}
