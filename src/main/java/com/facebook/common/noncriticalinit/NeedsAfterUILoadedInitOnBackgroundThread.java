package com.facebook.common.noncriticalinit;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Qualifies the INeedInit components that are initialized on a background thread once the UI
 * has loaded and is idle, so that they never slow down the start.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD, ElementType.TYPE})
public @interface NeedsAfterUILoadedInitOnBackgroundThread {
}
