package com.facebook.push;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation for the gatekeeper android_fbns_token_registration: whether the device registers a token with FBNS.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface FbnsTokenRegistrationGateKeeper {}
