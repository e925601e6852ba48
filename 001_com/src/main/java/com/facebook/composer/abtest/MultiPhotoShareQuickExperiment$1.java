/*
 * Package-private class with an empty body and no members.
 */
package com.facebook.composer.abtest;

class MultiPhotoShareQuickExperiment$1 {
}
