/*
 * Converts hours models into GraphQLTimeRange objects as a Guava Function, so a collection of
 * HoursModel can be mapped with a transform. apply forwards each element to toTimeRange, which
 * relies on the model's own toGraphQLTimeRange conversion.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.model.GraphQLTimeRange;
import com.google.common.base.Function;

class PageInformationDataModels$PageInformationDataModel$1 implements Function<PageInformationDataModels$PageInformationDataModel$HoursModel, GraphQLTimeRange> {
    final PageInformationDataModels$PageInformationDataModel owner;

    PageInformationDataModels$PageInformationDataModel$1(PageInformationDataModels$PageInformationDataModel owner) {
        this.owner = owner;
    }

    @Override
    public GraphQLTimeRange apply(PageInformationDataModels$PageInformationDataModel$HoursModel model) {
        return toTimeRange(model);
    }

    public GraphQLTimeRange toTimeRange(PageInformationDataModels$PageInformationDataModel$HoursModel model) {
        // A null model throws NullPointerException here, because it is dereferenced directly.
        return model.toGraphQLTimeRange();
    }
}
