package com.facebook.rtc.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether this build and device can run VoIP at all.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsVoipEnabledConsts {
}
