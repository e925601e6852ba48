/*
 * Writes a timeline context items query model as a JSON object with two keys, __type__ and
 * timeline_context_items, and registers itself for that model class on class load.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineContextItemsGraphQLModels_TimelineContextItemsQueryModelSerializer extends JsonSerializer<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel> {
  static {
    FbSerializerProvider.register(FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel.class, new FetchTimelineContextItemsGraphQLModels_TimelineContextItemsQueryModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model yields a JSON null instead of an object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces; serialize opens and closes the object around this call. The object type goes
   * out first under __type__, then the nested items, whose writing is left to writeField.
   */
  public static void serializeFields(FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timeline_context_items", value.timelineContextItems);
  }
}
