package com.facebook.orca.database;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a Clock that must be the database clock (DbClock), so times compare with the times
 * stored in the messages database.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface NeedsDbClock {}
