/*
 * Declares an empty package-private class with no members.
 */
package com.facebook.photos.experiments;

class SnowflakePagesExperiment$1 {
}
