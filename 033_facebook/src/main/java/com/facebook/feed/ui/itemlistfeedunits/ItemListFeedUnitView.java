/*
 * Renders a feed unit that holds a list of items: a title, an optional relative timestamp, the
 * item rows and an optional see-all row that opens a URL. The constructor inflates the layout and
 * fills the dependency fields through injectMe, injectWithContext and inject, then looks up the
 * child views. bindFeedUnit removes surplus item views and hands item binding to the controller
 * chosen by the unit's runtime class. It then shows the see-all row or hides it. The see-all row
 * is inflated at most once, appended to contentsContainer and reused across binds.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.BindableFeedUnitView;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.ItemListFeedUnit;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.widget.CustomLinearLayout;

import javax.inject.Inject;

public class ItemListFeedUnitView extends CustomLinearLayout implements IFeedUnitView, BindableFeedUnitView<ItemListFeedUnit> {
    /**
     * Looked up by the unit's runtime class in both bindFeedUnit and bindContents, so the same
     * controller supplies the see-all model and binds the item rows.
     */
    ItemListFeedUnitControllerManager controllerManager;
    NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
    AnalyticsLogger analyticsLogger;
    IFeedIntentBuilder feedIntentBuilder;
    private final Resources resources;
    private final CustomLinearLayout contentsContainer;
    private final TextView titleView;
    private final TextView timestampView;
    private final ViewGroup headerTextContainer;
    /**
     * Null until the first unit that has a see-all model. After that it is kept and reused, and
     * hidden rather than removed when a later unit has no see-all model.
     */
    private TextView seeAllView;
    private TimeFormatUtil timeFormatUtil;
    private RecyclableViewPoolManager recyclableViewPoolManager;
    /**
     * Kept for inflating the see-all row and for starting the activity when that row is clicked.
     */
    final Context context;

    /**
     * Resolves the injector from the view's own context, so the constructor can call it once the
     * superclass has set the context.
     */
    private static <T extends View> void injectMe(Class<T> cls, T view) {
        injectWithContext(cls, view, view.getContext());
    }

    /**
     * Fetches each dependency from the injector and hands them all to inject. The cast means the
     * instance must be an ItemListFeedUnitView, otherwise a ClassCastException is thrown.
     */
    private static void injectWithContext(Class cls, Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        ItemListFeedUnitView view = (ItemListFeedUnitView) instance;
        ItemListFeedUnitControllerManager controllerManager = ItemListFeedUnitControllerManager.get(injector);
        TimeFormatUtil timeFormatUtil = DefaultTimeFormatUtil.getInstance(injector);
        NewsFeedAnalyticsEventBuilder analyticsEventBuilder = NewsFeedAnalyticsEventBuilder.getInstance(injector);
        AnalyticsLogger analyticsLogger = DefaultAnalyticsLogger.getInstance(injector);
        IFeedIntentBuilder feedIntentBuilder = PagesManagerFeedIntentBuilder.getInstance(injector);
        RecyclableViewPoolManager recyclableViewPoolManager = RecyclableViewPoolManager.getInstance(injector);
        view.inject(controllerManager, timeFormatUtil, analyticsEventBuilder, analyticsLogger, feedIntentBuilder, recyclableViewPoolManager);
    }

    /**
     * Stores the dependencies; until this runs the fields are null, so binding must not happen
     * before the constructor's injectMe call.
     */
    @Inject
    public final void inject(ItemListFeedUnitControllerManager itemListFeedUnitControllerManager, TimeFormatUtil timeFormatUtil, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, AnalyticsLogger analyticsLogger, IFeedIntentBuilder iFeedIntentBuilder, RecyclableViewPoolManager recyclableViewPoolManager) {
        this.controllerManager = itemListFeedUnitControllerManager;
        this.timeFormatUtil = timeFormatUtil;
        this.analyticsEventBuilder = newsFeedAnalyticsEventBuilder;
        this.analyticsLogger = analyticsLogger;
        this.feedIntentBuilder = iFeedIntentBuilder;
        this.recyclableViewPoolManager = recyclableViewPoolManager;
    }

    public ItemListFeedUnitView(Context context) {
        this(context, null);
    }

    public ItemListFeedUnitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.resources = context.getResources();
        // The layout must be inflated before the getView lookups below, or they would find no
        // child views.
        setContentView(R.layout.list_view_feed_unit);
        injectMe(ItemListFeedUnitView.class, this);
        setBackgroundResource(R.drawable.feed_story_item_generic_background);
        setOrientation(LinearLayout.VERTICAL);
        Resources resources = getResources();
        // Left and right padding add feed_story_margin and list_view_ego_unit_padding. Top uses
        // only the top/bottom margin, and bottom adds the unit padding to that margin; with 8, 12
        // and 6 px this gives 20, 6, 20, 18.
        setPadding(resources.getDimensionPixelSize(R.dimen.feed_story_margin) + resources.getDimensionPixelSize(R.dimen.list_view_ego_unit_padding), resources.getDimensionPixelSize(R.dimen.list_view_ego_unit_topbottom_margins), resources.getDimensionPixelSize(R.dimen.feed_story_margin) + resources.getDimensionPixelSize(R.dimen.list_view_ego_unit_padding), resources.getDimensionPixelSize(R.dimen.list_view_ego_unit_padding) + resources.getDimensionPixelSize(R.dimen.list_view_ego_unit_topbottom_margins));
        this.contentsContainer = (CustomLinearLayout) getView(R.id.list_view_feed_contents);
        this.contentsContainer.setBackgroundResource(R.drawable.feed_attachment_background);
        this.titleView = (TextView) getView(R.id.list_view_feed_title);
        this.timestampView = (TextView) getView(R.id.list_view_feed_timestamp);
        this.headerTextContainer = (ViewGroup) getView(R.id.list_view_feed_header_text_container);
    }

    /**
     * Always returns true. Suppose 5 children are present, including the see-all row, and the unit
     * has 2 items. Then i is 4 and removeViews(2, 2) drops children 2 and 3, leaving two item
     * views followed by the see-all row.
     */
    @Override // com.facebook.feed.ui.BindableFeedUnitView
    public boolean bindFeedUnit(ItemListFeedUnit itemListFeedUnit, FeedUnitViewStyle feedUnitViewStyle, boolean showMenuButton, boolean isInlineStyle, StoryRenderContext storyRenderContext) {
        int i;
        this.titleView.setText(itemListFeedUnit.getTitle().getText());
        // A null model means this unit gets no see-all row.
        ItemListFeedUnit.ItemListSeeAllModel seeAllModel = this.controllerManager.getController(itemListFeedUnit.getClass()).getSeeAllModel(itemListFeedUnit);
        int size = itemListFeedUnit.getItems().size();
        int childCount = this.contentsContainer.getChildCount();
        // The see-all row is not counted as an item view.
        if (this.seeAllView != null && (this.contentsContainer.indexOfChild(this.seeAllView) != -1)) {
            i = childCount - 1;
        } else {
            i = childCount;
        }
        // Only surplus item views are removed here; the trimming relies on the item views coming
        // before the see-all row.
        if (i > size) {
            this.contentsContainer.removeViews(size, i - size);
        }
        // Tells the controller whether a see-all row will follow the items; the flag is passed
        // before that row is added or shown.
        bindContents(itemListFeedUnit, seeAllModel != null);
        if (seeAllModel != null) {
            ensureSeeAllView();
            bindSeeAll(seeAllModel, itemListFeedUnit);
        } else if (this.seeAllView != null) {
            // The hidden row stays a child, so the next bind still subtracts it from the child
            // count.
            this.seeAllView.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Inflates with attachToRoot false so the row gets the container's layout params without being
     * attached. Adding it is then done explicitly, and only if the row is not already a child, so
     * it is never added twice.
     */
    private void ensureSeeAllView() {
        if (this.seeAllView == null) {
            this.seeAllView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.list_view_feed_unit_item_see_all, (ViewGroup) this.contentsContainer, false);
            this.seeAllView.setBackgroundResource(R.drawable.feed_generic_press_state_background_squared);
        }
        if (this.contentsContainer.indexOfChild(this.seeAllView) == -1) {
            this.contentsContainer.addView(this.seeAllView);
        }
    }

    @Override // com.facebook.feed.ui.api.IFeedUnitView
    public View getMenuButton(FeedUnit feedUnit) {
        return getView(R.id.feed_story_menu_button);
    }

    /**
     * Creation time is multiplied by 1000 before formatting; for example, 1,700,000,000 s becomes
     * 1,700,000,000,000. A zero or negative time hides the timestamp and gives the header full
     * standard bottom padding instead of half.
     */
    private void bindContents(ItemListFeedUnit itemListFeedUnit, boolean hasFollowingContent) {
        this.controllerManager.getController(itemListFeedUnit.getClass()).bindItemViews(this.contentsContainer, itemListFeedUnit, hasFollowingContent, this.recyclableViewPoolManager);
        long g = itemListFeedUnit.getCreationTime();
        if (g > 0) {
            this.timestampView.setVisibility(View.VISIBLE);
            // The creation time is in seconds.
            this.timestampView.setText(this.timeFormatUtil.formatTime(TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE, 1000 * g));
            setBottomPadding(this.headerTextContainer, this.resources.getDimensionPixelSize(R.dimen.fbui_padding_half_standard));
            return;
        }
        this.timestampView.setVisibility(View.GONE);
        setBottomPadding(this.headerTextContainer, this.resources.getDimensionPixelSize(R.dimen.fbui_padding_standard));
    }

    /**
     * Replaces only the bottom padding and keeps the other three sides as they are.
     */
    private void setBottomPadding(View view, int i) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i);
    }

    /**
     * The listener captures the model and unit given to this call. It is replaced on every bind,
     * so a click always uses the latest unit's URL and title.
     */
    private void bindSeeAll(final ItemListFeedUnit.ItemListSeeAllModel itemListSeeAllModel, final ItemListFeedUnit itemListFeedUnit) {
        this.seeAllView.setVisibility(View.VISIBLE);
        this.seeAllView.setText(itemListSeeAllModel.title);
        this.seeAllView.setContentDescription(itemListSeeAllModel.title);
        this.seeAllView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The click event is logged only when the unit has tracking data, but the activity
                // for the URL is started either way.
                if (itemListFeedUnit.getTracking() != null) {
                    ItemListFeedUnitView.this.analyticsLogger.reportEvent(ItemListFeedUnitView.this.analyticsEventBuilder.createClickEvent("click_from_list_item_see_all", itemListFeedUnit, itemListFeedUnit.getTracking(), 0, 0, 0));
                }
                ItemListFeedUnitView.this.context.startActivity(ItemListFeedUnitView.this.feedIntentBuilder.getIntentForUrl(itemListSeeAllModel.url, itemListSeeAllModel.title));
            }
        });
    }
}
