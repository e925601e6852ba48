package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;

/**
 * The suggest-edits header of a page: its name and photo. The query id is the MD5 of the query
 * text; the query has no persisted id.
 */
public class SuggestEdits$SuggestEditsHeaderQueryString
    extends TypedGraphQlQueryString<SuggestEditsModels$SuggestEditsHeaderModel> {
  public SuggestEdits$SuggestEditsHeaderQueryString() {
    super(SuggestEditsModels$SuggestEditsHeaderModel.class, false, "SuggestEditsHeaderQuery", "Query SuggestEditsHeaderQuery {node(<page_id>){@SuggestEditsHeader}}", "864758927487a78f1d721fe14e922ed9", null, fragments(), ImmutableSet.of("SuggestEditsHeader", "CrowdsourcedField", "CrowdsourcedName", "CrowdsourcedPhone", "CrowdsourcedEmail", "CrowdsourcedWebsite", "CrowdsourcedPhoto", "CrowdsourcedAddress", "CrowdsourcedCategory", "CrowdsourcedLocatedIn", "CrowdsourcedHours"));
  }

  private static GraphQlFragmentString[] fragments() {
    GraphQlFragmentString[] fieldFragments = SuggestEdits.crowdsourcedFieldFragments();
    GraphQlFragmentString[] all = Arrays.copyOf(fieldFragments, fieldFragments.length + 1);
    all[fieldFragments.length] = SuggestEdits.suggestEditsHeader();
    return all;
  }

  /** Sets the query's {@code <page_id>} parameter: the page whose header is fetched. */
  public SuggestEdits$SuggestEditsHeaderQueryString setPageId(String value) {
    setParam("page_id", value);
    return this;
  }

  /** Sets the query's {@code <image_size>} parameter: the size of the page's photo, in pixels. */
  public SuggestEdits$SuggestEditsHeaderQueryString setImageSize(String value) {
    setParam("image_size", value);
    return this;
  }
}
