/*
 * Writes a sports-team search result as a JSON object with the keys id, url, name and
 * profile_picture, the same keys its deserializer reads. The static block registers an instance
 * with FbSerializerProvider when the class loads. serialize hands off to serializeModel, which
 * deals with null and wraps the object, and serializeFields writes each value.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import java.io.IOException;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for {@link com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel}
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel> {
  static {
    // The provider can find this serializer only once this class has been loaded and this block
    // has run.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelSerializer());
  }

  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel model,
    JsonGenerator jgen,
    SerializerProvider serializerProvider) throws IOException {

    // Runs before the null check, so a null model goes through the same provider setup as any
    // other.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes the JSON literal null, not an empty object.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // The start and end calls must stay paired around serializeFields, or the generator is left
    // inside an open object.
    jgen.writeStartObject();
    serializeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  private static void serializeFields(
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel model,
    JsonGenerator jgen,
    SerializerProvider serializerProvider) throws IOException {

    AutoGenJsonHelper.writeField(jgen, "id", model.getId());
    AutoGenJsonHelper.writeField(jgen, "url", model.getUrl());
    AutoGenJsonHelper.writeField(jgen, "name", model.getName());
    // Unlike the three string fields above, this call passes the provider along with the value.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "profile_picture", model.getProfilePicture());
  }
}
