/*
 * Supplies the draft posts query object and the DraftPost fragment that the query text uses
 * through @DraftPost. Each call builds a new object. The query string's getFragments calls
 * getDraftPostFragment, so the fragment is supplied together with the query.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class FetchDraftPostsGraphQL {
  public static final FetchDraftPostsGraphQL$FetchDraftPostsQueryString createQueryString() {
    return new FetchDraftPostsGraphQL$FetchDraftPostsQueryString();
  }

  public static final GraphQlFragmentString getDraftPostFragment() {
    // The first argument must equal the name after @ in the query text, which is DraftPost, and
    // the fragment is declared on Story.
    return new GraphQlFragmentString("DraftPost", "QueryFragment DraftPost : Story {id,legacy_api_story_id,message{text},creation_time,attachments as StoryAttachment{media{__type__{name},image{uri}},subattachments{media{__type__{name},image{uri}}}},edit_history{count,nodes{time}},privacy_scope{icon_image{name}}}");
  }
}
