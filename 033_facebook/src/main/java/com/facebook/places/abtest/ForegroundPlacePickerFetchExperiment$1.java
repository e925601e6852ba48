/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.places.abtest;

class ForegroundPlacePickerFetchExperiment$1 {
}
