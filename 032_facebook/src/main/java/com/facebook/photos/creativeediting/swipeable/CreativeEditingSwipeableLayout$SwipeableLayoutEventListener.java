/*
 * Callbacks fired as the swipeable layout attaches or detaches, including temporary detaches.
 */
package com.facebook.photos.creativeediting.swipeable;

public interface CreativeEditingSwipeableLayout$SwipeableLayoutEventListener {
    void onAttached();

    void onDetached();
}
