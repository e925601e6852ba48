package com.facebook.stickers.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether sticker assets are kept in disk storage.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsStickerAssetDiskStorageEnabled {}
