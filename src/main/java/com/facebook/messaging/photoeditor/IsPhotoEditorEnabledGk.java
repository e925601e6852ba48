package com.facebook.messaging.photoeditor;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The photo editor gatekeeper alone, before the other checks of {@link IsPhotoEditorEnabled}.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsPhotoEditorEnabledGk {}
