/*
 * Renders a protile model as a horizontal pager row: one image page per item, followed by a
 * loading page while the model reports a next page with an end cursor. createBinder composes a
 * pager binder, sized from the section's image size and the computed content width, with a padding
 * binder from the binder helper. The delegate feeds pages to the pager, stores the selected
 * position on the model and asks the fetch helper for more data once the user nears the last
 * items. The model is therefore shared state: getPageCount reads it, and page selection and
 * fetching update it. Instances are cached per Android context.
 */
package com.facebook.timeline.protiles.rows;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.device.ScreenUtil;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.pager.PageItem;
import com.facebook.feed.rows.pager.PageStyle;
import com.facebook.feed.rows.pager.PagerBinder$Delegate;
import com.facebook.feed.rows.pager.PagerBinderProvider;
import com.facebook.feed.rows.pager.PagerRowType;
import com.facebook.feed.rows.pager.RowViewPager;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.model.ProtileModel$ItemLoadState;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileItemFieldsModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel;
import com.facebook.timeline.protiles.util.ProtilesBinderHelper;
import com.facebook.timeline.protiles.util.ProtilesFetchHelper;
import com.facebook.timeline.protiles.views.ProtileLoadingView;
import com.facebook.timeline.protiles.views.ProtilesImageView;
import com.facebook.ui.recyclablepager.ViewType;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class ProtilesPagerPartDefinition implements SinglePartDefinition<ProtileModel, RowViewPager> {
    private static ProtilesPagerPartDefinition instance;
    private static volatile Object lock;
    /**
     * Separate view types let the pager keep loading pages and image pages apart; getPageItem
     * picks between them by index.
     */
    public static final ViewType<ProtileLoadingView> loadingViewType = new ViewType<ProtileLoadingView>() {
        public final ProtileLoadingView createView(Context context) {
            return new ProtileLoadingView(context);
        }

        public final Class<ProtileLoadingView> getViewClass() {
            return ProtileLoadingView.class;
        }
    };
    public static final ViewType<ProtilesImageView> imageViewType = new ViewType<ProtilesImageView>() {
        public final ProtilesImageView createView(Context context) {
            return new ProtilesImageView(context);
        }

        public final Class<ProtilesImageView> getViewClass() {
            return ProtilesImageView.class;
        }
    };
    /**
     * Package-visible so the delegate built in createDelegate can reach it through the captured
     * part reference.
     */
    final ProtilesBinderHelper binderHelper;
    final ProtilesFetchHelper fetchHelper;
    private final PagerBinderProvider pagerBinderProvider;
    private final Resources resources;
    private final ScreenUtil screenUtil;

    private static ProtilesPagerPartDefinition create(InjectorLike injectorLike) {
        // The pager binder provider is an assisted provider, so createBinder passes the per-item
        // delegate and page style to its get call.
        return new ProtilesPagerPartDefinition((Resources) ResourcesMethodAutoProvider.getInstance(injectorLike), (ScreenUtil) ScreenUtil.getInstance(injectorLike), (PagerBinderProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(PagerBinderProvider.class), (ProtilesBinderHelper) ProtilesBinderHelper.getInstance(injectorLike), (ProtilesFetchHelper) ProtilesFetchHelper.getInstance(injectorLike));
    }

    /**
     * Builds a new binder for every item, because the page count and the widths depend on that
     * item's contents.
     */
    public final Binder getBinder(ProtileModel item) {
        return createBinder((ProtileModel) item);
    }

    @Override
    public final boolean isNeeded(ProtileModel item) {
        return true;
    }

    @Inject
    public ProtilesPagerPartDefinition(Resources resources, ScreenUtil screenUtil, PagerBinderProvider pagerBinderProvider, ProtilesBinderHelper protilesBinderHelper, ProtilesFetchHelper protilesFetchHelper) {
        this.resources = resources;
        this.screenUtil = screenUtil;
        this.pagerBinderProvider = pagerBinderProvider;
        this.binderHelper = protilesBinderHelper;
        this.fetchHelper = protilesFetchHelper;
    }

    public final FeedRowType getRowType() {
        // Returns the shared pager row type rather than a row type of its own.
        return PagerRowType.ROW_TYPE;
    }

    private Binder<RowViewPager> createBinder(ProtileModel protileModel) {
        // The page style gets the image size divided by screen density, which turns pixels into
        // density-independent units, plus the total content width. The helper's pager binder gets
        // the horizontal padding and the screen width left over after the content and that
        // padding; for example, a 1080 px screen, 316 px of content and 24 px of padding leave
        // 740. The page count and image size are recomputed for each argument.
        return Binders.compose(this.pagerBinderProvider.get(createDelegate(protileModel), PageStyle.create(((float) this.binderHelper.getImageSize(protileModel.getSectionType())) / this.resources.getDisplayMetrics().density, computeWidth(getPageCount(protileModel), this.binderHelper.getImageSize(protileModel.getSectionType())))), this.binderHelper.createPagerBinder(this.resources.getDimensionPixelSize(R.dimen.protiles_horizontal_padding), (this.screenUtil.getScreenWidth() - computeWidth(getPageCount(protileModel), this.binderHelper.getImageSize(protileModel.getSectionType()))) - this.resources.getDimensionPixelSize(R.dimen.protiles_horizontal_padding)));
    }

    // Width taken by all pages and their margins, capped at the padded screen width.
    private int computeWidth(int pageCount, int pageWidth) {
        int interPageMargin = this.resources.getDimensionPixelSize(R.dimen.protiles_inter_page_margin);
        int horizontalPadding = this.resources.getDimensionPixelSize(R.dimen.protiles_horizontal_padding);
        // Example: 3 pages of 100 px with an 8 px margin need 3*100 + 8*2 = 316 px. On a 1080 px
        // screen with 24 px padding the cap is 1080 - 48 = 1032, so 316 is returned.
        return Math.min(this.screenUtil.getScreenWidth() - (horizontalPadding * 2), (pageCount * pageWidth) + (interPageMargin * (pageCount - 1)));
    }

    // One page per item, plus a loading page while more items can be fetched.
    static int getPageCount(ProtileModel protileModel) {
        int hasNextPage;
        // A missing page info counts as having no next page.
        if (protileModel.getPageInfo() == null || !protileModel.getPageInfo().getHasNextPage()) {
            hasNextPage = 0;
        } else {
            hasNextPage = 1;
        }
        // A next page without an end cursor cannot be fetched, so no loading page is added.
        // Example: 4 items with hasNextPage true and a cursor present give 5 pages, and index 4
        // becomes the loading page.
        return (hasNextPage == 0 || protileModel.getPageInfo().getEndCursor() == null) ? protileModel.getItems().size() : protileModel.getItems().size() + 1;
    }

    private PagerBinder$Delegate createDelegate(final ProtileModel protileModel) {
        // The list is immutable, so this reference keeps the items present when the delegate was
        // built. getPageCount and the item lookup in getPageItem read the model on every call
        // instead.
        final ImmutableList<FetchProtilesGraphQLModels$ProtileItemFieldsModel> items = protileModel.getItems();
        final ProtilesPagerPartDefinition protilesPagerPartDefinition = this;
        return new PagerBinder$Delegate() {
            public final int getPageCount() {
                return ProtilesPagerPartDefinition.getPageCount(protileModel);
            }

            public final PageItem getPageItem(int index) {
                PageItem pageItem;
                // The index just past the last captured item is the loading page; getPageCount
                // only reaches that index when a fetchable next page exists.
                if (index == items.size()) {
                    pageItem = PageItem.create(ProtilesPagerPartDefinition.loadingViewType, protilesPagerPartDefinition.binderHelper.createLoadingBinder(protileModel));
                } else {
                    // Every image page is bound with the section's image size, the same value used
                    // for the page style.
                    pageItem = PageItem.create(ProtilesPagerPartDefinition.imageViewType, protilesPagerPartDefinition.binderHelper.createItemBinder(protileModel, (FetchProtilesGraphQLModels$ProtileItemFieldsModel) protileModel.getItems().get(index), protilesPagerPartDefinition.binderHelper.getImageSize(protileModel.getSectionType())));
                }
                return pageItem;
            }

            public final void onPageSelected(int position) {
                // The offset is stored on the model so getCurrentPosition restores the position when
                // the pager is bound again.
                protileModel.setItemOffset(position);
                // Only the last two positions can start a fetch, and only when the model still has
                // a cursor to fetch from.
                if (shouldLoadMore(position)) {
                    protilesPagerPartDefinition.fetchHelper.loadData(protileModel);
                }
            }

            public final int getCurrentPosition() {
                return protileModel.getItemOffset();
            }

            // Near the end of the list: fetch more if there is a next page, else mark loading as completed.
            private boolean shouldLoadMore(int position) {
                boolean hasMore = false;
                // With 5 items, positions 3 and 4 continue past this check, while positions 0 to 2
                // return false without touching the load state.
                if (position < items.size() + -2) {
                    return false;
                }
                FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel pageInfo = protileModel.getPageInfo();
                if (pageInfo != null && pageInfo.getHasNextPage() && pageInfo.getEndCursor() != null) {
                    hasMore = true;
                }
                // Reaching the end with nothing left to fetch marks the model as completed, which
                // is a side effect of this check.
                if (!hasMore) {
                    protileModel.setLoadState(ProtileModel$ItemLoadState.COMPLETED);
                }
                return hasMore;
            }
        };
    }

    public static ProtilesPagerPartDefinition getInstance(InjectorLike injectorLike) {
        // Uses the same context-scoped caching as the other part definitions: a lock object made
        // on first use is both the monitor and the property-bag key, and the static field is used
        // when the context has no bag.
        Object lockObject = lock;
        if (lockObject == null) {
            synchronized (ProtilesPagerPartDefinition.class) {
                lockObject = lock;
                if (lockObject == null) {
                    lockObject = new Object();
                    lock = lockObject;
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (lockObject) {
                ProtilesPagerPartDefinition protilesPagerPartDefinition;
                if (propertyBag != null) {
                    protilesPagerPartDefinition = (ProtilesPagerPartDefinition) propertyBag.getProperty(lockObject);
                } else {
                    protilesPagerPartDefinition = instance;
                }
                if (protilesPagerPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Dependencies resolved by create, such as the binder and fetch helpers, are
                    // looked up within this context. exitScope in finally undoes the push even
                    // when create fails.
                    contextScope.enterScope(context, threadStack);
                    try {
                        protilesPagerPartDefinition = create(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(lockObject, protilesPagerPartDefinition);
                    } else {
                        instance = protilesPagerPartDefinition;
                    }
                }
                return protilesPagerPartDefinition;
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }
}
