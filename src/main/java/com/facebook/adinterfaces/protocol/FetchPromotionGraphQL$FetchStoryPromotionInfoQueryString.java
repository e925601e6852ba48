package com.facebook.adinterfaces.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;

import java.util.Set;

/**
 * The promotion of a post (<story_id>): its id, budget, spend and conversion pixel. The query id
 * is the MD5 of the query text; the query has no persisted id.
 */
public class FetchPromotionGraphQL$FetchStoryPromotionInfoQueryString
    extends TypedGraphQlQueryString<FetchPromotionGraphQL$StoryModel> {
  public FetchPromotionGraphQL$FetchStoryPromotionInfoQueryString() {
    super(FetchPromotionGraphQL$StoryModel.class, false, "FetchStoryPromotionInfoQuery",
        "Query FetchStoryPromotionInfoQuery {node(<story_id>){__type__{name},promotion_info{id,budget{amount,offset,currency},spent,promoted_conversion_pixel{id,name,status_desc_full},has_ad_conversion_pixel_domain}}}",
        "491c1e50898bf1973331dea8d2336ddb", null, (GraphQlFragmentString[]) null, (Set<String>) null);
  }
}
