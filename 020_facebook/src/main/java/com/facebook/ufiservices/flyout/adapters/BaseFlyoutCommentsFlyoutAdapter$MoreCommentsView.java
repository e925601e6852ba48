/*
 * Row at the edge of the comment list that offers to load more comments. It inflates its layout
 * and takes its icon and optional font from the adapter's flyout type. It then switches between an
 * idle state (icon plus the adapter's load text) and a loading state (spinner plus loading text).
 */
package com.facebook.ufiservices.flyout.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.text.CustomFontUtil;
import com.facebook.widget.OverlayableRelativeLayout;

/**
 * Internal view that handles 'more comments' row.
 */
public class BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView extends OverlayableRelativeLayout {
  private ImageView iconView;
  private ProgressBar spinner;
  private TextView textView;
  private final CustomFontUtil fontUtil;

  final BaseFlyoutCommentsFlyoutAdapter adapter;

  public BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView(BaseFlyoutCommentsFlyoutAdapter adapter, Context context) {
    this(adapter, context, null);
  }

  public BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView(BaseFlyoutCommentsFlyoutAdapter adapter, Context context, AttributeSet attrs) {
    super(context, attrs);
    this.adapter = adapter;
    setContentView(R.layout.flyout_more_comments_row_view);

    this.iconView = (ImageView) getView(R.id.ufiservices_flyout_more_comments_icon);
    this.iconView.setImageResource(adapter.flyoutType.moreCommentIconResId);
    this.spinner = (ProgressBar) getView(R.id.ufiservices_flyout_more_comments_spinner);
    this.textView = (TextView) getView(R.id.ufiservices_flyout_more_comments_text);

    this.fontUtil = CustomFontUtil.getInstance(FbInjector.get(context));
    // Only flyout types that ask for it get the custom font; others keep the layout's font.
    if (adapter.flyoutType.useHelvetica) {
      fontUtil.setFont(this.textView);
    }
  }

  public void showLoading() {
    this.iconView.setVisibility(View.GONE);
    this.spinner.setVisibility(View.VISIBLE);
    // The adapter's click handler calls this before posting the load request and then sets the
    // flag to true, so this false lasts only until that handler returns.
    adapter.interactionLogger.setUserInteracting(false);
    this.textView.setText(R.string.feed_loading_comments);
  }

  public void showIdle() {
    this.iconView.setVisibility(View.VISIBLE);
    this.spinner.setVisibility(View.GONE);
    // The text resource comes from the subclass; the reply adapter, for example, shows its
    // load-previous-replies string.
    this.textView.setText(adapter.getLoadingTextResId());
  }
}
