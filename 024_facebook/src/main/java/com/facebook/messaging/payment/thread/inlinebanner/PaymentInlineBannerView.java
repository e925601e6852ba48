/*
 * A framed banner view with a title, summary, icon, action button and close button, whose content
 * the controllers set through its setters. Construction injects Resources before init inflates the
 * inner layout, because the int-id setters and updateBorders resolve through those resources.
 * Clicks on the two buttons are forwarded to a single listener when one is set; with no listener
 * they are ignored. hide and the border methods change only visibility and the inner layout's
 * margins and border.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.inject.FbInjector;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.text.BetterButton;
import com.facebook.widget.text.BetterTextView;
import com.nineoldandroids.view.ViewHelper;

import javax.inject.Inject;

public class PaymentInlineBannerView extends CustomFrameLayout {
    /**
     * Replaced by each bindView call, so only the latest listener receives clicks.
     */
    PaymentInlineBannerView$Listener listener;
    private Resources resources;
    private BetterTextView titleText;
    private BetterTextView summaryText;
    private BetterButton actionButton;
    private ImageView drawableView;
    private ImageView closeButton;
    private ImageBlockLayout bannerLayout;

    @Inject
    private void inject(Resources resources) {
        this.resources = resources;
    }

    public PaymentInlineBannerView(Context context) {
        this(context, null);
    }

    public PaymentInlineBannerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * All constructors lead here; the shorter ones pass a defStyle of 0, meaning no default style
     * attribute.
     */
    public PaymentInlineBannerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        injectMe(this);
        init();
    }

    public void setListener(PaymentInlineBannerView$Listener listener) {
        this.listener = listener;
    }

    public final void hide() {
        this.setVisibility(View.GONE);
    }

    public final void enableBottomBorder() {
        updateBorders(true);
    }

    public final void disableBottomBorder() {
        updateBorders(false);
    }

    public void setTitle(int titleResId) {
        // Resolves the id through the injected resources, so it needs the view fully constructed.
        this.titleText.setText(this.resources.getString(titleResId));
    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    public void setSummary(int summaryResId) {
        this.summaryText.setText(this.resources.getString(summaryResId));
    }

    public void setSummary(String summary) {
        this.summaryText.setText(summary);
    }

    public void setActionButtonText(String text) {
        this.actionButton.setText(text);
    }

    public void setActionButtonText(int textResId) {
        this.actionButton.setText(this.resources.getString(textResId));
    }

    public void setDrawableResource(int drawableResId) {
        this.drawableView.setImageResource(drawableResId);
    }

    private void init() {
        // Children are looked up once here, and the setters assume these ids exist in the inflated
        // layout.
        setContentView(R.layout.payment_inline_banner_layout);
        this.titleText = (BetterTextView) getView(R.id.inline_banner_title_text);
        this.summaryText = (BetterTextView) getView(R.id.inline_banner_summary_text);
        this.actionButton = (BetterButton) getView(R.id.inline_banner_action_button);
        this.closeButton = (ImageView) getView(R.id.inline_banner_close);
        this.drawableView = (ImageView) getView(R.id.inline_banner_drawable);
        this.bannerLayout = (ImageBlockLayout) getView(R.id.inline_banner_layout);
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PaymentInlineBannerView.this.listener != null) {
                    PaymentInlineBannerView.this.listener.onActionButtonClicked();
                }
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PaymentInlineBannerView.this.listener != null) {
                    PaymentInlineBannerView.this.listener.onCloseButtonClicked();
                }
            }
        });
    }

    // The bottom border and bottom margin are only applied when withBottomBorder is set.
    private void updateBorders(boolean withBottomBorder) {
        // Example with a border of 2 px, a vertical margin of 8 and a horizontal margin of 12:
        // with the bottom border the margins are 12, 8, 12, 8 and the border is 0, 2, 0, 2;
        // without it they become 12, 8, 12, 0 and 0, 2, 0, 0. The top border and top margin are
        // always applied.
        int borderSize = this.resources.getDimensionPixelSize(R.dimen.inline_banner_border_size);
        int bottomBorder = withBottomBorder ? borderSize : 0;
        int verticalMargin = this.resources.getDimensionPixelSize(R.dimen.inline_banner_vertical_margins);
        int bottomMargin = withBottomBorder ? verticalMargin : 0;
        int horizontalMargin = this.resources.getDimensionPixelSize(R.dimen.inline_banner_horizontal_margins);
        // Assumes the inner layout sits in a FrameLayout; the same params object is changed and
        // set back, which requests a new layout pass.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.bannerLayout.getLayoutParams();
        layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, bottomMargin);
        this.bannerLayout.setBorder(0, borderSize, 0, bottomBorder);
        this.bannerLayout.setLayoutParams(layoutParams);
    }

    private static <T extends View> void injectMe(T view) {
        injectResources(view, view.getContext());
    }

    private static void injectResources(Object object, Context context) {
        // Gets the injector from the view's context and passes the Resources it provides to
        // inject; the cast means only this view type may be passed.
        FbInjector injector = FbInjector.get(context);
        ((PaymentInlineBannerView) object).inject(ResourcesMethodAutoProvider.getInstance(injector));
    }
}
