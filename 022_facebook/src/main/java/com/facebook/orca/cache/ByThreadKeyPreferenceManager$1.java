/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.orca.cache;

class ByThreadKeyPreferenceManager$1 {
}
