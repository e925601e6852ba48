/*
 * Builds the typed GraphQL query that fetches the viewer's info review items for a session, with
 * their overflow link. The constructor fixes the model class, the query name, the query text and
 * the accepted parameter names. The setters fill those parameters and return this for chaining.
 * getFragments supplies the fragment bodies that the query text refers to.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.google.common.collect.ImmutableSet;

public class TimelineInfoReviewGraphQL$TimelineInfoReviewQueryString
  extends TypedGraphQlQueryString<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel>
{
  public TimelineInfoReviewGraphQL$TimelineInfoReviewQueryString()
  {
    // Only the four names listed in the last argument are parameters. <session> appears in the
    // query text, and <scale> is used inside the item and overflow fragments.
    super(TimelineInfoReviewGraphQLModels.getQueryModelClass(), false, "TimelineInfoReviewQuery", "Query TimelineInfoReviewQuery {viewer(){info_review_items.from_session(<session>){edges{node{__type__{name},@InfoReviewItemFragment}},overflow_link{@InfoReviewOverflowLink}}}}", "4a20069b71bdf4ee46e46a9414dcee8f", "10153200532016729", ImmutableSet.of(), new String[] { "session", "scale", "surface", "ref" });
  }
  
  public TimelineInfoReviewGraphQL$TimelineInfoReviewQueryString setSession(String session)
  {
    // Each setter writes one named parameter and returns the same instance, so calls can be
    // chained, as in setSession(s).setScale(x).
    this.paramSet.set("session", session);
    return this;
  }
  
  public TimelineInfoReviewGraphQL$TimelineInfoReviewQueryString setScale(String scale)
  {
    this.paramSet.set("scale", scale);
    return this;
  }
  
  public TimelineInfoReviewGraphQL$TimelineInfoReviewQueryString setSurface(String surface)
  {
    this.paramSet.set("surface", surface);
    return this;
  }
  
  public TimelineInfoReviewGraphQL$TimelineInfoReviewQueryString setRef(String ref)
  {
    this.paramSet.set("ref", ref);
    return this;
  }
  
  protected GraphQlFragmentString[] getFragments()
  {
    // The list covers the fragments the query names, @InfoReviewItemFragment and
    // @InfoReviewOverflowLink, and those they pull in. For example, the item fragment uses
    // DefaultTextWithEntitiesFields, DefaultIconFields and ProfileQuestionFragment.
    return new GraphQlFragmentString[] { CommonGraphQL2.defaultTextWithEntitiesFields(), CommonGraphQL2.defaultIconFields(), ProfileQuestionGraphQL.profileQuestionFragment(), TimelineInfoReviewGraphQL.getInfoReviewItemFragment(), TimelineInfoReviewGraphQL.getInfoReviewOverflowLink(), ProfileQuestionGraphQL.profileQuestionOptionFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyAudienceFieldsFragment(), ProfileQuestionGraphQL.profileQuestionPrivacyFragment() };
  }
}
