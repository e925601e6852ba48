/*
 * Declares a Guice binding annotation, kept at run time so that injection can match bindings by
 * it.
 */
package com.facebook.graphql.protocol;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(value=RetentionPolicy.RUNTIME)
@interface PrivateCustomGraphQLSchemaName {
}
