/*
 * Row view for loading more comments. It toggles between an icon with load-more text and a spinner
 * with loading text, and can be dimmed with a color overlay. Its icon and font come from the
 * adapter's flyout type, and its load-more text comes from the adapter's subclass.
 */
package com.facebook.ufiservices.flyout.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.text.CustomFontUtil;
import com.facebook.widget.OverlayableRelativeLayout;

public class BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView extends OverlayableRelativeLayout
{
    final BaseFlyoutCommentsFlyoutAdapter adapter;
    private ImageView icon;
    private ProgressBar spinner;
    private TextView textView;
    private final CustomFontUtil fontUtil;
    /**
     * Resolved once from resources in the constructor and reused by every setDisabled call.
     */
    private final int disabledOverlayColor;

    public BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView(BaseFlyoutCommentsFlyoutAdapter adapter, Context context)
    {
        this(adapter, context, null);
    }

    public BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView(BaseFlyoutCommentsFlyoutAdapter adapter, Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.adapter = adapter;

        setContentView(R.layout.flyout_more_comments_row_view);

        this.icon = ((ImageView)findChildView(R.id.ufiservices_flyout_more_comments_icon));
        // Reads adapter.flyoutType, so the adapter must assign that field before building this
        // view; the adapter's constructor does so.
        this.icon.setImageResource(this.adapter.flyoutType.moreCommentIconResId);

        this.spinner = ((ProgressBar)findChildView(R.id.ufiservices_flyout_more_comments_spinner));
        this.textView = ((TextView)findChildView(R.id.ufiservices_flyout_more_comments_text));

        // The font helper is fetched from the injector tied to the context, not passed in by the
        // adapter.
        this.fontUtil = ((CustomFontUtil)FbInjector.get(context).getInstance(CustomFontUtil.class));
        if (this.adapter.flyoutType.useHelvetica) {
            this.fontUtil.applyHelvetica(this.textView);
        }

        Resources res = context.getResources();
        this.disabledOverlayColor = res.getColor(R.color.disabled_overlay_color);
    }

    public void showLoading() {
        // 8 is View.GONE and 0 is View.VISIBLE, so the icon is hidden and the spinner shown.
        this.icon.setVisibility(8);
        this.spinner.setVisibility(0);
        // Tells the interaction logger the user is no longer interacting while comments load.
        this.adapter.interactionLogger.setInteracting(false);
        this.textView.setText(R.string.feed_loading_comments);
    }

    public void showLoadMore() {
        this.icon.setVisibility(0);
        this.spinner.setVisibility(8);
        // The text resource is chosen by the concrete adapter through getLoadMoreTextResId.
        this.textView.setText(this.adapter.getLoadMoreTextResId());
    }

    public void setDisabled(boolean disabled) {
        // Passing null removes the overlay, so setDisabled(false) undoes an earlier dim.
        setOverlay(disabled ? new ColorDrawable(this.disabledOverlayColor) : null);
    }
}
