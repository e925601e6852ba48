package com.facebook.timeline.datafetcher;

import com.facebook.api.graphql.NewsFeedDefaultsGraphQL;
import com.facebook.graphql.model.GraphQLTimelineSection;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Builds the query of one timeline section: the section (id, label, url, year) and a page of its
 * units, the stories with their sort keys, after the params' cursor. The query text asks for the
 * fields that GraphQLTimelineSection, its units connection and edges read. A profile's first
 * section comes with the list of its sections, asked of the profile.
 */
public class TimelineSectionQueryBuilder {
  static final String QUERY_NAME = "TimelineSectionQuery";
  static final String QUERY_TEXT =
      "Query TimelineSectionQuery {node(<section_id>){__type__{name},id,label,url,year,"
          + "timeline_units.after(<units_after>).first(<units_first>).expanded(<expanded>)"
          + "{edges{cursor,sort_key,node{@NewsFeedDefaultsStoryIdFragment,creation_time,url,"
          + "title{@DefaultTextWithEntitiesFields},message{@DefaultTextWithEntitiesFields},"
          + "actors{__type__{name},id,name}}},page_info{@DefaultPageInfoFields}}}}";
  static final String FIRST_SECTION_QUERY_NAME = "TimelineFirstUnitsQuery";
  static final String FIRST_SECTION_QUERY_TEXT =
      "Query TimelineFirstUnitsQuery {node(<profile_id>){__type__{name},id,"
          + "timeline_sections{nodes{id,label}},"
          + "first_section:timeline_sections.first(1){nodes{__type__{name},id,label,url,year,"
          + "timeline_units.first(<units_first>){edges{cursor,sort_key,"
          + "node{@NewsFeedDefaultsStoryIdFragment,creation_time,url,"
          + "title{@DefaultTextWithEntitiesFields},message{@DefaultTextWithEntitiesFields},"
          + "actors{__type__{name},id,name}}},page_info{@DefaultPageInfoFields}}}}}}";

  @Inject
  public TimelineSectionQueryBuilder() {
  }

  public static TimelineSectionQueryBuilder getInstance(InjectorLike injector) {
    return new TimelineSectionQueryBuilder();
  }

  /**
   * The page size is the params' count when it is positive, else their cap on units; with
   * neither the server's page size applies. An empty cursor asks for the first page; params
   * without a section id leave the section unset.
   */
  public TypedGraphQlQueryString<GraphQLTimelineSection> buildQuery(
      TimelineSectionFetchParams params) {
    TypedGraphQlQueryString<GraphQLTimelineSection> query = new SectionQueryString();
    if (params.sectionId != null) {
      query.setParam("section_id", params.sectionId);
    }
    query.setParam("expanded", params.expanded.toString());
    if (!Strings.isNullOrEmpty(params.cursor)) {
      query.setParam("units_after", params.cursor);
    }
    if (params.count > 0) {
      query.setParam("units_first", params.count);
    } else if (params.maxUnits != null) {
      query.setParam("units_first", params.maxUnits);
    }
    return query;
  }

  /** The query of the profile's first section (its newest stories) and its list of sections. */
  public TypedGraphQlQueryString<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel>
      buildFirstSectionQuery(long profileId, TimelineSectionFetchParams params) {
    TypedGraphQlQueryString<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel>
        query = new FirstSectionQueryString();
    query.setParam("profile_id", String.valueOf(profileId));
    if (params.count > 0) {
      query.setParam("units_first", params.count);
    }
    return query;
  }

  static class FirstSectionQueryString
      extends TypedGraphQlQueryString<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel> {
    FirstSectionQueryString() {
      // The query id is the MD5 of the query text; the query has no persisted id.
      super(
          FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel.class,
          false,
          FIRST_SECTION_QUERY_NAME,
          FIRST_SECTION_QUERY_TEXT,
          "c129e8b33a92ca5a541f852cc8159c9f",
          null,
          null,
          ImmutableSet.<String>of());
    }

    @Override
    protected final GraphQlFragmentString[] getFragments() {
      return new GraphQlFragmentString[] {
        CommonGraphQL2.defaultPageInfoFields(),
        CommonGraphQL2.defaultTextWithEntitiesFields(),
        NewsFeedDefaultsGraphQL.newsFeedDefaultsStoryIdFragment()
      };
    }
  }

  static class SectionQueryString extends TypedGraphQlQueryString<GraphQLTimelineSection> {
    SectionQueryString() {
      // The query id is the MD5 of the query text; the query has no persisted id.
      super(
          GraphQLTimelineSection.class,
          false,
          QUERY_NAME,
          QUERY_TEXT,
          "12c8de3814cc0a0314c9c74116ca6dc9",
          null,
          null,
          ImmutableSet.<String>of());
    }

    @Override
    protected final GraphQlFragmentString[] getFragments() {
      return new GraphQlFragmentString[] {
        CommonGraphQL2.defaultPageInfoFields(),
        CommonGraphQL2.defaultTextWithEntitiesFields(),
        NewsFeedDefaultsGraphQL.newsFeedDefaultsStoryIdFragment()
      };
    }
  }
}
