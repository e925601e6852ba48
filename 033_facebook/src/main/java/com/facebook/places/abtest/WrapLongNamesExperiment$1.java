/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.facebook.places.abtest;

class WrapLongNamesExperiment$1 {
}
