package com.facebook.ui.emoji.annotation;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the Boolean that says whether emojis are drawn with the new image set.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsNewEmojiEnabled {
}
