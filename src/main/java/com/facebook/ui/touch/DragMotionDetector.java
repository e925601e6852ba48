package com.facebook.ui.touch;

/**
 * Tells the drags of a finger from taps on a {@link SwipeableLayout}, which is handed one. No
 * layout in the tree implements SwipeableLayout and nothing asks the detector anything, so it has
 * no members here.
 */
public class DragMotionDetector {
}
