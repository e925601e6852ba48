/*
 * Layout manager for the feed's RecyclerView, built on LayoutManagerWithKeepAttachedHack, that
 * wraps measuring, laying out and adding child views in Tracer sections. Each override starts a
 * trace and calls the superclass inside try. It stops the trace in finally, so Tracer start and
 * stop calls stay paired even if the superclass throws.
 */
package com.facebook.feed.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.debug.tracer.Tracer;
import com.facebook.widget.listview.ScrollingViewProxy;
import com.facebook.widget.recyclerview.LayoutManagerWithKeepAttachedHack;
import com.facebook.widget.recyclerview.staging.RecyclerViewStagingController;

class NewsFeedFragment$32 extends LayoutManagerWithKeepAttachedHack {
    final NewsFeedFragment fragment;

    NewsFeedFragment$32(NewsFeedFragment newsFeedFragment, Context context, RecyclerView recyclerView, ScrollingViewProxy.RecyclerListener recyclerListener) {
        super(context, recyclerView, recyclerListener);
        this.fragment = newsFeedFragment;
    }

    @Override
    public final void measureChildWithMargins(View view, int widthUsed, int heightUsed) {
        Tracer.start("LayoutManagerWithKeepAttachedHack.measureChildWithMargins");
        try {
            // Views that RecyclerViewStagingController reports as staged are not measured at all;
            // the trace is still started and stopped around the check.
            if (!RecyclerViewStagingController.isViewStaged(view)) {
                super.measureChildWithMargins(view, widthUsed, heightUsed);
            }
        } finally {
            Tracer.stop();
        }
    }

    @Override
    public final void layoutDecorated(View view, int left, int top, int right, int bottom) {
        Tracer.start("LayoutManagerWithKeepAttachedHack.layoutDecorated");
        try {
            super.layoutDecorated(view, left, top, right, bottom);
        } finally {
            Tracer.stop();
        }
    }

    @Override
    public final void addView(View view, int index) {
        Tracer.start("LayoutManagerWithKeepAttachedHack.addView");
        try {
            super.addView(view, index);
        } finally {
            Tracer.stop();
        }
    }
}
