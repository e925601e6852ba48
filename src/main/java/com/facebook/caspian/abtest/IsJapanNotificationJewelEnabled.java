package com.facebook.caspian.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation for whether the notifications jewel shows for Japan, a gatekeeper value.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsJapanNotificationJewelEnabled {
}
