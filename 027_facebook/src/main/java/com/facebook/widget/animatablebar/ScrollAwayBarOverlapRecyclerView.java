/*
 * A RecyclerView that feeds its scroll, touch and configuration events to a
 * ScrollAwayBarOverlapDelegate, which passes them on to the registered bar controllers. A scroll
 * listener is added only while the view is attached to a window, touches reach the delegate both
 * at dispatch and at this view's own onTouchEvent, and an attached flag tells the delegate whether
 * a newly added controller must lay out right away.
 */
package com.facebook.widget.animatablebar;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.widget.recyclerview.BetterRecyclerView;

public class ScrollAwayBarOverlapRecyclerView extends BetterRecyclerView {
    private boolean isAttached;
    final ScrollAwayBarOverlapDelegate delegate = new ScrollAwayBarOverlapDelegate();
    /**
     * Passes only dy on to the delegate; horizontal scrolling is dropped.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override // android.support.v7.widget.RecyclerView.OnScrollListener
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            ScrollAwayBarOverlapRecyclerView.this.delegate.onScrollChanged(dy);
        }
    };

    public ScrollAwayBarOverlapRecyclerView(Context context) {
        super(context);
    }

    public ScrollAwayBarOverlapRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ScrollAwayBarOverlapRecyclerView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public final void addController(ScrollAwayBarOverListViewController scrollAwayBarOverViewController) {
        // Hands over the attached flag so a controller added after attachment has its layout reset
        // immediately.
        this.delegate.addController(this.isAttached, scrollAwayBarOverViewController);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding the listener on attach and removing it on detach keeps one listener registered
        // while attached, so scroll deltas only reach controllers during that time.
        addOnScrollListener(this.scrollListener);
        this.isAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnScrollListener(this.scrollListener);
        this.isAttached = false;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change every controller's layout is reset.
        this.delegate.resetLayouts();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Controllers see every touch aimed at this view before normal dispatch, including ones a
        // child later consumes.
        this.delegate.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Velocity is tracked only from events that reach this view's own onTouchEvent, which can
        // be fewer than the ones dispatched above.
        this.delegate.trackVelocity(event);
        return super.onTouchEvent(event);
    }
}
