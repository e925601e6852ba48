/*
 * Fills a pager card view of type V from one item model; product cards and end cards each supply
 * their own callback.
 */
package com.facebook.feed.rows.sections.attachments.multishare;

import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiSharePagerItemView;
import com.facebook.graphql.model.MultiShareAttachmentItemViewModel;

public interface MultiShareItemBinderFactory$Callback<V extends MultiSharePagerItemView> {
    void bind(V view, MultiShareAttachmentItemViewModel multiShareAttachmentItemViewModel);
}
