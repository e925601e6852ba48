package com.facebook.stickers.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether a long press on a sticker shows a preview popup.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsPreviewStickerPopupEnabled {}
