/*
 * Writes a sports match data model as a JSON object of fourteen named entries, each Java field
 * under a snake_case key. The static block registers one shared instance with FbSerializerProvider
 * when the class is initialized. serialize handles the null case and the surrounding braces, and
 * hands the body to serializeFields. Callers may also use serializeFields alone to write the same
 * entries into an object they have already opened.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel> {
  static {
    // Runs once, at class initialization, so this serializer can only be looked up after something
    // has loaded the class; every later lookup for the model type gets this same instance.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepares the provider before the null check, so this also happens for null values.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a bare JSON null rather than an empty object, and serializeFields is
    // skipped.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only key/value pairs, no braces, so the generator must already be inside an object;
   * Jackson rejects field names written outside one. Keys come out in call order,
   * "active_team_with_ball" first and "status_text" last, with each camelCase field given its key
   * by hand, e.g. awayTeamScore as "away_team_score".
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "active_team_with_ball", value.activeTeamWithBall);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "away_team", value.awayTeam);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "away_team_score", value.awayTeamScore);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "clock", value.clock);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "facts", value.facts);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "home_team", value.homeTeam);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "home_team_score", value.homeTeamScore);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "scheduled_start_time", value.scheduledStartTime);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sports_data_cover_photo", value.sportsDataCoverPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sports_data_fallback_photo", value.sportsDataFallbackPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sports_subtitle", value.sportsSubtitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "status", value.status);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "status_text", value.statusText);
  }
}
