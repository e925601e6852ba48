/*
 * Runtime-retained binding annotation that qualifies the Object binding for the "wifip2p" system
 * service.
 */
package com.facebook.common.android;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@BindingAnnotation
public @interface WifiP2pManagerSystemService
{
}
