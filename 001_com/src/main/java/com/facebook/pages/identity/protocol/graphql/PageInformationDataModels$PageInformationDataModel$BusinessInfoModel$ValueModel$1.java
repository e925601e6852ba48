/*
 * Converts each ranges model of a ValueModel into a GraphQLEntityAtRange.
 * ValueModel.toGraphQLTextWithEntities passes a new instance of this Function to
 * Iterables.transform. apply then hands each element to toEntityAtRange, which calls the range's
 * toGraphQLEntityAtRange to copy its offset and length.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.google.common.base.Function;

class PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$1 implements Function<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel, GraphQLEntityAtRange> {
    final PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel owner;

    PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$1(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel owner) {
        this.owner = owner;
    }

    @Override
    public GraphQLEntityAtRange apply(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel model) {
        return toEntityAtRange(model);
    }

    public GraphQLEntityAtRange toEntityAtRange(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel model) {
        // A null element in the ranges list would throw NullPointerException here.
        return model.toGraphQLEntityAtRange();
    }
}
