package com.facebook.inject;

/**
 * A module that other modules require by class; the injector creates it once however many
 * modules require it.
 */
public interface LibraryModule extends PrivateModule {
}
