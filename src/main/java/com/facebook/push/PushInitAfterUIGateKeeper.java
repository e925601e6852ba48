package com.facebook.push;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation for the gatekeeper android_push_init_after_ui: whether push starts after the UI has loaded rather than at low priority on the UI thread.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface PushInitAfterUIGateKeeper {}
