/*
 * Turns a TimelineCoverMediaFields model into a JSON object. Loading the class registers one
 * instance with FbSerializerProvider. serialize handles the null case and the object braces, and
 * the static write emits the ten entries inside braces the caller has already opened.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * JSON serializer for the TimelineCoverMediaFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaFieldsModelSerializer extends JsonSerializer<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel> {

  static {
    FbSerializerProvider.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {  AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the JSON literal null rather than an empty object, so write is never
    // reached with null.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    write(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * It is static so that callers can add these entries to an object they opened themselves. It
   * assumes the generator is inside an object, and it neither opens nor closes one. Entries come
   * out in the order of the calls below.
   */
  public static void write(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel modelObject, JsonGenerator mapCreator, SerializerProvider serializer) throws IOException {
    // Here the JSON key differs from the Java field: graphqlObjectType is written as "__type__",
    // and tags below is written as "timeline_media_tags".
    AutoGenJsonHelper.writeField(mapCreator, serializer, "__type__", modelObject.graphqlObjectType);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "id", modelObject.id);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "image_high_res", modelObject.imageHighRes);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "image", modelObject.image);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "image_tiny", modelObject.imageTiny);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "image_low", modelObject.imageLow);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "image_medium", modelObject.imageMedium);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "image_high", modelObject.imageHigh);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "focus", modelObject.focus);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "timeline_media_tags", modelObject.tags);
  }
}
