package com.facebook.feedplugins.lifeevent;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether feed stories show life event attachments with their own attachment view.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsLifeEventAttachmentsEnabled {}
