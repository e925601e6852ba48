package com.facebook.stickers.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether sticker packs are downloaded automatically.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsAutodownloadStickersEnabled {}
