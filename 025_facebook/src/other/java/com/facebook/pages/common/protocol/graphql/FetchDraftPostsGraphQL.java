/*
 * Factories for the draft posts query object and for the DraftPost fragment it references. The
 * fragment selects a story's id, legacy id, message text, creation time, image attachments and
 * subattachments, edit times and privacy icon name.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class FetchDraftPostsGraphQL {
    public static final FetchDraftPostsGraphQL$FetchDraftPostsQueryString createFetchDraftPostsQueryString() {
        return new FetchDraftPostsGraphQL$FetchDraftPostsQueryString();
    }

    public static final GraphQlFragmentString createDraftPostFragmentString() {
        return new GraphQlFragmentString("DraftPost", "QueryFragment DraftPost : Story {id,legacy_api_story_id,message{text},creation_time,attachments as storyAttachment{media{__type__{name},image{uri}},subattachments{media{__type__{name},image{uri}}}},edit_history{count,nodes{time}},privacy_scope{icon_image{name}}}");
    }
}
