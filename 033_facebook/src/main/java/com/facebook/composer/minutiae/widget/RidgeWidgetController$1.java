/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.composer.minutiae.widget;

class RidgeWidgetController$1 {}
