/*
 * Injection module for the custom menu library; configure binds nothing.
 */
package com.facebook.ui.custommenu;

import com.facebook.inject.AbstractLibraryModule;

public class CustomMenuModule extends AbstractLibraryModule {
    protected void configure() {
    }
}
