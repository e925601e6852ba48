/*
 * Fills a RecyclerView with composer shortcut rows and at most one text banner row. The banner is
 * placed just before the first app that is neither installed nor built in. setItems rebuilds the
 * mixed list and tells the view. getItemViewType tells the rows apart by their runtime type, and
 * onCreateViewHolder and onBindViewHolder switch on that type to inflate and fill the item layout
 * or the banner layout. Each bound shortcut row gets a click handler that reads the listener field
 * only when clicked, so setListener works whether it is called before or after binding.
 */
package com.facebook.messaging.composershortcuts;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class OverflowComposerShortcutsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One shared CallerContext passed with every URI icon load.
     */
    private static final CallerContext CALLER_CONTEXT = new CallerContext(OverflowComposerShortcutsAdapter.class);
    private final Context context;
    private final ComposeButtonColorizer colorizer;
    // Holds ComposerShortcutItem rows and String banner rows
    private final List<Object> items = Lists.newArrayList();
    /**
     * Package-visible so the click handler class can read it. While it is null, row clicks are
     * ignored.
     */
    OverflowComposerShortcutsAdapter$Listener listener;

    /**
     * Builds a new adapter on each call, from the injector's Context and the colorizer.
     */
    public static OverflowComposerShortcutsAdapter getInstance(InjectorLike injectorLike) {
        return new OverflowComposerShortcutsAdapter(injectorLike.getInstance(Context.class), ComposeButtonColorizer.getInstance(injectorLike));
    }

    @Inject
    public OverflowComposerShortcutsAdapter(Context context, ComposeButtonColorizer composeButtonColorizer) {
        this.context = context;
        this.colorizer = composeButtonColorizer;
    }

    public final void setListener(OverflowComposerShortcutsAdapter$Listener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list. For example, [A installed, B store, C store] becomes [A, banner, B,
     * C], and a list with no store app gets no banner. notifyDataSetChanged then rebinds every
     * row.
     */
    public final void setItems(List<ComposerShortcutItem> list) {
        this.items.clear();
        Object bannerAdded = null;
        for (ComposerShortcutItem composerShortcutItem : list) {
            // A banner row goes in front of the first app that is neither installed nor built in
            if (!(composerShortcutItem.isInstalled || composerShortcutItem.isBuiltIn || bannerAdded != null)) {
                this.items.add(new String(this.context.getResources().getString(R.string.overflow_menu_apps_from_store)));
                // Any non-null value marks the banner as placed, so later store apps add no second
                // banner.
                bannerAdded = 1;
            }
            this.items.add(composerShortcutItem);
        }
        notifyDataSetChanged();
    }

    /**
     * viewType comes from getItemViewType: 0 inflates a shortcut row, 1 inflates a banner, and any
     * other value throws.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.overflow_composer_shortcut_item_view, viewGroup, false);
            return new OverflowComposerShortcutItemViewHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.overflow_composer_shortcut_banner_view, viewGroup, false);
            return new OverflowComposerBannerViewHolder(view);
        } else {
            throw new IllegalArgumentException("Invalid view type for creating view holder.");
        }
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The casts below rely on the holder having been created for this same view type.
        int viewType = getItemViewType(position);
        ComposerShortcutItem composerShortcutItem;
        if (viewType == 0) {
            composerShortcutItem = (ComposerShortcutItem) this.items.get(position);
            OverflowComposerShortcutItemViewHolder overflowComposerShortcutItemViewHolder = (OverflowComposerShortcutItemViewHolder) viewHolder;
            // storeApp is 1 only when the item is neither built in nor installed. It controls the
            // description, the indicator and the row height.
            int storeApp = (composerShortcutItem.isBuiltIn || composerShortcutItem.isInstalled) ? 0 : 1;
            Resources resources = this.context.getResources();
            // A fresh hierarchy on every bind, so a recycled view does not keep circle rounding
            // from an earlier non-built-in item.
            GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(resources);
            if (!composerShortcutItem.isBuiltIn) {
                genericDraweeHierarchyBuilder.setRoundingParams(RoundingParams.asCircle());
            }
            overflowComposerShortcutItemViewHolder.icon.setHierarchy(genericDraweeHierarchyBuilder.build());
            // A non-zero local drawable id takes priority; otherwise the icon loads from iconUri.
            if (composerShortcutItem.iconResId != 0) {
                overflowComposerShortcutItemViewHolder.icon.setImageDrawable(resources.getDrawable(composerShortcutItem.iconResId));
            } else {
                overflowComposerShortcutItemViewHolder.icon.setImageURI(Uri.parse(composerShortcutItem.iconUri), CALLER_CONTEXT);
            }
            if (composerShortcutItem.shouldColorize) {
                overflowComposerShortcutItemViewHolder.icon.setColorFilter(this.colorizer.getColorFilter());
            } else {
                // The filter is cleared explicitly because a recycled holder could still carry the
                // tint of its last item.
                overflowComposerShortcutItemViewHolder.icon.setColorFilter(null);
            }
            overflowComposerShortcutItemViewHolder.title.setText(composerShortcutItem.name);
            // The description shows only for store apps with a non-empty text. In every other case
            // it is GONE.
            if (storeApp == 0 || composerShortcutItem.description == null || composerShortcutItem.description.isEmpty()) {
                overflowComposerShortcutItemViewHolder.description.setVisibility(View.GONE);
            } else {
                overflowComposerShortcutItemViewHolder.description.setVisibility(View.VISIBLE);
                overflowComposerShortcutItemViewHolder.description.setText(composerShortcutItem.description);
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the indicator shows only for store apps.
            overflowComposerShortcutItemViewHolder.storeAppIndicator.setVisibility(storeApp != 0 ? 0 : 8);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) overflowComposerShortcutItemViewHolder.itemView.getLayoutParams();
            // Store app rows use a separate height dimension, set on each bind because holders are
            // reused across both kinds of rows.
            layoutParams.height = storeApp != 0 ? resources.getDimensionPixelSize(R.dimen.messaging_composershortcuts_store_app_row_height) : resources.getDimensionPixelSize(R.dimen.messaging_composershortcuts_row_height);
            overflowComposerShortcutItemViewHolder.itemView.setLayoutParams(layoutParams);
            // A new handler on each bind replaces the one left from the holder's previous item.
            overflowComposerShortcutItemViewHolder.itemView.setOnClickListener(new OverflowComposerShortcutsAdapter$1(this, composerShortcutItem));
        } else if (viewType == 1) {
            String bannerText = (String) this.items.get(position);
            ((OverflowComposerBannerViewHolder) viewHolder).bind(bannerText);
        } else {
            throw new IllegalArgumentException("Invalid view type for binding view holder.");
        }
    }

    // 0 for a shortcut row, 1 for a banner row
    @Override
    public final int getItemViewType(int position) {
        // Anything that is not a ComposerShortcutItem, which here is only the banner String, maps
        // to 1.
        return this.items.get(position) instanceof ComposerShortcutItem ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        // The count includes the banner row, so the example above gives 4.
        return this.items.size();
    }
}
