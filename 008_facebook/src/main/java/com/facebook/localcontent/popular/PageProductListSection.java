/*
 * Holds one titled group of products for the list. It keeps the products in insertion order, plus
 * an index from id to position so that a product can be replaced in place. Loading and subtitle
 * state are set by callers. Collapsing has no effect: isCollapsed returns false and setCollapsed
 * ignores its argument.
 */
package com.facebook.localcontent.popular;

import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsInterfaces$PageProduct;
import com.facebook.widget.listview.SectionedListSection;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

public class PageProductListSection implements SectionedListSection<PopularProductFragmentsInterfaces$PageProduct> {
    private final String title;
    private final List<PopularProductFragmentsInterfaces$PageProduct> products = Lists.newArrayList();
    // Product id to its position in products.
    private final HashMap<String, Integer> productIndexes = Maps.newHashMap();
    private boolean loading;
    private String subtitle;

    public PageProductListSection(String title) {
        this.title = title;
    }

    /**
     * Returns an ImmutableList copy, so callers cannot change the section's products through it.
     */
    public final List getItems() {
        return getProductsCopy();
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getProductCount() {
        return this.products.size();
    }

    public final void addProduct(PopularProductFragmentsInterfaces$PageProduct pageProduct) {
        // Products with a null id are dropped, since replaceProduct could not find them by id.
        if (pageProduct.getId() != null) {
            this.products.add(pageProduct);
            // A duplicate id overwrites the index with the later position. For example, ids a, b,
            // a map a to 2, so replaceProduct never updates position 0.
            this.productIndexes.put(pageProduct.getId(), Integer.valueOf(this.products.size() - 1));
        }
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final boolean hasSubtitle() {
        return !Strings.isNullOrEmpty(getSubtitle());
    }

    public final PopularProductFragmentsInterfaces$PageProduct getProduct(int i) {
        return this.products.get(i);
    }

    public final void replaceProduct(PopularProductFragmentsInterfaces$PageProduct pageProduct) {
        // An id that is not in this section leaves the section unchanged. The index needs no
        // update, because the position stays the same.
        Integer index = this.productIndexes.get(pageProduct.getId());
        if (index != null) {
            this.products.set(index, pageProduct);
        }
    }

    private ImmutableList<PopularProductFragmentsInterfaces$PageProduct> getProductsCopy() {
        return ImmutableList.copyOf(this.products);
    }

    public final boolean isCollapsed() {
        return false;
    }

    public final void setCollapsed(boolean collapsed) {
    }
}
