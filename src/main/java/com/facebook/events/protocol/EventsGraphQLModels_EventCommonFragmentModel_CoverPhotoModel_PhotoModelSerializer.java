/*
 * Writes a cover photo's photo model as a JSON object with id, imageLowres, imagePortrait and
 * imageLandscape, in that order. Loading the class registers one instance with
 * FbSerializerProvider. serialize writes the braces and delegates the pairs to the static
 * serializeFields, which callers may also use inside an object they opened themselves.
 */
package com.facebook.events.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModel_PhotoModelSerializer extends JsonSerializer<EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel.class, new EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModel_PhotoModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null with no braces; prepareProvider still ran first.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes pairs only, never braces, so the generator must be inside an open object.
   */
  public static void serializeFields(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    // The image keys stay camelCase, the same strings the photo deserializer maps, unlike the
    // snake_case keys of most other models here.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "imageLowres", value.imageLowres);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "imagePortrait", value.imagePortrait);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "imageLandscape", value.imageLandscape);
  }
}
