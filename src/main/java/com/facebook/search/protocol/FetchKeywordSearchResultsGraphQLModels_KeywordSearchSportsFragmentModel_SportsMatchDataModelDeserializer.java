/*
 * Maps the fourteen JSON keys of SportsMatchDataModel to its declared fields and registers an
 * instance in GlobalAutoGenDeserializerCache when the class loads. The whole map is built inside
 * one try block and made read-only only after every entry succeeds, so one missing field fails
 * class initialization as a whole. getField answers from that map first and otherwise asks the
 * base class, and getJsonFields reports these keys merged with any inherited ones.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    // Static code runs in textual order, so this registration and the constructor's init call
    // happen before fieldNameToJsonFieldMap is assigned below.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each snake_case key names a camelCase field, for example "active_team_with_ball" to
      // activeTeamWithBall and "sports_data_cover_photo" to sportsDataCoverPhoto. getDeclaredField
      // needs the exact Java name, so a renamed field must be updated here.
      fieldsByKey.put("active_team_with_ball", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("activeTeamWithBall")));
      fieldsByKey.put("away_team", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("awayTeam")));
      fieldsByKey.put("away_team_score", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("awayTeamScore")));
      fieldsByKey.put("clock", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("clock")));
      fieldsByKey.put("facts", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("facts")));
      fieldsByKey.put("home_team", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("homeTeam")));
      fieldsByKey.put("home_team_score", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("homeTeamScore")));
      // Some keys, such as "id", "clock", "facts" and "status", keep the same spelling as their
      // fields. "id" also appears in other deserializers, which causes no clash because each class
      // keeps its own map.
      fieldsByKey.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("id")));
      fieldsByKey.put("scheduled_start_time", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("scheduledStartTime")));
      fieldsByKey.put("sports_data_cover_photo", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("sportsDataCoverPhoto")));
      fieldsByKey.put("sports_data_fallback_photo", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("sportsDataFallbackPhoto")));
      fieldsByKey.put("sports_subtitle", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("sportsSubtitle")));
      fieldsByKey.put("status", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("status")));
      fieldsByKey.put("status_text", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getDeclaredField("statusText")));
      // Assigned only after all fourteen puts, so the field never holds a partial map, and the
      // unmodifiable view keeps later code from adding keys.
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * With no inherited names this returns exactly the fourteen keys above, and a name also reported
   * by the base class appears once.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class);
  }
}
