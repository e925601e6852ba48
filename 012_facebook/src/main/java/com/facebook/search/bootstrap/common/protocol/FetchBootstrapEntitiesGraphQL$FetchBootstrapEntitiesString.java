/*
 * Describes a typed GraphQL query that looks up the viewer's bootstrap entities by id, capped at a
 * limit, and yields a FetchBootstrapEntitiesModel. Callers chain the setters to fill the
 * parameters. getFragments supplies the fragment definitions that the query text and its fragment
 * refer to.
 */
package com.facebook.search.bootstrap.common.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.facebook.search.graphql.SearchEntity;
import com.google.common.collect.ImmutableSet;

import java.util.List;

public class FetchBootstrapEntitiesGraphQL$FetchBootstrapEntitiesString extends TypedGraphQlQueryString<FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel> {
    public FetchBootstrapEntitiesGraphQL$FetchBootstrapEntitiesString() {
        // The query text has <ids> and <limit> placeholders. The names array lists ids, limit and
        // thumbnail_size, and the setters store values under "0", "1" and "2" in that same order.
        super(FetchBootstrapEntitiesGraphQLModels.getFetchBootstrapEntitiesModelType(), false, "FetchBootstrapEntities", "Query FetchBootstrapEntities {viewer(){bootstrap_entities.find_entities(<ids>).first(<limit>){@BootstrapEntitiesEdgeFragment}}}", "1fb22d62eb46c86e3705aed38c276dca", "10153279930796729", ImmutableSet.of(), new String[]{"ids", "limit", "thumbnail_size"});
    }

    public final FetchBootstrapEntitiesGraphQL$FetchBootstrapEntitiesString setIds(List<String> value) {
        this.paramSet.set("0", value);
        return this;
    }

    public final FetchBootstrapEntitiesGraphQL$FetchBootstrapEntitiesString setLimit(String value) {
        this.paramSet.set("1", value);
        return this;
    }

    public final FetchBootstrapEntitiesGraphQL$FetchBootstrapEntitiesString setThumbnailSize(String value) {
        this.paramSet.set("2", value);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{FetchBootstrapEntitiesGraphQL.getBootstrapEntitiesEdgeFragmentString(), CommonGraphQL.getCommonFragmentString(), SearchEntity.getSearchEntityFragmentString()};
    }
}
