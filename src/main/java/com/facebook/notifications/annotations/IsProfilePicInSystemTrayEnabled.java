package com.facebook.notifications.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: is profile pic in system tray enabled.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsProfilePicInSystemTrayEnabled {}
