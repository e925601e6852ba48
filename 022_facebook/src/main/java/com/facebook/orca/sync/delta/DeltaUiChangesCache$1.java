/*
 * An empty package-private class; it declares no fields or methods.
 */
package com.facebook.orca.sync.delta;

class DeltaUiChangesCache$1 {}
