package com.facebook.friends.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The viewer's friending possibilities shown at <location>: the first <first_param> after
 * <after_param>, each person with a profile picture of <picture_size> pixels. The query id is the
 * MD5 of the query text; the query has no persisted id.
 */
public class FetchPeopleYouMayKnowGraphQL$FetchPeopleYouMayKnowQueryString
    extends TypedGraphQlQueryString<FetchPeopleYouMayKnowMethod$Result> {
  public FetchPeopleYouMayKnowGraphQL$FetchPeopleYouMayKnowQueryString() {
    super(FetchPeopleYouMayKnowMethod$Result.class, false, "FetchPeopleYouMayKnow", "Query FetchPeopleYouMayKnow {me(){friending_possibilities.location(<location>).first(<first_param>).after(<after_param>){edges{node{id,name,profile_picture.size(<picture_size>){uri,width,height}},is_seen,time,tracking},page_info{end_cursor,has_next_page},total_possibility_count}}}", "d20e11b20db5177430bbe979e15e4d11", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
