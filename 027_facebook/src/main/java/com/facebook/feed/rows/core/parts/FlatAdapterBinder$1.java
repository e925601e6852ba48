/*
 * Function passed to a DelegatingBinderContext that maps a parent view to its descendant with the
 * stored view id, using FlatAdapterBinder's tag-cached lookup.
 */
package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.google.common.base.Function;

class FlatAdapterBinder$1 implements Function {
    final int viewId;
    final FlatAdapterBinder binder;

    FlatAdapterBinder$1(FlatAdapterBinder binder, int viewId) {
        this.binder = binder;
        this.viewId = viewId;
    }

    @Override
    public Object apply(Object view) {
        return this.findChildView((View)view);
    }

    private View findChildView(View view) {
        return FlatAdapterBinder.access$100(view, this.viewId);
    }
}
