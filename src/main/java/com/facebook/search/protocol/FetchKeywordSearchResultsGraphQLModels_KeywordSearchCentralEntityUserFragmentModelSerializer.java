/*
 * Writes a keyword-search user result as a JSON object with seven keys, the same seven that the
 * matching deserializer maps. The static block registers one instance with FbSerializerProvider.
 * serialize writes either a JSON null or the braces around serializeFields, which writes each key
 * in a fixed order. The nested values bioText, coverPhoto and the other model fields go to the
 * helper along with the provider.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel> {
  static {
    // Runs once, when the class is initialized. The same stateless instance is used for every user
    // model it is handed.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Preparation comes before the null check, so a null model also passes through it.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null, and none of the seven keys are written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the key-value pairs, without braces, and does not check value for null. A null
   * argument fails with NullPointerException at value.bioText.
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys are written in alphabetical order, "bio_text" through "profile_picture". Each key must
    // stay the same as the key the deserializer maps to the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "bio_text", value.bioText);
    // The provider is passed along for the nested cover photo. For a non-null cover photo, the
    // provider is where a serializer such as the UserFragmentModel CoverPhotoModel one below can
    // be found.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cover_photo", value.coverPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friendship_status", value.friendshipStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "mutual_friends", value.mutualFriends);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
  }
}
