package com.facebook.dialtone.common;

/**
 * The base of the components that care when dialtone (the data-saving mode) turns on or off.
 * Subclasses take no action of their own by default.
 */
public abstract class AbstractDialtoneStateChangedListener {
}
