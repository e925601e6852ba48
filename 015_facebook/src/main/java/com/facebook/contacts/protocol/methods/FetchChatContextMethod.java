/*
 * Requests chat contexts for the user's friends over GraphQL and returns them keyed by user.
 * getParamSet sends the names of the supported context types and, when the params carry a
 * location, its coordinates, accuracy and time. parseResult keeps a friend's context only if its
 * type is in the supported set and files it under a FACEBOOK UserKey. The supported set is
 * recomputed on every call from the injected nearby flag and the current high-accuracy location
 * status. The set sent with the request and the set used to filter the response can therefore
 * differ if either input changes between the two calls.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.common.time.Clock;
import com.facebook.contacts.graphql.ChatContextGraphQLHelper;
import com.facebook.contacts.graphql.ChatContextsGraphQL;
import com.facebook.contacts.graphql.ChatContextsGraphQLInterfaces$ChatContext;
import com.facebook.contacts.graphql.ChatContextsGraphQLInterfaces$ChatContextForUser;
import com.facebook.contacts.graphql.ChatContextsGraphQLInterfaces$FetchChatContextsQuery;
import com.facebook.contacts.graphql.ChatContextsGraphQLModels;
import com.facebook.contacts.protocol.annotations.IsNearbyInChatContextEnabled;
import com.facebook.contacts.server.FetchChatContextParams;
import com.facebook.contacts.server.FetchChatContextResult;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.enums.GraphQLUserChatContextType;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryParamSet$Builder;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.location.FbLocationStatus;
import com.facebook.location.FbLocationManagerParams;
import com.facebook.location.FbLocationStatusUtil;
import com.facebook.location.ImmutableLocation;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The Clock, the flag Provider and the location status helper are the only inputs besides the
 * params; the shown methods only read them.
 */
public class FetchChatContextMethod extends AbstractPersistedGraphQlApiMethod<FetchChatContextParams, FetchChatContextResult> {
    private static final Class<?> TAG = FetchChatContextMethod.class;
    private final Clock clock;
    private final Provider<Boolean> isNearbyInChatContextEnabledProvider;
    private final FbLocationStatusUtil locationStatusUtil;

    @Inject
    public FetchChatContextMethod(GraphQLProtocolHelper graphQLProtocolHelper, GraphQlDisablePersistedQuery graphQlDisablePersistedQuery, Clock clock, @IsNearbyInChatContextEnabled Provider<Boolean> provider, FbLocationStatusUtil fbLocationStatusUtil) {
        super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
        this.clock = clock;
        this.isNearbyInChatContextEnabledProvider = provider;
        this.locationStatusUtil = fbLocationStatusUtil;
    }

    @Override
    public GraphQlQueryParamSet getParamSet(@Nullable FetchChatContextParams fetchChatContextParams) {
        // The context_types list is always sent, even for null params; only the location fields
        // depend on the params.
        GraphQlQueryParamSet$Builder builder = new GraphQlQueryParamSet$Builder().putList("context_types", getContextTypeNames(getSupportedContextTypes()));
        if (fetchChatContextParams != null && fetchChatContextParams.location.isPresent()) {
            ImmutableLocation immutableLocation = fetchChatContextParams.location.get();
            // A present location must also carry an accuracy and a time, since both are unwrapped
            // with get(). Coordinates go out as decimal strings, for example a latitude of 37.5
            // becomes "37.5", while the time goes as a long in milliseconds.
            builder.putString("latitude", Double.toString(immutableLocation.getLatitude())).putString("longitude", Double.toString(immutableLocation.getLongitude())).putString("accuracy", Float.toString(immutableLocation.getAccuracy().get().floatValue())).putLong("timestamp", immutableLocation.getTimeMs().get().longValue());
        }
        return builder.build();
    }

    @Override
    public GraphQlQueryString getQueryString(FetchChatContextParams fetchChatContextParams) {
        return ChatContextsGraphQL.getFetchChatContextsQueryString();
    }

    @Override
    public FetchChatContextResult parseResult(FetchChatContextParams fetchChatContextParams, ApiResponse apiResponse, JsonParser jsonParser) throws Exception {
        // The friends list and its nodes are read without null checks, so the response must
        // contain them; each node is one friend.
        Iterator iterator = ((ChatContextsGraphQLInterfaces$FetchChatContextsQuery) jsonParser.readValueAs(ChatContextsGraphQLModels.getFetchChatContextsQueryType())).getFriends().getNodes().iterator();
        ImmutableMap.Builder builder = ImmutableMap.builder();
        while (iterator.hasNext()) {
            ChatContextsGraphQLInterfaces$ChatContextForUser chatContextForUser = (ChatContextsGraphQLInterfaces$ChatContextForUser) iterator.next();
            String userId = chatContextForUser.getId();
            ChatContextsGraphQLInterfaces$ChatContext chatContext = chatContextForUser.getChatContext();
            // Friends with no chat context are left out of the map rather than stored with a null
            // value.
            if (chatContext != null) {
                // Types outside the currently supported set are logged at debug level and dropped,
                // so the map only ever holds context types this instance would have requested.
                if (getSupportedContextTypes().contains(chatContext.getContextType())) {
                    // ImmutableMap.Builder rejects duplicate keys at build(), so a friend id
                    // listed twice in the response makes parsing throw.
                    builder.put(new UserKey(User.Type.FACEBOOK, userId), chatContext);
                } else {
                    BLog.debug(TAG, "Invalid chat context type: %s", chatContext.getContextType());
                }
            }
        }
        // The fetch time comes from the injected Clock rather than System.currentTimeMillis.
        return new FetchChatContextResult(DataFreshnessResult.FROM_SERVER, this.clock.now(), builder.build());
    }

    /**
     * Bridges the untyped hook to getResultCount with a cast; params of another type throw
     * ClassCastException.
     */
    public int getResultCountForResponse(Object params, ApiResponse apiResponse) {
        return getResultCount((FetchChatContextParams) params, apiResponse);
    }

    /**
     * Each response counts as one result, however many friends it covers.
     */
    public int getResultCount(FetchChatContextParams fetchChatContextParams, ApiResponse apiResponse) {
        return 1;
    }

    /**
     * Turns each enum constant into its name(), in the set's iteration order, for the
     * context_types list; a null set fails checkNotNull with NullPointerException.
     */
    private ImmutableList<String> getContextTypeNames(ImmutableSet<GraphQLUserChatContextType> immutableSet) {
        Preconditions.checkNotNull(immutableSet);
        ImmutableList.Builder builder = ImmutableList.builder();
        for (GraphQLUserChatContextType type : immutableSet) {
            builder.add(type.name());
        }
        return builder.build();
    }

    // Nearby contexts are only requested when the feature is enabled and location is available.
    private ImmutableSet<GraphQLUserChatContextType> getSupportedContextTypes() {
        // Both conditions are evaluated on every call, and the flag is fetched anew from its
        // Provider each time, so the result can change between getParamSet and parseResult.
        return (this.isNearbyInChatContextEnabledProvider.get().booleanValue() && this.locationStatusUtil.getStatus(FbLocationManagerParams.Priority.HIGH_ACCURACY).state == FbLocationStatus.State.OKAY) ? ChatContextGraphQLHelper.allContextTypesWithLocation : ChatContextGraphQLHelper.allContextTypesOrUnset;
    }

    /**
     * Bridges an untyped params object to getParamSet with a cast, so it must be
     * FetchChatContextParams or null.
     */
    public GraphQlQueryParamSet buildParamSetFromObject(Object params) {
        return getParamSet((FetchChatContextParams) params);
    }
}
