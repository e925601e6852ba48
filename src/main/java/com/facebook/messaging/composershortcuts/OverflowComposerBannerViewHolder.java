package com.facebook.messaging.composershortcuts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;

/**
 * A banner row of the overflow list: one line of text above the store apps.
 */
public class OverflowComposerBannerViewHolder extends RecyclerView.ViewHolder {

  private final TextView text;

  public OverflowComposerBannerViewHolder(View itemView) {
    super(itemView);
    text = (TextView) itemView.findViewById(R.id.overflow_composer_shortcut_banner_text);
  }

  public void bind(String bannerText) {
    text.setText(bannerText);
  }
}
