/*
 * Builds the typed query string for FetchPageInformationDataQuery. It takes one variable, page_id,
 * and fetches a node's type name together with the PageInformationData fragment. getFragments
 * supplies the text of the fragments the query needs, including the nested PageInfoSectionFields
 * fragment.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class PageInformationDataGraphQL$FetchPageInformationDataQueryString
    extends TypedGraphQlQueryString<PageInformationDataModels$PageInformationDataModel> {
    public PageInformationDataGraphQL$FetchPageInformationDataQueryString() {
        super(PageInformationDataGraphQLModels.getQueryModelType(), false, "FetchPageInformationDataQuery", "Query FetchPageInformationDataQuery {node(<page_id>){__type__{name},@PageInformationData}}", "61b63f1a930f76ab765615ced1c82729", "node", "10153621838811729", ImmutableSet.of(), new String[]{"page_id"});
    }

    // Maps each known parameter name to its positional key.
    protected final String normalizeVariableName(String s) {
        // There is only one case, so any other name is returned unchanged.
        switch (s.hashCode()) {
            case -803548981:
                s = "0";
                break;
        }
        return s;
    }

    protected final GraphQlFragmentString[] getFragments() {
        // Both fragments are returned because PageInformationData itself refers to
        // PageInfoSectionFields.
        GraphQlFragmentString[] fragmentsArray = new GraphQlFragmentString[] {PageInformationDataGraphQL.getPageInfoSectionFieldsFragment(), PageInformationDataGraphQL.getPageInformationDataFragment()};
        return fragmentsArray;
    }



}
