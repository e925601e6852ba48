/*
 * Turns a touch gesture into at most one page step on the owning SearchViewPager. handleTouchEvent
 * records the x position when a gesture starts and, at the end event, compares it with the end
 * position.
 */
package com.facebook.search.results.ui;

import android.view.MotionEvent;

class SearchViewPager$SwipeHandler {
    final SearchViewPager pager;
    /**
     * True from the first down or move event until the next up or cancel; while true, later moves
     * leave downX unchanged.
     */
    private boolean swiping;
    private float downX;

    private SearchViewPager$SwipeHandler(SearchViewPager pager) {
        this.pager = pager;
        this.swiping = false;
    }

    SearchViewPager$SwipeHandler(SearchViewPager pager, byte unused) {
        this(pager);
    }

    public final boolean handleTouchEvent(MotionEvent event) {
        if (!this.swiping) {
            if (isDownAction(event)) {
                this.swiping = true;
                this.downX = event.getX();
            }
        }
        // Only an end event can return true; every other event returns false.
        if (isUpAction(event)) {
            this.swiping = false;
            return trySwitchPage(event.getX(), this.downX);
        }
        return false;
    }

    private boolean trySwitchPage(float upX, float downX) {
        boolean direction;
        // A rightward swipe goes to the previous page and a leftward one to the next. From page 2,
        // down at 100 and up at 250 gives 150, so the pager goes to page 1.
        if (upX - downX > 0.0f) {
            direction = true;
        } else {
            direction = false;
        }
        // Moves under 10 pixels, such as a tap, change nothing.
        if (Math.abs(upX - downX) < 10.0f) {
            return false;
        }
        int newIndex = this.pager.getCurrentItem() + (direction ? -1 : 1);
        // Bounds come from the adapter's page count; out of range leaves the page unchanged.
        if (newIndex < 0 || newIndex >= this.pager.getAdapter().getCount()) {
            return false;
        }
        this.pager.setCurrentItem(newIndex);
        return true;
    }

    private static boolean isDownAction(MotionEvent aEvent) {
        return aEvent.getAction() == MotionEvent.ACTION_DOWN || aEvent.getAction() == MotionEvent.ACTION_POINTER_DOWN || aEvent.getAction() == MotionEvent.ACTION_MOVE;
    }

    private static boolean isUpAction(MotionEvent aEvent) {
        return aEvent.getAction() == MotionEvent.ACTION_UP || aEvent.getAction() == MotionEvent.ACTION_POINTER_UP || aEvent.getAction() == MotionEvent.ACTION_CANCEL;
    }
}
