package com.facebook.messaging.composershortcuts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;

/**
 * One shortcut row of the overflow list: its icon, title, description (store apps only) and the
 * mark of an app still in the store.
 */
public class OverflowComposerShortcutItemViewHolder extends RecyclerView.ViewHolder {

  final SimpleDrawableHierarchyView icon;
  final TextView title;
  final TextView description;
  final View storeAppIndicator;

  public OverflowComposerShortcutItemViewHolder(View itemView) {
    super(itemView);
    icon = (SimpleDrawableHierarchyView) itemView.findViewById(R.id.overflow_composer_shortcut_icon);
    title = (TextView) itemView.findViewById(R.id.overflow_composer_shortcut_title);
    description = (TextView) itemView.findViewById(R.id.overflow_composer_shortcut_description);
    storeAppIndicator = itemView.findViewById(R.id.overflow_composer_shortcut_store_app_indicator);
  }
}
