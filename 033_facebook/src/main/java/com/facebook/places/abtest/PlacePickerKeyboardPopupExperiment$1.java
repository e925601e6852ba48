/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.facebook.places.abtest;

class PlacePickerKeyboardPopupExperiment$1
{
}
