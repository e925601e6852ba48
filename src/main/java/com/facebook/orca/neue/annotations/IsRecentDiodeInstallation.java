package com.facebook.orca.neue.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the messenger app was installed recently, by the "diode" that moves users to it.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsRecentDiodeInstallation {}
