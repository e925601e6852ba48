package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class MessageContentSearch$MessageContentSearchQueryString extends TypedGraphQlQueryString<MessageContentSearchModels$MessageContentSearchQueryModel> {
    public MessageContentSearch$MessageContentSearchQueryString() {
        // The parameter names in the trailing array must match the placeholders in the query text
        // and the cases in normalizeVariableName.
        super(MessageContentSearchModels.getQueryModelType(), false, "MessageContentSearchQuery", "Query MessageContentSearchQuery {viewer(){message_threads.with_body_text(<searchQuery>).first(<count>){edges{node{thread_key{other_user_id,thread_fbid},updated_time_precise,unread_count,other_participants{edges{node{messaging_actor{__type__{name},id,name}}}}},matched_messages{__type__{name},message_id,snippet}}}}}", "96c256bcafa4d83b73aef21ed18ce4d5", "viewer", "10153471890546729", ImmutableSet.of(), new String[]{"searchQuery", "count"});
    }

    // Maps a query parameter name to its position, matched by hash code only.
    protected final String normalizeVariableName(String str) {
        // Each case value pairs with one constructor parameter. Any other name is returned
        // unchanged.
        switch (str.hashCode()) {
            case -552137728:
                return "0";
            case 94851343:
                return "1";
            default:
                return str;
        }
    }

    protected final GraphQlFragmentString[] getFragments() {
        // The query text has no fragment spreads, so there are no fragments to supply.
        return null;
    }
}
