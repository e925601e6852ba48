package com.facebook.common.init;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Use this annotation to indicate components of your app that are initialized on a
 * background thread after an app upgrade.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface NeedsPostUpgradeInitOnBackgroundThread {
}
