/*
 * Writes the sponsored-bookmark query model as a JSON object with a single "bookmarks" entry, and
 * registers itself with FbObjectMapper when the class loads.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModelSerializer extends JsonSerializer<FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel> {
  static {
    FbObjectMapper.registerSerializer(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel.class, new FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModelSerializer());
  }

  @Override
  public void serialize(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes JSON null with no object braces; prepareProvider still runs first.
    if(value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    // Fields are written between the start and end of the object, so serializeFields must write
    // only name-value pairs.
    serializeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  protected void serializeFields(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "bookmarks", value.bookmarks);
  }
}
