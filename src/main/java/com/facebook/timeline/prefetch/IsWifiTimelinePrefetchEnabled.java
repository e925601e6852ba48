package com.facebook.timeline.prefetch;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether timelines are prefetched on wifi.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsWifiTimelinePrefetchEnabled {}
