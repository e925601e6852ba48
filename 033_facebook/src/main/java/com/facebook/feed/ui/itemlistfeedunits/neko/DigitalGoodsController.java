/*
 * Binds a horizontally scrolling feed unit of digital-good items to its views. bindHeader picks
 * the header text, and bindItem fills each card's image, rating, texts, action button and optional
 * video button from a GraphQLDigitalGoodFeedUnitItem. Clicks on the card go to a
 * DigitalGoodItemAction built for that card. onItemsChanged sizes the pager from the first item's
 * ratio and the display width. onPageSelected asks the fetcher for more items only when the
 * paginated gatekeeper was on at construction. One instance is kept per context through
 * getInstance, or a single unscoped one when the context has no property bag.
 */
package com.facebook.feed.ui.itemlistfeedunits.neko;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.SizeUtil;
import com.facebook.common.util.TriState;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.annotations.IsPaginatedDigitalGoodsEnabled;
import com.facebook.feed.module.TriState_IsPaginatedDigitalGoodsEnabledGatekeeperAutoProvider;
import com.facebook.feed.platformads.DigitalGoodItemAction;
import com.facebook.feed.platformads.DigitalGoodsVideoPlayer;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.HScrollFeedItem$Position;
import com.facebook.feed.ui.itemlistfeedunits.FeedListItemUserActionListener;
import com.facebook.feed.ui.itemlistfeedunits.HScrollFeedUnitController;
import com.facebook.feed.ui.itemlistfeedunits.neko.fetcher.PaginatedDigitalGoodsFeedUnitFetcher;
import com.facebook.feed.util.FeedRenderUtils;
import com.facebook.graphql.model.GraphQLDigitalGoodFeedUnitItem;
import com.facebook.graphql.model.GraphQLDigitalGoodsFeedUnit;
import com.facebook.graphql.model.ItemListFeedUnitItemViewModel;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.recyclablepager.ViewType;
import com.facebook.widget.CustomViewPager;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class DigitalGoodsController extends HScrollFeedUnitController {
    /**
     * Built once in the static initializer and shared by every instance; it creates
     * DigitalGoodFeedUnitItemView cards.
     */
    private static final ViewType VIEW_TYPE;
    final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
    final AnalyticsLogger analyticsLogger;
    private final PaginatedDigitalGoodsFeedUnitFetcher feedUnitFetcher;
    /**
     * Read once in the constructor, so a later gatekeeper change does not reach an existing
     * instance.
     */
    private final boolean infiniteScrollEnabled;
    /**
     * Static and filled lazily by computeItemWidth from the first context it sees, then shared by
     * all instances; a value of 0 or less means not yet computed.
     */
    private static int multiItemExtraHeight;
    private static int singleItemExtraHeight;
    private final String defaultHeaderText;
    private final int storyMargin;
    private final FeedRenderUtils feedRenderUtils;
    private final WindowManager windowManager;
    /**
     * Serves as both the lock for instance lookup and the key under which the instance is stored
     * in a context's property bag.
     */
    private static volatile Object inj;
    /**
     * Fallback instance used when the current context has no property bag.
     */
    private static DigitalGoodsController unscopedInstance;

    @Override
    protected Class<? extends ScrollableItemListFeedUnit> getUnitClass() {
        return GraphQLDigitalGoodsFeedUnit.class;
    }

    @Override
    public void bindHeader(ScrollableItemListFeedUnit unit, TextView headerView, View accessoryView) {
        // A single item shows its own explanation as the header and shows the accessory view (0 is
        // VISIBLE). Otherwise the unit title or the default text is shown and the accessory is
        // hidden.
        if(unit.getItems().size() == 1) {
            // The cast assumes the unit's items are GraphQLDigitalGoodFeedUnitItem.
            headerView.setText(((GraphQLDigitalGoodFeedUnitItem) unit.getItems().get(0)).getExplanation());
            accessoryView.setVisibility(View.VISIBLE);
            return;
        }

        // A null title, or a title whose text is null or "", falls back to the default header
        // string.
        if(unit.getTitle() != null && !Strings.isNullOrEmpty(unit.getTitle().getText())) {
            headerView.setText(unit.getTitle().getText());
        }
        else {
            headerView.setText(this.defaultHeaderText);
        }

        accessoryView.setVisibility(View.GONE);
    }

    @Override
    public ViewType getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public void bindItem(View view, ItemListFeedUnitItemViewModel model, HScrollFeedItem$Position position, boolean isScrollable, FeedListItemUserActionListener listener) {
        DigitalGoodFeedUnitItemView itemView = (DigitalGoodFeedUnitItemView)view;
        DigitalGoodFeedUnitItemView$ViewContainer viewContainer = itemView.getViewContainer();
        GraphQLDigitalGoodFeedUnitItem item = (GraphQLDigitalGoodFeedUnitItem)model;
        // Assumes media and its image are non-null; a null here throws before any other field is
        // bound.
        viewContainer.coverImage.setImageParams(Uri.parse(item.getMedia().getImage().getUriString()));
        float priceRatio = item.getPriceRatio();
        // A negative stored ratio is replaced by computePriceRatio. The result is used as the
        // cover's aspect ratio, the same way computeItemWidth uses it, so card image and page
        // height agree.
        if(priceRatio < 0.0f) {
            priceRatio = item.computePriceRatio();
        }

        viewContainer.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        viewContainer.coverImage.setAspectRatio(priceRatio);
        // The icon, name and sponsored-label views are null-checked because a card layout may lack
        // them.
        if(viewContainer.iconImage != null) {
            viewContainer.iconImage.setImageParams(Uri.parse(item.getIcon().getUriString()));
        }

        // Virtual goods never show stars, even when a rating is present.
        if(item.getStarRating() == null || item.hasVirtualGoodParams()) {
            viewContainer.ratingBar.setVisibility(View.GONE);
        }
        else {
            // Example: a value of 8 on a scale of 10 gives 5 * 8 / 10 = 4.0 stars; the arithmetic
            // is done in double and then narrowed to float.
            viewContainer.ratingBar.setVisibility(View.VISIBLE);
            // Scale the rating to five stars.
            viewContainer.ratingBar.setRating(((float)((((double)5)) * item.getStarRating().getValue() / item.getStarRating().getScale())));
        }

        if(viewContainer.nameText != null) {
            viewContainer.nameText.setText(item.getName());
        }

        // The product name is preferred; the plain name is the fallback when it is null or empty.
        if(Strings.isNullOrEmpty(item.getProductName())) {
            viewContainer.titleText.setText(item.getName());
        }
        else {
            viewContainer.titleText.setText(item.getProductName());
        }

        // Fields are set to "" rather than left alone so a reused card never keeps the previous
        // item's text.
        if(item.getBody() != null) {
            viewContainer.bodyText.setText(item.getBody().getText());
        }
        else {
            viewContainer.bodyText.setText("");
        }

        // With a separate sponsored-label view, context text and sponsored label are bound
        // independently. Without one, both are merged into the context text view below.
        if(viewContainer.sponsoredText != null) {
            if(item.hasVirtualGoodParams()) {
                // For virtual goods, the built price text takes the context slot instead of the
                // context sentence.
                Spannable priceText = item.buildPriceText();
                viewContainer.contextText.setText(priceText, TextView.BufferType.SPANNABLE);
            }
            else if(item.getContextSentence() != null && !Strings.isNullOrEmpty(item.getContextSentence().getText())) {
                viewContainer.contextText.setText(item.getContextSentence().getText());
            }
            else {
                viewContainer.contextText.setText("");
            }

            if(item.getSponsoredData() != null) {
                viewContainer.sponsoredText.setText(this.feedRenderUtils.getSponsoredLabel(view.getContext(), item.getSponsoredData()));
            }
            else {
                viewContainer.sponsoredText.setText("");
            }
        }
        else if(item.getContextSentence() != null && !Strings.isNullOrEmpty(item.getContextSentence().getText())) {
            // Sponsored items wrap the context sentence in the feed_sponsored_context format
            // string, so the single context view carries both parts.
            if(item.getSponsoredData() != null) {
                viewContainer.contextText.setText(view.getContext().getString(R.string.feed_sponsored_context, new Object[]{item.getContextSentence().getText()}));
            }
            else {
                viewContainer.contextText.setText(item.getContextSentence().getText());
            }
        }
        else if(item.getSponsoredData() != null) {
            // No context sentence, so the sponsored label alone fills the context view.
            viewContainer.contextText.setText(this.feedRenderUtils.getSponsoredLabel(view.getContext(), item.getSponsoredData()));
        }
        else {
            viewContainer.contextText.setText("");
        }

        // A new action is built on every bind. It supplies the click behaviour and the action text
        // for the button and the video player.
        DigitalGoodItemAction action = new DigitalGoodItemAction(item, view.getContext(), null);
        this.bindActions(viewContainer, action);
        this.bindVideoButton(viewContainer, action);
        // Non-scrollable units, such as a single item, get the single-card layout; others get the
        // scrolling layout.
        if(!isScrollable) {
            itemView.setSingleLayout();
            return;
        }

        itemView.setScrollingLayout();
    }

    @Inject
    public DigitalGoodsController(NewsFeedAnalyticsEventBuilder analyticsEventBuilder, AnalyticsLogger analyticsLogger, FeedRenderUtils feedRenderUtils, WindowManager windowManager, PaginatedDigitalGoodsFeedUnitFetcher feedUnitFetcher, Resources resources, @IsPaginatedDigitalGoodsEnabled Provider<TriState> paginatedDigitalGoodsEnabledProvider) {
        super();
        this.analyticsEventBuilder = analyticsEventBuilder;
        this.analyticsLogger = analyticsLogger;
        this.feedRenderUtils = feedRenderUtils;
        this.windowManager = windowManager;
        this.feedUnitFetcher = feedUnitFetcher;
        this.defaultHeaderText = resources.getString(R.string.feed_explanation_neko);
        this.storyMargin = resources.getDimensionPixelSize(R.dimen.feed_story_margin);
        // An unset TriState counts as false, so pagination stays off unless the gatekeeper is
        // explicitly on.
        this.infiniteScrollEnabled = paginatedDigitalGoodsEnabledProvider.get().asBoolean(false);
    }

    /**
     * Sets the action button text, then routes taps anywhere on the card to the same action.
     */
    private void bindActions(DigitalGoodFeedUnitItemView$ViewContainer container, final DigitalGoodItemAction action) {
        this.bindSubtitle(container, action.item, action.actionText);
        container.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.onClick(view);
            }
        });
    }

    /**
     * Text priority is the action's text, then the item's own action text, then "". The method
     * does nothing when the layout has no action button.
     */
    private void bindSubtitle(DigitalGoodFeedUnitItemView$ViewContainer container, GraphQLDigitalGoodFeedUnitItem item, String actionText) {
        if(container.actionButton != null) {
            if(!Strings.isNullOrEmpty(actionText)) {
                container.actionButton.setText(actionText);
                return;
            }

            if(!Strings.isNullOrEmpty(item.getActionText())) {
                container.actionButton.setText(item.getActionText());
            }
            else {
                container.actionButton.setText("");
            }
        }
    }

    private void bindVideoButton(final DigitalGoodFeedUnitItemView$ViewContainer container, final DigitalGoodItemAction action) {
        final GraphQLDigitalGoodFeedUnitItem item = action.item;
        // The button appears only when the media has a non-empty playable URL and is flagged
        // playable; otherwise it is hidden, so a reused card cannot keep a stale listener visible.
        if(!Strings.isNullOrEmpty(item.getMedia().getPlayableUrlString()) && item.getMedia().getIsPlayable()) {
            container.videoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click event records the target id and whether the item is sponsored, and
                    // is logged before the player starts.
                    HoneyClientEvent event = DigitalGoodsController.this.analyticsEventBuilder.buildVideoClickEvent(item.getTarget().getId(), item.getSponsoredData() != null, item.getTracking(), StoryRenderContext.NEWSFEED);
                    // An explicit intent to DigitalGoodsVideoPlayer carrying the URL as data, plus
                    // the item and action text as extras so the player can offer the same action.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(item.getMedia().getPlayableUrlString()), container.rootView.getContext(), DigitalGoodsVideoPlayer.class);
                    intent.putExtra("item", item);
                    intent.putExtra("action_text", action.actionText);
                    // The cast requires the card's context to be an Activity; the result returns
                    // to it with request code 2000.
                    DigitalGoodsController.this.analyticsLogger.reportEvent(event);
                    ((Activity)container.rootView.getContext()).startActivityForResult(intent, 2000);
                }
            });
            container.videoButton.setVisibility(View.VISIBLE);
        }
        else {
            container.videoButton.setVisibility(View.GONE);
        }
    }

    // Returns the instance bound to the current context, creating it on first use.
    public static DigitalGoodsController getInstance(InjectorLike injector) {
        PropertyBag propertyBag;
        DigitalGoodsController instance;
        // Double-checked creation of the shared key; the synchronized re-check stops two threads
        // from making different keys.
        if(DigitalGoodsController.inj == null) {
            Class lockClass = DigitalGoodsController.class;
            synchronized(lockClass) {
                if(DigitalGoodsController.inj == null) {
                    DigitalGoodsController.inj = new Object();
                }
            }
        }

        ScopeSet scopeSet = ScopeSet.get();
        // Enters scope 8 for the duration of the lookup; the finally block restores the previous
        // scope even when provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if(context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }

            propertyBag = injector.getInstance(ContextScope.class).getPropertyBag(context);
            // Locking on the shared key makes lookup and creation atomic, so concurrent callers
            // for one context get the same instance.
            synchronized(DigitalGoodsController.inj) {
                if(propertyBag != null) {
                    instance = (DigitalGoodsController)propertyBag.getProperty(DigitalGoodsController.inj);
                }
                else {
                    instance = DigitalGoodsController.unscopedInstance;
                }

                if(instance == null) {
                    instance = DigitalGoodsController.createInstance(injector);
                    if(propertyBag != null) {
                        propertyBag.setProperty(DigitalGoodsController.inj, instance);
                    }
                    else {
                        DigitalGoodsController.unscopedInstance = instance;
                    }
                }
            }
        }
        finally {
            scopeSet.exitScope(previousScope);
        }

        return instance;
    }

    private static DigitalGoodsController createInstance(InjectorLike injector) {
        // Each dependency is resolved through its own provider on the same injector.
        return new DigitalGoodsController(NewsFeedAnalyticsEventBuilder.getInstance(injector), DefaultAnalyticsLogger.getInstance(injector), FeedRenderUtils.getInstance(injector), WindowManagerMethodAutoProvider.getWindowManager(injector), PaginatedDigitalGoodsFeedUnitFetcher.getInstance(injector), ResourcesMethodAutoProvider.getInstance(injector), TriState_IsPaginatedDigitalGoodsEnabledGatekeeperAutoProvider.createPaginatedDigitalGoodsProvider(injector));
    }

    @Override
    public void onItemsChanged(List<ItemListFeedUnitItemViewModel> items, CustomViewPager pager) {
        // The height comes from computeItemWidth, which despite its name returns a page height.
        pager.setPageHeight(this.computeItemWidth(items, pager.getContext()), true);
    }

    // Image height at full card width plus room for the text below it.
    private int computeItemWidth(List<ItemListFeedUnitItemViewModel> items, Context context) {
        // Converted once from dp; for example, at a density factor of 2, 166 dp becomes 332 px and
        // 134 dp becomes 268 px.
        if(DigitalGoodsController.multiItemExtraHeight <= 0 || DigitalGoodsController.singleItemExtraHeight <= 0) {
            DigitalGoodsController.multiItemExtraHeight = SizeUtil.dpToPx(context, 166f);
            DigitalGoodsController.singleItemExtraHeight = SizeUtil.dpToPx(context, 134f);
        }

        // Only the first item sets the height, and an empty list throws here.
        GraphQLDigitalGoodFeedUnitItem firstItem = (GraphQLDigitalGoodFeedUnitItem)items.get(0);
        float priceRatio = firstItem.getPriceRatio();
        if(priceRatio < 0.0f) {
            priceRatio = firstItem.computePriceRatio();
        }
        // Card width is the display width minus four story margins. Example: width 1080, margin 24
        // and ratio 1.5 give (1080 - 96) / 1.5 = 656 px, then 656 + 332 for several items at
        // density factor 2.
        int imageHeight = ((int)(((float)(this.windowManager.getDefaultDisplay().getWidth() - this.storyMargin * 4)) / priceRatio));
        if(items.size() > 1) {
            return DigitalGoodsController.multiItemExtraHeight + imageHeight;
        }

        return DigitalGoodsController.singleItemExtraHeight + imageHeight;
    }

    @Override
    public void onPageSelected(ScrollableItemListFeedUnit unit, int position) {
        // Pagination is off unless the gatekeeper was enabled at construction.
        if(!this.infiniteScrollEnabled) {
            return;
        }

        GraphQLDigitalGoodsFeedUnit digitalGoodsUnit = ((GraphQLDigitalGoodsFeedUnit)unit);
        // More items are requested only when the fetcher says this position warrants it and the
        // unit still has items left.
        if(!this.feedUnitFetcher.shouldFetchMore(digitalGoodsUnit, position)) {
            return;
        }

        if(!this.feedUnitFetcher.hasMoreItems(digitalGoodsUnit)) {
            return;
        }

        this.feedUnitFetcher.fetchMoreItems(digitalGoodsUnit);
    }

    static {
        // Ties the recyclable pager's view type to the card view class, so pages are created as
        // DigitalGoodFeedUnitItemView.
        VIEW_TYPE = new ViewType() {
            @Override
            public Class getViewClass() {
                return DigitalGoodFeedUnitItemView.class;
            }

            @Override
            public View createView(Context context) {
                return new DigitalGoodFeedUnitItemView(context);
            }
        };
    }
}
