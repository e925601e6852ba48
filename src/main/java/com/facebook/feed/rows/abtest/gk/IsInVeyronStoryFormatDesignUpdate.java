package com.facebook.feed.rows.abtest.gk;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Boolean telling whether the feed uses the story format design update.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsInVeyronStoryFormatDesignUpdate {
}
