package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;

/**
 * The suggest-edits cards of a page. The query id is the MD5 of the query text; the query has no
 * persisted id.
 */
public class SuggestEdits$SuggestEditsSectionsQueryString
    extends TypedGraphQlQueryString<SuggestEditsModels$SuggestEditsSectionsModel> {
  public SuggestEdits$SuggestEditsSectionsQueryString() {
    super(SuggestEditsModels$SuggestEditsSectionsModel.class, false, "SuggestEditsSectionsQuery", "Query SuggestEditsSectionsQuery {node(<page_id>){@SuggestEditsSections}}", "b3aef6b209e943459c2a98a48cf4a1df", null, fragments(), ImmutableSet.of("SuggestEditsSections", "SuggestEditsSection", "SuggestEditsField", "SuggestEditsOption", "CrowdsourcedField", "CrowdsourcedName", "CrowdsourcedPhone", "CrowdsourcedEmail", "CrowdsourcedWebsite", "CrowdsourcedPhoto", "CrowdsourcedAddress", "CrowdsourcedCategory", "CrowdsourcedLocatedIn", "CrowdsourcedHours"));
  }

  private static GraphQlFragmentString[] fragments() {
    GraphQlFragmentString[] fieldFragments = SuggestEdits.crowdsourcedFieldFragments();
    GraphQlFragmentString[] all = Arrays.copyOf(fieldFragments, fieldFragments.length + 4);
    all[fieldFragments.length] = SuggestEdits.suggestEditsSections();
    all[fieldFragments.length + 1] = SuggestEdits.suggestEditsSection();
    all[fieldFragments.length + 2] = SuggestEdits.suggestEditsField();
    all[fieldFragments.length + 3] = SuggestEdits.suggestEditsOption();
    return all;
  }

  /** Sets the query's {@code <page_id>} parameter: the page whose cards are fetched. */
  public SuggestEdits$SuggestEditsSectionsQueryString setPageId(String value) {
    setParam("page_id", value);
    return this;
  }

  /** Sets the image scale that the query's images are asked at ({@code <scale>}). */
  public SuggestEdits$SuggestEditsSectionsQueryString setQueryDefault(String value) {
    setParam("scale", value);
    return this;
  }
}
