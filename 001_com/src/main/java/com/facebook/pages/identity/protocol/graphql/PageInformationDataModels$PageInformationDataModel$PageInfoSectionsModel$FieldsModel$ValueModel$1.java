/*
 * Guava Function that ValueModel.toGraphQLTextWithEntities passes to Iterables.transform, turning
 * each RangesModel in its ranges list into a GraphQLEntityAtRange.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.google.common.base.Function;

class PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$1 implements Function<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel, GraphQLEntityAtRange> {
    final PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel owner;

    PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$1(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel valueModel) {
        this.owner = valueModel;
    }

    @Override
    public GraphQLEntityAtRange apply(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel rangesModel) {
        // Forwards to the range's own toGraphQLEntityAtRange, which copies offset, length and any
        // entity; a null range throws NullPointerException in that call.
        return toGraphQLEntityAtRange(rangesModel);
    }

    public GraphQLEntityAtRange toGraphQLEntityAtRange(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel rangesModel) {
        return rangesModel.toGraphQLEntityAtRange();
    }
}
