/*
 * Runtime-retained binding annotation that qualifies an injected binding, so it is kept apart from
 * unannotated bindings of the same type.
 */
package com.facebook.pages.promotion.gating.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsAccountSelectorEnabled {
}
