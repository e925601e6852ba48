package com.facebook.multirow.api;

/**
 * What the rows of a multi-row list can reach of the screen they are shown in. Each capability is
 * an interface extending this one, and a screen's environment implements those it offers.
 */
public interface AnyEnvironment {
}
