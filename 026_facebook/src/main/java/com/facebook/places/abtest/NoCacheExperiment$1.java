/*
 * An empty package-private class declaring no fields, constructors or methods.
 */
package com.facebook.places.abtest;

class NoCacheExperiment$1 {
}
