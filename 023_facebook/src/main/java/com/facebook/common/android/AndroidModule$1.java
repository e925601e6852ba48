/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.common.android;

class AndroidModule$1 {
}
