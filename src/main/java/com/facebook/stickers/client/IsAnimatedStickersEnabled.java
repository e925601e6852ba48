package com.facebook.stickers.client;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether stickers are shown animated.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsAnimatedStickersEnabled {}
