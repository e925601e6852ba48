/*
 * Pools the views a renderer creates so they can be reused. acquireView takes the first pooled
 * holder or builds a new one, and records which holder backs each lent view. releaseView looks up
 * that record and returns the holder to the pool.
 */
package com.facebook.messaging.xma;

import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public abstract class StyleRenderer<VH extends StyleRenderer$ViewHolder> {
  private final List<VH> viewHolderPool = Lists.newArrayList();
  /**
   * Holds only views currently lent out: a view is added on acquire and removed on release.
   */
  private final Map<View, VH> viewHoldersByView = Maps.newHashMap();

  protected abstract VH createViewHolder(ViewGroup parent);

  public final View acquireView(ViewGroup parent) {
    VH viewHolder;
    if (this.viewHolderPool.isEmpty()) {
      viewHolder = createViewHolder(parent);
    } else {
      viewHolder = this.viewHolderPool.remove(0);
    }
    this.viewHoldersByView.put(viewHolder.view, viewHolder);
    return viewHolder.view;
  }

  public final void releaseView(View view) {
    // A view that was never lent out, or is released twice, has no entry, so checkNotNull throws
    // NullPointerException with this message.
    VH viewHolder = Preconditions.checkNotNull(this.viewHoldersByView.remove(view),
        "Tried to return a view that was not lent out by this StyleRenderer");
    this.viewHolderPool.add(viewHolder);
  }
}
