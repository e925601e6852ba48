package com.facebook.orca.threadview.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: the thread's message list uses the direct list adapter rather than the
 * animating one.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDirectListAdapterEnabled {}
