/*
 * Supplies ProtileLoadingView instances to the recyclable view pool, as the factory that
 * ProtilesDeclarations registers for that view class.
 */
package com.facebook.timeline.protiles;

import android.content.Context;
import android.view.View;

import com.facebook.timeline.protiles.views.ProtileLoadingView;
import com.facebook.ui.recyclableviewpool.IRecyclableViewFactory;

class ProtilesDeclarations$2 implements IRecyclableViewFactory<ProtileLoadingView> {
    final ProtilesDeclarations declarations;

    ProtilesDeclarations$2(ProtilesDeclarations protilesDeclarations) {
        this.declarations = protilesDeclarations;
    }

    /**
     * Returns a new loading view built from the given context on every call; nothing is cached
     * here.
     */
    public final ProtileLoadingView createView(Context context) {
        return ProtilesDeclarations$2.newView(context);
    }

    private static ProtileLoadingView newView(Context context) {
        return new ProtileLoadingView(context);
    }
}
