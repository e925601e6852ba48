/*
 * Writes the creation-story model as a JSON object with the keys cache_id, id, legacy_api_story_id
 * and sponsored_data, the same four keys its deserializer maps. It also registers itself with
 * FbSerializerProvider when the class loads.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null branch, so both the null path and the object path see a prepared
    // provider.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      // A null model becomes JSON null rather than an empty object {}.
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Keys come out in this fixed order. No braces are written here, so a caller embedding these
   * keys in its own object must open and close that object, and value must be non-null.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cache_id", value.cacheId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "legacy_api_story_id", value.legacyApiStoryId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sponsored_data", value.sponsoredData);
  }
}
