/*
 * Frame layout that inflates a centre ImageView and shows the bitmaps set on it. It routes its own
 * touches through a gesture detector with long press disabled and reports attach and detach to an
 * optional listener. Each constructor runs init.
 */
package com.facebook.photos.creativeediting.swipeable;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;

public class CreativeEditingSwipeableLayout extends CustomFrameLayout {
    /**
     * Package-visible so the root touch listener can feed it events.
     */
    GestureDetector gestureDetector;
    @Nullable
    private CreativeEditingSwipeableLayout$SwipeableLayoutEventListener eventListener;
    private ImageView centreImage;

    public CreativeEditingSwipeableLayout(Context context) {
        super(context);
        init();
    }

    public CreativeEditingSwipeableLayout(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public CreativeEditingSwipeableLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    private void init() {
        this.gestureDetector = new GestureDetector(getContext(), new CreativeEditingSwipeableLayout$GestureListener(this));
        // disable long-press detection
        this.gestureDetector.setIsLongpressEnabled(false);
        // A later setOnTouchListener call, such as the controller's setTouchListener, replaces
        // this listener and bypasses the gesture detector.
        setOnTouchListener(new CreativeEditingSwipeableLayout$RootViewOnTouchListener(this));
        LayoutInflater.from(getContext()).inflate(R.layout.ce_swipeable_layout, this);
        centreImage = (ImageView) getView(R.id.centre_image);
    }

    public void setEventListener(CreativeEditingSwipeableLayout$SwipeableLayoutEventListener listener) {
        eventListener = listener;
    }

    /**
     * A null bitmap clears the image.
     */
    public void setImageBitmap(Bitmap bitmap) {
        centreImage.setImageBitmap(bitmap);
    }

    /**
     * Raw screen coordinates minus the layout's screen position, truncated to int. For a layout at
     * (100, 200) and a touch at (150.7, 260.2), the result is (50, 60).
     */
    final void computeTouchOffset(int[] xyOffset, MotionEvent event) {
        getLocationOnScreen(xyOffset);
        xyOffset[0] = (int) (event.getRawX() - (float) xyOffset[0]);
        xyOffset[1] = (int) (event.getRawY() - (float) xyOffset[1]);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (eventListener != null) {
            eventListener.onAttached();
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (eventListener != null) {
            eventListener.onDetached();
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (eventListener != null) {
            eventListener.onAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (eventListener != null) {
            eventListener.onDetached();
        }
    }
}
