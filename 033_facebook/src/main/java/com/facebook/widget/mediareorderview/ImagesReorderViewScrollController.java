/*
 * Auto-scrolls the reorder scroll view while the finger is held near its top or bottom edge.
 * updateForTouchY turns the touch position into a signed speed and maps that speed to spring
 * friction. It aims the spring past the content's end, so the spring listener scrolls until the
 * finger leaves the edge zone or a bound is hit. setDimensions must run before updateForTouchY,
 * because the speed and bounds read the dimensions.
 */
package com.facebook.widget.mediareorderview;

import android.widget.ScrollView;

import com.facebook.springs.QcValueConverter;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringUtil;

public class ImagesReorderViewScrollController {
    private static final double MIN_FRICTION = QcValueConverter.frictionFromQcValue(30.0d);
    private static final double MAX_FRICTION = QcValueConverter.frictionFromQcValue(220.0d);
    private static final double REORDER_FRICTION_THRESHOLD = QcValueConverter.frictionFromQcValue(30.0d);
    private static final SpringConfig SCROLL_SPRING_CONFIG = SpringConfig.fromOrigamiValues(10.0d, MAX_FRICTION);
    final ScrollView scrollView;
    ImagesReorderViewDimensions dimensions;
    boolean isScrolling;
    private final Spring spring;
    private final SpringConfig springConfig;

    public ImagesReorderViewScrollController(ScrollView scrollView, SpringSystem springSystem) {
        this.scrollView = scrollView;
        this.spring = springSystem.createSpring().setSpringConfig(SCROLL_SPRING_CONFIG).setOvershootClampingEnabled(true).addListener(new ImagesReorderViewScrollController$ScrollSpringListener(this));
        this.springConfig = this.spring.getSpringConfig();
    }

    public void setDimensions(ImagesReorderViewDimensions imagesReorderViewDimensions) {
        // Jumps the spring to targetOffset with scrolling stopped and friction at its maximum.
        // Movement only begins in updateForTouchY.
        stopScrolling();
        this.dimensions = imagesReorderViewDimensions;
        this.springConfig.friction = MAX_FRICTION;
        this.spring.setCurrentValue(this.dimensions.targetOffset);
    }

    public void updateForTouchY(int y) {
        float speed = getScrollSpeed((float) y);
        if (speed == 0.0f) {
            stopScrolling();
            return;
        }
        int position = getScrollPosition();
        // Does not scroll up when already at the top, or down when already at the bottom.
        if ((position != 0 || speed >= 0.0f) && (position != this.dimensions.scrollRange || speed <= 0.0f)) {
            if (!this.isScrolling) {
                // A new scroll starts from the view's actual scroll position, not from the
                // spring's last value.
                this.spring.setCurrentValue((double) this.scrollView.getScrollY());
                startScrolling();
            }
            // Faster speed means lower friction: speed 0 maps to MAX_FRICTION, 1 to MIN_FRICTION,
            // and 0.5 halfway between them.
            this.springConfig.friction = SpringUtil.mapValueFromRangeToRange((double) Math.abs(speed), 0.0d, 1.0d, MAX_FRICTION, MIN_FRICTION);
            // The target lies beyond the scroll range in the chosen direction, so the spring keeps
            // moving until the listener stops it at 0 or scrollRange.
            this.spring.setEndValue(speed < 0.0f ? (double) (-this.dimensions.height) : (double) this.dimensions.containerHeight);
        }
    }

    public void startScrolling() {
        this.isScrolling = true;
    }

    public void stopScrolling() {
        this.isScrolling = false;
        this.spring.setAtRest();
    }

    public boolean canReorder() {
        // The threshold equals MIN_FRICTION, so reordering pauses only while scrolling at full
        // speed.
        return !this.isScrolling || this.springConfig.friction > REORDER_FRICTION_THRESHOLD;
    }

    // Returns a signed speed in [-1, 1] that grows as the touch nears the top or bottom edge.
    private float getScrollSpeed(float y) {
        // For example, with height 1000, y from 400 to 600 gives 0, y 725 gives 0.5, y 900 gives
        // 1, and y 100 gives -1.
        float center = ((float) this.dimensions.height) / 2.0f;
        float distanceFromEdge = center - Math.abs(center - y);
        float slowZone = 0.4f * ((float) this.dimensions.height);
        if (distanceFromEdge >= slowZone) {
            return 0.0f;
        }
        float fastZone = 0.15f * ((float) this.dimensions.height);
        float direction = 1.0f * Math.signum(y - center);
        return distanceFromEdge <= fastZone ? direction : (float) (SpringUtil.mapValueFromRangeToRange((double) distanceFromEdge, (double) slowZone, (double) fastZone, 0.0d, 1.0d) * ((double) direction));
    }

    final int getScrollPosition() {
        // The clamped value is both the position applied to the view and how the ends of the range
        // are detected.
        return (int) SpringUtil.clamp(this.spring.getCurrentValue(), 0.0d, (double) this.dimensions.scrollRange);
    }
}
