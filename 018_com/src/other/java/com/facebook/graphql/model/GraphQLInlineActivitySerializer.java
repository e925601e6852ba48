/*
 * Writes a GraphQLInlineActivity as JSON. A static initializer registers a shared instance with
 * FbSerializerProvider, and serialize writes null for a null activity, otherwise one object filled
 * by writeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLInlineActivitySerializer
  extends JsonSerializer<GraphQLInlineActivity>
{
  static
  {
    FbSerializerProvider.register(GraphQLInlineActivity.class, new GraphQLInlineActivitySerializer());
  }
  
  @Override
  public void serialize(GraphQLInlineActivity activity, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    if (activity == null) {
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    writeFields(activity, generator, provider);
    generator.writeEndObject();
  }
  
  public static void writeFields(GraphQLInlineActivity activity, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    // Keys match the JsonProperty names on GraphQLInlineActivity, so urlString goes out as url.
    // The writing order is id, object, taggable activity, icon, URL, the same as the Parcel order.
    AutoGenJsonHelper.writeField(generator, provider, "id", activity.id);
    AutoGenJsonHelper.writeField(generator, provider, "object", activity.object);
    AutoGenJsonHelper.writeField(generator, provider, "taggable_activity", activity.taggableActivity);
    AutoGenJsonHelper.writeField(generator, provider, "taggable_activity_icon", activity.taggableActivityIcon);
    AutoGenJsonHelper.writeField(generator, provider, "url", activity.urlString);
  }
}
