/*
 * Guava Function that turns each FieldsModel into a GraphQLPageInfoField by calling the model's
 * own conversion, so a list of field models can be converted with Iterables.transform.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.model.GraphQLPageInfoField;
import com.google.common.base.Function;

class PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$1 implements Function<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel, GraphQLPageInfoField> {
    final PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel owner;

    PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$1(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel pageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel) {
        this.owner = pageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel;
    }

    @Override
    public GraphQLPageInfoField apply(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel fieldsModel) {
        // Only forwards to toGraphQLPageInfoField; a null element reaches fieldsModel there and
        // throws NullPointerException.
        return toGraphQLPageInfoField(fieldsModel);
    }

    public GraphQLPageInfoField toGraphQLPageInfoField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel fieldsModel) {
        return fieldsModel.toGraphQLPageInfoField();
    }
}
