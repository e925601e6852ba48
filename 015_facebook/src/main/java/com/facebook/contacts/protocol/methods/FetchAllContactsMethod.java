/*
 * Fetches the full contact list one page at a time over GraphQL. getParamSet and getQueryString
 * turn the params' limit and after-cursor into a FULL query through the shared query builder.
 * parseResult reads whichever response shape that cursor implies, turns each node into a Contact
 * through the injected deserializer, and returns the contacts with the page's end cursor,
 * has-next-page flag and delta cursor. The cursor is therefore the single value that ties the
 * request to how its answer is read.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.contacts.graphql.ContactGraphQLInterfaces$Contact;
import com.facebook.contacts.graphql.ContactGraphQLInterfaces$ContactsSyncFull;
import com.facebook.contacts.graphql.ContactGraphQLInterfaces$ContactsSyncFull$PageInfo;
import com.facebook.contacts.graphql.ContactGraphQLInterfaces$FetchContactsFullQuery;
import com.facebook.contacts.graphql.ContactGraphQLInterfaces$FetchContactsFullWithAfterQuery;
import com.facebook.contacts.graphql.ContactGraphQLModels;
import com.facebook.contacts.graphql.GraphQLContactDeserializer;
import com.facebook.contacts.graphql.GraphQLContactsQueryBuilder;
import com.facebook.contacts.server.FetchAllContactsParams;
import com.facebook.contacts.server.FetchAllContactsResult;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Holds no per-request state; the query builder and deserializer are injected once and reused for
 * every page fetched.
 */
public class FetchAllContactsMethod extends AbstractPersistedGraphQlApiMethod<FetchAllContactsParams, FetchAllContactsResult> {
    private static final Class<?> TAG = FetchAllContactsMethod.class;
    private final GraphQLContactsQueryBuilder queryBuilder;
    private final GraphQLContactDeserializer contactDeserializer;

    @Inject
    public FetchAllContactsMethod(GraphQLContactsQueryBuilder graphQLContactsQueryBuilder, GraphQLContactDeserializer graphQLContactDeserializer, GraphQLProtocolHelper graphQLProtocolHelper, GraphQlDisablePersistedQuery graphQlDisablePersistedQuery) {
        super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
        this.queryBuilder = graphQLContactsQueryBuilder;
        this.contactDeserializer = graphQLContactDeserializer;
    }

    /**
     * The param set and the query string both use QueryType.FULL with the same limit and cursor.
     * They must agree, because the cursor also decides which response shape parseResult reads.
     */
    @Override
    public GraphQlQueryParamSet getParamSet(@Nullable FetchAllContactsParams fetchAllContactsParams) {
        return this.queryBuilder.createParamSetBuilder(fetchAllContactsParams.getLimit(), fetchAllContactsParams.getAfterCursor(), GraphQLContactsQueryBuilder.QueryType.FULL).build();
    }

    @Override
    public GraphQlQueryString getQueryString(FetchAllContactsParams fetchAllContactsParams) {
        return this.queryBuilder.createQueryString(fetchAllContactsParams.getLimit(), fetchAllContactsParams.getAfterCursor(), GraphQLContactsQueryBuilder.QueryType.FULL);
    }

    @Override
    public FetchAllContactsResult parseResult(FetchAllContactsParams fetchAllContactsParams, ApiResponse apiResponse, JsonParser jsonParser) throws Exception {
        ContactGraphQLInterfaces$ContactsSyncFull contactsSyncFull;
        // A request that continues after a cursor is answered with a different query shape.
        if (fetchAllContactsParams.getAfterCursor() != null) {
            contactsSyncFull = ((ContactGraphQLInterfaces$FetchContactsFullWithAfterQuery) jsonParser.readValueAs(ContactGraphQLModels.getFetchContactsFullWithAfterQueryType())).getContacts();
        } else {
            contactsSyncFull = ((ContactGraphQLInterfaces$FetchContactsFullQuery) jsonParser.readValueAs(ContactGraphQLModels.getFetchContactsFullQueryType())).getContacts();
        }
        // Page info is read without null checks, so the response must carry it. Its three values
        // are copied straight into the result for the caller to page with.
        ContactGraphQLInterfaces$ContactsSyncFull$PageInfo pageInfo = contactsSyncFull.getPageInfo();
        String endCursor = pageInfo.getEndCursor();
        boolean hasNextPage = pageInfo.getHasNextPage();
        String deltaCursor = pageInfo.getDeltaCursor();
        ImmutableList nodes = contactsSyncFull.getNodes();
        ImmutableList.Builder builder = ImmutableList.builder();
        // Nodes are deserialized in response order, so the result list keeps the server's order;
        // an empty page gives an empty list but still reports its cursors and hasNextPage.
        for (int i = 0; i < nodes.size(); i++) {
            // deserialize returns a builder, so build() is called per node to get an immutable
            // Contact for the list.
            builder.add(this.contactDeserializer.deserialize((ContactGraphQLInterfaces$Contact) nodes.get(i)).build());
        }
        ImmutableList contacts = builder.build();
        BLog.debug(TAG, "Got result: " + contacts);
        // The result is stamped with the wall-clock time at parse time, not the time the request
        // was sent.
        return new FetchAllContactsResult(DataFreshnessResult.FROM_SERVER, contacts, endCursor, hasNextPage, deltaCursor, System.currentTimeMillis());
    }

    /**
     * Bridges the untyped hook to the typed getResultCount by casting; params of another type
     * would throw ClassCastException.
     */
    public int getResultCountForResponse(Object params, ApiResponse apiResponse) {
        return getResultCount((FetchAllContactsParams) params, apiResponse);
    }

    /**
     * Each response counts as one result, whether its page holds zero contacts or many.
     */
    public int getResultCount(FetchAllContactsParams fetchAllContactsParams, ApiResponse apiResponse) {
        return 1;
    }

    /**
     * Bridges an untyped params object to getParamSet with a cast, so the object must be
     * FetchAllContactsParams.
     */
    public GraphQlQueryParamSet buildParamSetFromObject(Object params) {
        return getParamSet((FetchAllContactsParams) params);
    }
}
