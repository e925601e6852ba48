/*
 * Writes a sponsored bookmark model as one JSON object with the same eleven keys its deserializer
 * reads, and registers itself with FbObjectMapper when the class loads. serialize handles null and
 * the surrounding braces, while serializeFields writes the pairs in a fixed order.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModelSerializer extends JsonSerializer<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel> {
  static {
    FbObjectMapper.registerSerializer(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModelSerializer());
  }

  @Override
  public void serialize(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as JSON null, and none of its fields is read.
    if(value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  protected void serializeFields(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Keys appear in the output in call order, from detection_strings to sponsored_data. Each key
    // must match the deserializer's table so that the object reads back into the same fields.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "detection_strings", value.detectionStrings);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "id", value.id);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "name", value.name);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "state", value.state);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "url", value.url);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "body", value.body);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "bookmarked_node", value.bookmarkedNode);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "context_sentence", value.contextSentence);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "creative_media", value.creativeMedia);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "image75", value.image75);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "sponsored_data", value.sponsoredData);
  }
}
