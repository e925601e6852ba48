package com.facebook.rtc.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether calls may only be made over Wi-Fi.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsVoipWifiCallingOnly {
}
