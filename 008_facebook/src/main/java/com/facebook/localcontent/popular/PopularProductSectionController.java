/*
 * Drives the see more row of a popular-products section and the paging of that section. A click
 * asks the data loader for the next page, using the section's subtitle as the paging cursor, then
 * marks the section as loading and notifies the listener. The callback clears the loading flag,
 * appends the returned products through appendProducts, which also stores the next cursor or null,
 * and notifies the listener again. A failure shows a toast and clears the loading flag without
 * changing the products or the cursor.
 */
package com.facebook.localcontent.popular;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.localcontent.popular.PageProductDataLoader$LoadMorePopularProductsCallback;
import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsInterfaces$PopularProducts;
import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts;
import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$Edges;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PopularProductSectionController {
  final PageProductDataLoader dataLoader;
  final Toaster toaster;

  /**
   * Each getInstance call returns a new controller.
   */
  private static PopularProductSectionController newInstance(InjectorLike injector) {
    return new PopularProductSectionController(
        PageProductDataLoader.getInstance(injector),
        Toaster.getInstance(injector));
  }

  public static PopularProductSectionController getInstance(InjectorLike injector) {
    return newInstance(injector);
  }

  @Inject
  public PopularProductSectionController(
      PageProductDataLoader dataLoader,
      Toaster toaster) {
    this.dataLoader = dataLoader;
    this.toaster = toaster;
  }

  /**
   * The layout's root must be a PopularProductSeeMoreView, and it is not attached to parent.
   */
  public static PopularProductSeeMoreView inflateSeeMoreView(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (PopularProductSeeMoreView) inflater.inflate(
        R.layout.popular_product_see_more_view_row,
        parent,
        false);
  }

  /**
   * Binds the see more view so that a click loads the next page of products for the section.
   */
  public final void bindSeeMoreView(
      PopularProductSeeMoreView seeMoreView,
      final PageProductListSection section,
      final String sectionId,
      final PopularProductSectionController$SectionChangedListener listener) {
    // Shows the section's loading flag as it is at the time of this bind.
    seeMoreView.setLoading(section.isLoading());
    seeMoreView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Ignores clicks while a load is in progress or when no cursor is left, which happens
        // after a page reports that there is no next page.
        if (!section.isLoading() && section.getSubtitle() != null) {
          dataLoader.loadMorePopularProducts(
              sectionId,
              section.getSubtitle(),
              createLoadMoreCallback(section, listener));
          // Set after the request is made and before the listener is notified, so the listener
          // sees the section as loading.
          section.setLoading(true);
          listener.onSectionChanged();
        }
      }
    });
  }

  public static void appendProducts(
      final PageProductListSection section,
      @Nullable PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts popularAtProducts) {
    // A null result leaves the products and the cursor unchanged.
    if (popularAtProducts != null) {
      for (PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$Edges edge : popularAtProducts.getEdges()) {
        // Edges with null nodes are skipped; e.g. three edges with one null node add two products.
        if (edge.getNode() != null) {
          section.addProduct(edge.getNode());
        }
      }
      // Keep the end cursor if there are more products, otherwise clear it.
      if (popularAtProducts.getPageInfo() != null && popularAtProducts.getPageInfo().getHasNextPage()) {
        section.setSubtitle(popularAtProducts.getPageInfo().getEndCursor());
      } else {
        // A null cursor makes later see more clicks do nothing.
        section.setSubtitle(null);
      }
    }
  }

  private PageProductDataLoader$LoadMorePopularProductsCallback createLoadMoreCallback(
      final PageProductListSection section,
      final PopularProductSectionController$SectionChangedListener listener) {
    return new PageProductDataLoader$LoadMorePopularProductsCallback() {
      @Override
      public final void onMorePopularProductsLoaded(@Nullable PopularProductFragmentsInterfaces$PopularProducts popularProducts) {
        // Cleared first so the section is no longer loading whatever appendProducts does.
        section.setLoading(false);
        PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts popularAtProducts
            = popularProducts == null ? null : popularProducts.getPopularAtProducts();
        appendProducts(section, popularAtProducts);
        listener.onSectionChanged();
      }

      @Override
      public final void onLoadFailed() {
        // Existing products and the cursor are kept, so another click retries the same page.
        toaster.show(new ToastBuilder(R.string.local_content_load_error_message));
        section.setLoading(false);
        listener.onSectionChanged();
      }
    };
  }
}
