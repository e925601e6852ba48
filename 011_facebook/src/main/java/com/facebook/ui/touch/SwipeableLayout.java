/*
 * Contract for a layout that can be reset and handed a DragMotionDetector.
 */
package com.facebook.ui.touch;

public interface SwipeableLayout {
    void reset();

    void setDragDetector(DragMotionDetector dragMotionDetector);
}
