/*
 * Converts business-info models into GraphQLBusinessInfo objects as a Guava Function, for use in a
 * transform over a collection. apply forwards each element to toBusinessInfo, which relies on the
 * model's own toGraphQLBusinessInfo conversion, including its nested value.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.model.GraphQLBusinessInfo;
import com.google.common.base.Function;

class PageInformationDataModels$PageInformationDataModel$2 implements Function<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel, GraphQLBusinessInfo> {
    final PageInformationDataModels$PageInformationDataModel owner;

    PageInformationDataModels$PageInformationDataModel$2(PageInformationDataModels$PageInformationDataModel owner) {
        this.owner = owner;
    }

    @Override
    public GraphQLBusinessInfo apply(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel model) {
        return toBusinessInfo(model);
    }

    public GraphQLBusinessInfo toBusinessInfo(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel model) {
        // A null model throws NullPointerException here, because it is dereferenced directly.
        return model.toGraphQLBusinessInfo();
    }
}
