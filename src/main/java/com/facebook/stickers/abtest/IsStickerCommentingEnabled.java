package com.facebook.stickers.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether stickers can be posted as comments.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsStickerCommentingEnabled {}
