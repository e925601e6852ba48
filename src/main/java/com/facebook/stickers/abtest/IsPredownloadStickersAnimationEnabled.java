package com.facebook.stickers.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether sticker animations are downloaded ahead of use.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsPredownloadStickersAnimationEnabled {}
