/*
 * Adapts one tracked plain child view to the view-delegate host interface, so its delegate can
 * fetch the view and draw it onto a given canvas. Both invalidate calls go to the whole host.
 */
package com.facebook.reflex.view.viewpager;

import android.graphics.Canvas;
import android.view.View;

import com.facebook.reflex.view.internal.ViewDelegate$ViewDelegateHost;

class WidgetAwareChildren$ChildDelegateHost implements ViewDelegate$ViewDelegateHost {
    protected final WidgetAwareChildren$ChildInfo childInfo;
    protected final WidgetAwareChildren$WidgetAwareChildrenHost host;

    WidgetAwareChildren$ChildDelegateHost(WidgetAwareChildren$WidgetAwareChildrenHost host, WidgetAwareChildren$ChildInfo childInfo) {
        this.host = host;
        this.childInfo = childInfo;
    }

    @Override
    public void invalidate() {
        this.host.invalidate();
    }

    /**
     * The rectangle bounds are ignored and the whole host is invalidated.
     */
    @Override
    public void invalidate(int left, int top, int right, int bottom) {
        this.host.invalidate();
    }

    /**
     * Layout requests from the delegate stop here and are not forwarded.
     */
    @Override
    public void requestLayout() {
    }

    @Override
    public View getView() {
        return this.childInfo.view;
    }

    @Override
    public void draw(Canvas canvas) {
        this.childInfo.view.draw(canvas);
    }
}
