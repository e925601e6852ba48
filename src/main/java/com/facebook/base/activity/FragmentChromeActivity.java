package com.facebook.base.activity;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Qualifies the {@code ComponentName} of the activity that shows a fragment screen: an intent to
 * it names the screen's fragment type in the {@code "target_fragment"} extra (see
 * {@link FbChromeActivity}). URI routes register it for the fragments they open.
 */
@BindingAnnotation
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentChromeActivity {
}
