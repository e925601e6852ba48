/*
 * Package-private class that declares no fields, methods or constructors.
 */
package com.facebook.photos.mediapicker.experiment;

class PurgeableBitmapsQuickExperiment$1 {
}
