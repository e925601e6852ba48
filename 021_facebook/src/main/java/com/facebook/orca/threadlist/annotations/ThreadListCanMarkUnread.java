/*
 * Runtime-retained binding annotation that separates a qualified binding from others of its type.
 */
package com.facebook.orca.threadlist.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ThreadListCanMarkUnread {
}
