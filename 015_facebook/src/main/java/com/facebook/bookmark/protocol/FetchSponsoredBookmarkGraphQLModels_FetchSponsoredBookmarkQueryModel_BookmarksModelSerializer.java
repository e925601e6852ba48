/*
 * Writes the bookmarks model of the sponsored-bookmark query as a JSON object holding its "nodes"
 * value, and registers itself with FbObjectMapper when the class loads.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModel_BookmarksModelSerializer extends JsonSerializer<FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel> {
  static {
    FbObjectMapper.registerSerializer(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel.class, new FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModel_BookmarksModelSerializer());
  }

  @Override
  public void serialize(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as a bare JSON null, not as an empty object.
    if(value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  protected void serializeFields(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // The key written here matches the one the matching deserializer reads, so nodes survives a
    // round trip.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", value.nodes);
  }
}
