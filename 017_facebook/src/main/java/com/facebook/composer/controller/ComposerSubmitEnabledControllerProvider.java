/*
 * Creates a ComposerSubmitEnabledController for a given data provider; the static method builds it
 * directly, without using the injector.
 */
package com.facebook.composer.controller;

import com.facebook.inject.AbstractAssistedProvider;

public class ComposerSubmitEnabledControllerProvider extends AbstractAssistedProvider<ComposerSubmitEnabledController> {
    public static ComposerSubmitEnabledController createController(ComposerSubmitEnabledController$DataProvider component) {
            return new ComposerSubmitEnabledController(component);
        }
}
