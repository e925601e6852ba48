/*
 * A runtime-retained binding annotation for fields, parameters and methods that selects the
 * injection binding qualified by this name.
 */
package com.facebook.messaging.ui.name;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NamesOnlyThreadNameViewComputer {
}
