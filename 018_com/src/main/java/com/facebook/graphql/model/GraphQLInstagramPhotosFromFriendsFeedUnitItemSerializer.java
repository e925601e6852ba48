/*
 * Writes a GraphQLInstagramPhotosFromFriendsFeedUnitItem as JSON. One shared serializer instance
 * is registered with FbSerializerProvider on class load. serialize writes null for a null item and
 * otherwise wraps writeFields in a JSON object.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLInstagramPhotosFromFriendsFeedUnitItemSerializer
  extends JsonSerializer<GraphQLInstagramPhotosFromFriendsFeedUnitItem>
{
  static
  {
    FbSerializerProvider.register(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class, new GraphQLInstagramPhotosFromFriendsFeedUnitItemSerializer());
  }
  
  @Override
  public void serialize(GraphQLInstagramPhotosFromFriendsFeedUnitItem item, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    if (item == null) {
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    writeFields(item, generator, provider);
    generator.writeEndObject();
  }
  
  /**
   * Public and static, and it neither opens nor closes an object, so it can add these keys to an
   * object another serializer has already started. Keys go out in the order photos, profile,
   * tracking.
   */
  public static void writeFields(GraphQLInstagramPhotosFromFriendsFeedUnitItem item, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.writeField(generator, provider, "photos", item.photos);
    AutoGenJsonHelper.writeField(generator, provider, "profile", item.profile);
    AutoGenJsonHelper.writeField(generator, provider, "tracking", item.tracking);
  }
}
