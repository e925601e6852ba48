/*
 * Converts page-info-section models into GraphQLPageInfoSection objects as a Guava Function, so a
 * collection of them can be mapped with a transform. apply forwards each element to
 * toPageInfoSection, which relies on the section model's own toGraphQLPageInfoSection conversion.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.model.GraphQLPageInfoSection;
import com.google.common.base.Function;

class PageInformationDataModels$PageInformationDataModel$3 implements Function<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel, GraphQLPageInfoSection> {
    final PageInformationDataModels$PageInformationDataModel owner;

    PageInformationDataModels$PageInformationDataModel$3(PageInformationDataModels$PageInformationDataModel owner) {
        this.owner = owner;
    }

    @Override
    public GraphQLPageInfoSection apply(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel model) {
        return toPageInfoSection(model);
    }

    public GraphQLPageInfoSection toPageInfoSection(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel model) {
        // A null model throws NullPointerException here, because it is dereferenced directly.
        return model.toGraphQLPageInfoSection();
    }
}
