package com.facebook.inject;

/**
 * A module whose bindings are recorded in a Binder of its own.
 */
public interface PrivateModule extends Module {
}
