/*
 * Pools view holders so that a style renderer can reuse views. lendView takes a free holder or
 * creates one, binds it to the XMA and records it as lent; returnView moves it back to the free
 * list. Subclasses supply only creation and binding.
 */
package com.facebook.messaging.xma;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$XMA;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public abstract class SimpleStyleRenderer<VH extends SimpleStyleRenderer$ViewHolder> implements StyleRenderer {
    // View holders available for reuse
    private final List<VH> freeViewHolders = Lists.newArrayList();
    // View holders whose views are currently lent out
    private final Map<View, VH> lentViewHolders = Maps.newHashMap();

    protected abstract VH createViewHolder(ViewGroup parent);

    protected abstract void bindViewHolder(VH holder, ThreadQueriesInterfaces$XMA xma);

    @Override
    public final View lendView(ViewGroup parent, ThreadQueriesInterfaces$XMA xma) {
        VH holder;
        if (this.freeViewHolders.isEmpty()) {
            holder = createViewHolder(parent);
        } else {
            holder = this.freeViewHolders.remove(0);
        }
        bindViewHolder(holder, xma);
        // Keyed by the root view, so returnView can find the holder from the view alone.
        this.lentViewHolders.put(holder.itemView, holder);
        return holder.itemView;
    }

    @Override
    public final void returnView(View view) {
        VH holder = this.lentViewHolders.remove(view);
        // Throws for any view not in the lent map, including a view returned twice, because the
        // first return already removed it.
        Preconditions.checkNotNull(holder, "Tried to return a view that was not lent out by this StyleRenderer");
        this.freeViewHolders.add(holder);
    }
}
