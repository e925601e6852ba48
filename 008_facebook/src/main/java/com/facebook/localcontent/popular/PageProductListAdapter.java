/*
 * Presents PageProductListSections as a sectioned list. Each section contributes a header row with
 * its title, one row per product and, when it has a subtitle, a trailing "see more" row. Product
 * rows are bound by PageProductViewController, and see-more rows by
 * PopularProductSectionController, which gets this adapter as its SectionChangedListener so that
 * section changes refresh the list. The controller fills the adapter through addSection and pushes
 * like updates through updateProduct.
 */
package com.facebook.localcontent.popular;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.inject.Assisted;
import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsInterfaces$PageProduct;
import com.facebook.widget.listview.SectionedListAdapter;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class PageProductListAdapter extends SectionedListAdapter implements PopularProductSectionController$SectionChangedListener {
    private final String pageId;
    private final PageProductViewController pageProductViewController;
    private final PopularProductSectionController popularProductSectionController;
    /**
     * The order of this list is the display order; the list is only ever appended to.
     */
    private List<PageProductListSection> sections;

    @Inject
    public PageProductListAdapter(@Assisted String pageId, PageProductViewController pageProductViewController, PopularProductSectionController popularProductSectionController) {
        this.pageId = pageId;
        this.pageProductViewController = pageProductViewController;
        this.popularProductSectionController = popularProductSectionController;
        this.sections = Lists.newArrayList();
    }

    /**
     * Does not refresh the list; the caller must call notifyDataSetChanged afterwards, as
     * PageProductListController does after adding all sections.
     */
    public final void addSection(PageProductListSection pageProductListSection) {
        this.sections.add(pageProductListSection);
    }

    /**
     * Each section swaps in the new product only if it holds a product with the same id, so a
     * product shown in several sections is updated in all of them.
     */
    public final void updateProduct(PopularProductFragmentsInterfaces$PageProduct pageProduct) {
        for (PageProductListSection section : this.sections) {
            section.replaceProduct(pageProduct);
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onSectionChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Every type returned by getSectionHeaderViewType and getChildViewType is an ordinal of
        // this enum, so this count covers all of them.
        return PageProductListAdapter$ViewType.values().length;
    }

    protected final int getSectionCount() {
        return this.sections.size();
    }

    /**
     * convertView is cast to TextView with no check; this relies on headers having their own view
     * type, so the list only recycles a header row here.
     */
    protected final View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_product_section_title, parent, false);
        }
        textView.setText(this.sections.get(section).getTitle());
        return textView;
    }

    protected final int getSectionHeaderViewType(int section) {
        return PageProductListAdapter$ViewType.SECTION_HEADER.ordinal();
    }

    protected final Object getSection(int section) {
        return this.sections.get(section);
    }

    // A section with a subtitle gets one extra "see more" row after its products.
    protected final int getChildrenCount(int section) {
        // For example, a section with 4 products and a subtitle gives 5 children: positions 0 to 3
        // are products and position 4 is the see-more row.
        PageProductListSection pageProductListSection = this.sections.get(section);
        int productCount = pageProductListSection.getProductCount();
        if (pageProductListSection.hasSubtitle()) {
            productCount++;
        }
        return productCount;
    }

    protected final Object getChild(int section, int child) {
        PageProductListSection pageProductListSection = this.sections.get(section);
        // The position equal to the product count is the see-more row. Its item is the SEE_MORE
        // ordinal boxed as an Integer, not a product.
        if (this.sections.get(section).getProductCount() == child) {
            return Integer.valueOf(PageProductListAdapter$ViewType.SEE_MORE.ordinal());
        }
        return pageProductListSection.getProduct(child);
    }

    protected final int getChildViewType(int section, int child) {
        // This must agree with getChildrenCount and getChild: with 4 products, child 4 is SEE_MORE
        // and children 0 to 3 are PAGE_PRODUCT.
        if (this.sections.get(section).getProductCount() == child) {
            return PageProductListAdapter$ViewType.SEE_MORE.ordinal();
        }
        return PageProductListAdapter$ViewType.PAGE_PRODUCT.ordinal();
    }

    protected final boolean isChildSelectable(int section, int child) {
        return false;
    }

    protected final View getChildView(int section, int child, boolean isLastChild, View convertView, ViewGroup parent) {
        View rowView;
        // A position past the products can only be the "see more" row, because getChildrenCount adds
        // at most one extra row. Recycled views are cast by the type that getChildViewType
        // reports.
        if (child < this.sections.get(section).getProductCount()) {
            ContentViewWithButton contentView;
            if (convertView == null) {
                contentView = PageProductViewController.inflateContentView(parent);
                rowView = contentView;
            } else {
                contentView = (ContentViewWithButton) convertView;
                rowView = contentView;
            }
            this.pageProductViewController.bindView(contentView, (PopularProductFragmentsInterfaces$PageProduct) getChild(section, child));
        } else {
            PopularProductSeeMoreView popularProductSeeMoreView;
            if (convertView == null) {
                PopularProductSectionController sectionController = this.popularProductSectionController;
                popularProductSeeMoreView = PopularProductSectionController.inflateSeeMoreView(parent);
                rowView = popularProductSeeMoreView;
            } else {
                popularProductSeeMoreView = (PopularProductSeeMoreView) convertView;
                rowView = popularProductSeeMoreView;
            }
            // Passing this adapter as the listener lets the section controller call
            // onSectionChanged, which refreshes the list after it changes this section.
            this.popularProductSectionController.bindSeeMoreView(popularProductSeeMoreView, this.sections.get(section), this.pageId, this);
        }
        return rowView;
    }
}
