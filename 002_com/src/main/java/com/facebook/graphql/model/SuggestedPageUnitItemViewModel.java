/*
 * View model for one item of a suggested-page list unit. It gives the page, a title and subtitle
 * with spannable forms that can be set, sponsored data and impression, text with entities and
 * tracking codes.
 */
package com.facebook.graphql.model;

import android.text.Spannable;

import com.fasterxml.jackson.databind.node.ArrayNode;

public interface SuggestedPageUnitItemViewModel extends ItemListFeedUnitItemViewModel {
    GraphQLPage getPage();

    Spannable getSpannableSubtitle();

    Spannable getSpannableTitle();

    @Override
    SponsoredImpression getSponsoredImpression();

    GraphQLSponsoredData getSponsoredData();

    GraphQLTextWithEntities getTextWithEntities();

    ArrayNode getTrackingCodes();

    void setSpannableSubtitle(Spannable spannable);

    void setSpannableTitle(Spannable spannable);

    /**
     * Takes the association of the unit that shows the item.
     */
    void setAssociation(GraphQLPageBrowserCategoryInfo association);

    void setTitle(String title);
}
