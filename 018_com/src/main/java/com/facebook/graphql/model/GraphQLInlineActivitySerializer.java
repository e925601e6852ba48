package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLInlineActivitySerializer
  extends JsonSerializer<GraphQLInlineActivity>
{
  static
  {
    FbSerializerProvider.registerSerializer(GraphQLInlineActivity.class, new GraphQLInlineActivitySerializer());
  }
  
  @Override
  public void serialize(GraphQLInlineActivity activity, JsonGenerator generator, SerializerProvider provider)
  {
    AutoGenJsonHelper.prepareProvider(provider);
    if (activity == null) {
      generator.h();
    }
    generator.f();
    writeFields(activity, generator, provider);
    generator.g();
  }
  
  public static void writeFields(GraphQLInlineActivity activity, JsonGenerator generator, SerializerProvider provider)
  {
    AutoGenJsonHelper.writeField(generator, provider, "id", activity.id);
    AutoGenJsonHelper.writeField(generator, provider, "object", activity.object);
    AutoGenJsonHelper.writeField(generator, provider, "taggable_activity", activity.taggableActivity);
    AutoGenJsonHelper.writeField(generator, provider, "taggable_activity_icon", activity.taggableActivityIcon);
    AutoGenJsonHelper.writeField(generator, provider, "url", activity.urlString);
  }
}
