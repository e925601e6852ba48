package com.facebook.ui.images.abtest.drawablehierarchy;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether image views use the drawable hierarchy (rather than the older image views).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDrawableHierarchyEnabled {}
