/*
 * Renders a quick promotion definition as an interstitial with a title, optional content, an
 * optional image and one or two action buttons. The lifecycle order matters. onFragmentCreate
 * injects the image fetcher and analytics tagger, onCreateView inflates and binds the views, and
 * onActivityCreated fills them from getDefinition(). Button clicks are forwarded to the base
 * class's primary and secondary action handlers. getLayoutInfo reports the text layout state of
 * the views for logging.
 */
package com.facebook.messaging.quickpromotion;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.quickpromotion.asset.QuickPromotionImageFetcher;
import com.facebook.quickpromotion.asset.QuickPromotionImageFetcher$ImageType;
import com.facebook.quickpromotion.logger.QuickPromotionLogger$LayoutInfo;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.ui.QuickPromotionFragment;
import com.facebook.resources.TextViewUtils;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class NeueStyleQuickPromotionInterstitialFragment extends QuickPromotionFragment {
    /**
     * Passed to every image fetch from this fragment and tagged with the Messenger sub-tab
     * analytics tag.
     */
    private static final CallerContext CALLER_CONTEXT = new CallerContext(NeueStyleQuickPromotionInterstitialFragment.class, AnalyticsTag.NEUE_SUB_TAB_MESSENGER);
    @Inject
    QuickPromotionImageFetcher imageFetcher;
    @Inject
    AnalyticsTagger analyticsTagger;
    /**
     * Created in onCreateView and handed to fetchImage in onActivityCreated.
     */
    private ControllerListener controllerListener;
    private Button primaryActionButton;
    private Button secondaryActionButton;
    private TextView titleView;
    private TextView contentView;
    private SimpleDrawableHierarchyView imageView;

    /**
     * Starts animated images as soon as their final image is set, so animated creatives play with
     * no other trigger.
     */
    class ImageControllerListener extends BaseControllerListener {
        ImageControllerListener() {
        }

        public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
            // Static images arrive with a null animatable, so there is nothing to start.
            if (animatable != null) {
                animatable.start();
            }
        }
    }

    /**
     * An inner class, so each click reaches the fragment instance that created it.
     */
    class PrimaryActionClickListener implements View.OnClickListener {
        PrimaryActionClickListener() {
        }

        @Override
        public void onClick(View view) {
            NeueStyleQuickPromotionInterstitialFragment.this.handlePrimaryAction();
        }
    }

    class SecondaryActionClickListener implements View.OnClickListener {
        SecondaryActionClickListener() {
        }

        @Override
        public void onClick(View view) {
            NeueStyleQuickPromotionInterstitialFragment.this.handleSecondaryAction();
        }
    }

    /**
     * This one-argument overload is the one inject(this) resolves to; it takes the context from
     * the component itself.
     */
    private static <T extends InjectableComponentWithContext> void inject(T t) {
        inject((Object) t, t.getContext());
    }

    /**
     * Casts the target to this fragment without checking, so it only works when called with an
     * instance of this class.
     */
    private static void inject(Object target, Context context) {
        FbInjector instance = FbInjector.get(context);
        // Both fields are resolved from the injector tied to the given context.
        NeueStyleQuickPromotionInterstitialFragment neueStyleQuickPromotionInterstitialFragment = (NeueStyleQuickPromotionInterstitialFragment) target;
        neueStyleQuickPromotionInterstitialFragment.imageFetcher = QuickPromotionImageFetcher.getInstance(instance);
        neueStyleQuickPromotionInterstitialFragment.analyticsTagger = AnalyticsTagger.getInstance(instance);
    }

    /**
     * imageFetcher and analyticsTagger stay null until inject runs here, and onCreateView and
     * onActivityCreated both use them.
     */
    @Override
    public final void onFragmentCreate(Bundle bundle) {
        super.onFragmentCreate(bundle);
        inject(this);
    }

    /**
     * Only binds views and the image listener. Text, image and buttons are filled in by onActivityCreated, which
     * needs these fields already set.
     */
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.qp_neue_nux_style_interstitial, viewGroup, false);
        this.primaryActionButton = (Button) findView(inflate, R.id.primary_action);
        this.secondaryActionButton = (Button) findView(inflate, R.id.secondary_action);
        this.titleView = (TextView) findView(inflate, R.id.title);
        this.contentView = (TextView) findView(inflate, R.id.content);
        this.imageView = (SimpleDrawableHierarchyView) findView(inflate, R.id.image);
        // The listener must exist before onActivityCreated passes it to fetchImage.
        this.controllerListener = new ImageControllerListener();
        // Tags the root view for analytics; this needs analyticsTagger, which was set in
        // onFragmentCreate.
        this.analyticsTagger.tagView(inflate, AnalyticsTag.QUICK_PROMOTION_INTERSTITIAL, getClass());
        return inflate;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        QuickPromotionDefinition definition = getDefinition();
        this.titleView.setText(definition.title);
        // Null or empty content hides the content view instead of leaving a blank
        // block.
        if (TextUtils.isEmpty(definition.content)) {
            this.contentView.setVisibility(View.GONE);
        } else {
            this.contentView.setText(definition.content);
        }
        // The boolean from fetchImage chooses between the image layout and the text-only layout
        // below.
        if (this.imageFetcher.fetchImage(this.imageView, definition.getPrimaryCreative(), CALLER_CONTEXT, this.controllerListener)) {
            QuickPromotionImageFetcher.configureImageView(definition.getPrimaryCreative(), this.imageView);
            // MESSENGER_CARD creatives are cropped to fill the view; every other template is
            // scaled to fit inside it.
            if (QuickPromotionDefinition.TemplateType.MESSENGER_CARD.equals(definition.getPrimaryCreative().template)) {
                this.imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            } else {
                this.imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
            }
            // Width and height come from the fetcher for the primary creative and replace the
            // layout's own size.
            QuickPromotionDefinition.ImageParameters imageParameters = QuickPromotionImageFetcher.getImageParameters(definition.getPrimaryCreative(), QuickPromotionImageFetcher$ImageType.ANY);
            int width = this.imageFetcher.getImageWidth(imageParameters, definition.getPrimaryCreative());
            int height = this.imageFetcher.getImageHeight(imageParameters, definition.getPrimaryCreative());
            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            this.imageView.setLayoutParams(layoutParams);
            // With an image, the title is limited to 3 lines and the content to 6; without one,
            // the limits double to 6 and 12 to use the freed space.
            this.titleView.setMaxLines(3);
            this.contentView.setMaxLines(6);
            this.imageView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setMaxLines(6);
            this.contentView.setMaxLines(12);
            this.imageView.setVisibility(View.GONE);
        }
        // The primary button always gets its text and listener; only the secondary button can be
        // hidden.
        this.primaryActionButton.setText(definition.primaryAction.title);
        this.primaryActionButton.setOnClickListener(new PrimaryActionClickListener());
        // The secondary button is hidden when there is no secondary action or its title is null or
        // empty; the early return skips attaching its listener.
        if (definition.secondaryAction == null || TextUtils.isEmpty(definition.secondaryAction.title)) {
            this.secondaryActionButton.setVisibility(View.GONE);
            return;
        }
        this.secondaryActionButton.setText(definition.secondaryAction.title);
        this.secondaryActionButton.setOnClickListener(new SecondaryActionClickListener());
    }

    /**
     * Reads all four text views, including hidden ones, so it must run only after onCreateView has
     * bound them.
     */
    protected final QuickPromotionLogger$LayoutInfo getLayoutInfo() {
        return new QuickPromotionLogger$LayoutInfo().setTitle(TextViewUtils.getTextLayoutState(this.titleView)).setContent(TextViewUtils.getTextLayoutState(this.contentView)).setPrimaryActionTitle(TextViewUtils.getTextLayoutState(this.primaryActionButton)).setSecondaryActionTitle(TextViewUtils.getTextLayoutState(this.secondaryActionButton));
    }
}
