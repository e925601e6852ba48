/*
 * Node of the tree that FlatAdapterBinder builds in prepare. Each node holds one part definition's
 * model, prepared state and extra binder, and keeps its child nodes in the definition's child
 * index order.
 */
package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinition;

import java.util.ArrayList;
import java.util.List;

class FlatAdapterBinder$PartHolder<P, S, E extends AnyEnvironment, V extends View> {
    final FlatPartDefinition definition;
    final List<FlatAdapterBinder$PartHolder> children;
    S state;
    Binder<V> binder;
    P model;

    FlatAdapterBinder$PartHolder(FlatPartDefinition<P, S, E, V> partDefinition) {
        this.children = new ArrayList();
        this.definition = partDefinition;
    }
}
