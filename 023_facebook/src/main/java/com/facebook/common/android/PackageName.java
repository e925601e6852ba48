/*
 * Runtime-retained binding annotation that qualifies the String binding holding the app's package
 * name.
 */
package com.facebook.common.android;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@BindingAnnotation
public @interface PackageName
{
}
