/*
 * Drives the product list screen. init registers a like-update subscriber on the event bus, starts
 * the initial load through PageProductDataLoader and shows progress in the empty view. On success,
 * the response becomes PageProductListSections: a popular-items section first, then one section
 * per named sublist. These are appended to the adapter, followed by a single notifyDataSetChanged.
 * A failure changes only the empty view's message. destroy cancels the loader's tasks and
 * unregisters the subscriber that init registered, so it must follow init.
 */
package com.facebook.localcontent.popular;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.localcontent.event.LocalContentEventBus;
import com.facebook.localcontent.event.LocalContentEvents$PageProductLikeUpdatedSubscriber;
import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists;
import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges;
import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges;
import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts;
import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts$PageProductListProductsEdges;
import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PopularProductListData;
import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts;
import com.facebook.widget.listview.EmptyListViewItem;
import com.google.common.base.Strings;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PageProductListController implements PageProductDataLoader$LoadPageProductListInitialDataCallback {
    private final LocalContentEventBus eventBus;
    private final PageProductDataLoader dataLoader;
    /**
     * Package-private so that the like-update subscriber can reach it; it stays null until init
     * runs.
     */
    PageProductListAdapter adapter;
    private EmptyListViewItem emptyListView;
    private PopularProductSectionController popularProductSectionController;
    private final Resources resources;
    private LocalContentEvents$PageProductLikeUpdatedSubscriber likeUpdatedSubscriber;

    private static PageProductListController createInstance(InjectorLike injectorLike) {
        return new PageProductListController(LocalContentEventBus.getInstance(injectorLike), PageProductDataLoader.getInstance(injectorLike), PopularProductSectionController.getInstance(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike));
    }

    public static PageProductListController getInstance(InjectorLike injectorLike) {
        // Unlike the loader, this is no singleton: each call builds a new controller, so each
        // fragment has its own adapter, empty view and subscriber.
        return PageProductListController.createInstance(injectorLike);
    }

    @Inject
    public PageProductListController(LocalContentEventBus localContentEventBus, PageProductDataLoader pageProductDataLoader, PopularProductSectionController popularProductSectionController, Resources resources) {
        this.eventBus = localContentEventBus;
        this.dataLoader = pageProductDataLoader;
        this.popularProductSectionController = popularProductSectionController;
        this.resources = resources;
    }

    public final void init(String pageId, PageProductListAdapter pageProductListAdapter, EmptyListViewItem emptyListViewItem) {
        this.adapter = pageProductListAdapter;
        this.emptyListView = emptyListViewItem;
        // The reference is kept because destroy must unregister this exact instance.
        this.likeUpdatedSubscriber = createLikeUpdatedSubscriber();
        this.eventBus.register(this.likeUpdatedSubscriber);
        this.dataLoader.loadInitialData(pageId, this);
        this.emptyListView.showProgress(true);
    }

    public final void destroy() {
        // Cancellation goes to the shared loader's TasksManager, which is not limited to this
        // controller's tasks.
        this.dataLoader.cancelAllTasks();
        this.eventBus.unregister(this.likeUpdatedSubscriber);
    }

    @Override
    public final void onInitialDataLoaded(@Nullable FetchPopularProductListGraphQLInterfaces$PopularProductListData popularProductListData) {
        // A null response still completes: no sections are added, and the empty view is left
        // showing the no-items message.
        if (popularProductListData != null) {
            addPopularProductsSection(popularProductListData.getPopularAtProducts());
            addProductListSections(popularProductListData.getPageProductLists());
        }
        this.adapter.notifyDataSetChanged();
        this.emptyListView.showProgress(false);
        // This message is set even when sections were added; the list shows the empty view only
        // while the adapter has no rows.
        this.emptyListView.setMessage(this.resources.getString(R.string.page_product_no_items_message));
    }

    @Override
    public final void onLoadFailed() {
        // The failure path adds no sections and leaves the adapter untouched; it only replaces the
        // progress indicator with the load-error message.
        this.emptyListView.showProgress(false);
        this.emptyListView.setMessage(this.resources.getString(R.string.local_content_load_error_message));
    }

    private void addPopularProductsSection(@Nullable PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts popularAtProducts) {
        // A null or edgeless popular list adds nothing. The count is checked again after
        // appendProducts, so a section whose edges yield no products is not added.
        if (popularAtProducts != null && !popularAtProducts.getEdges().isEmpty()) {
            PageProductListSection pageProductListSection = new PageProductListSection(this.resources.getString(R.string.popular_items_section_title));
            PopularProductSectionController sectionController = this.popularProductSectionController;
            PopularProductSectionController.appendProducts(pageProductListSection, popularAtProducts);
            if (pageProductListSection.getProductCount() > 0) {
                this.adapter.addSection(pageProductListSection);
            }
        }
    }

    // One section per named sublist; titles include the list name unless there is only one list.
    private void addProductListSections(@Nullable FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists pageProductLists) {
        // For example, lists "Food" (sublists "Pizza" and an unnamed one) and "Drinks" (sublist
        // "Tea") yield two sections, titled from ("Food", "Pizza") and ("Drinks", "Tea"); the
        // unnamed sublist is skipped. With "Food" as the only list, the title would be just
        // "Pizza".
        if (pageProductLists != null && !pageProductLists.getEdges().isEmpty()) {
            PageProductListSection pageProductListSection;
            // singleList counts every list edge, including ones later skipped for having no node
            // or no sublists, so two lists where one is empty still get combined titles.
            boolean singleList = pageProductLists.getEdges().size() == 1;
            Iterator it = pageProductLists.getEdges().iterator();
            while (it.hasNext()) {
                FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges edges = (FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges) it.next();
                // A list with no node, no sublists object or no sublist edges is skipped without
                // adding anything.
                if (!(edges.getNode() == null || edges.getNode().getPageProductListSublists() == null || edges.getNode().getPageProductListSublists().getEdges().isEmpty())) {
                    Iterator sublistIterator = edges.getNode().getPageProductListSublists().getEdges().iterator();
                    while (sublistIterator.hasNext()) {
                        FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges sublistEdges = (FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges) sublistIterator.next();
                        if (!(sublistEdges.getNode() == null || Strings.isNullOrEmpty(sublistEdges.getNode().getName()))) {
                            String title;
                            if (singleList) {
                                title = sublistEdges.getNode().getName();
                            } else {
                                title = this.resources.getString(R.string.page_product_subcategory_section_title, edges.getNode().getName(), sublistEdges.getNode().getName());
                            }
                            pageProductListSection = new PageProductListSection(title);
                            PageProductListController.addProducts(pageProductListSection, sublistEdges.getNode().getPageProductListProducts());
                            // A sublist whose products are all null or have no id yields no
                            // section, because addProducts and addProduct drop those products.
                            if (pageProductListSection.getProductCount() > 0) {
                                this.adapter.addSection(pageProductListSection);
                            }
                        }
                    }
                }
            }
        }
    }

    private static void addProducts(PageProductListSection pageProductListSection, @Nullable FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts pageProductListProducts) {
        // Null product nodes are skipped here, and PageProductListSection.addProduct also drops
        // products with a null id.
        if (pageProductListProducts != null && !pageProductListProducts.getEdges().isEmpty()) {
            Iterator it = pageProductListProducts.getEdges().iterator();
            while (it.hasNext()) {
                FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts$PageProductListProductsEdges pageProductListProductsEdges = (FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts$PageProductListProductsEdges) it.next();
                if (pageProductListProductsEdges.getNode() != null) {
                    pageProductListSection.addProduct(pageProductListProductsEdges.getNode());
                }
            }
        }
    }

    private LocalContentEvents$PageProductLikeUpdatedSubscriber createLikeUpdatedSubscriber() {
        // The subscriber captures this controller, so events reach whichever adapter init last
        // set.
        return new PageProductListController$1(this);
    }
}
