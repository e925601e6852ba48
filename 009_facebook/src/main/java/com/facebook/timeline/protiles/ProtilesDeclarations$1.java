/*
 * Supplies ProtilesImageView instances to the recyclable view pool, as the factory that
 * ProtilesDeclarations registers for that view class.
 */
package com.facebook.timeline.protiles;

import android.content.Context;
import android.view.View;

import com.facebook.timeline.protiles.views.ProtilesImageView;
import com.facebook.ui.recyclableviewpool.IRecyclableViewFactory;

class ProtilesDeclarations$1 implements IRecyclableViewFactory<ProtilesImageView> {
    final ProtilesDeclarations declarations;

    ProtilesDeclarations$1(ProtilesDeclarations protilesDeclarations) {
        this.declarations = protilesDeclarations;
    }

    /**
     * Returns a new view built from the given context on every call; nothing is cached here.
     */
    public final ProtilesImageView createView(Context context) {
        return ProtilesDeclarations$1.newView(context);
    }

    private static ProtilesImageView newView(Context context) {
        return new ProtilesImageView(context);
    }
}
