/*
 * Writes a DefaultTextWithEntitiesWithAggregatedRangesFieldsModel as a JSON object with the keys
 * ranges, aggregated_ranges and text, matching the keys its deserializer reads. Loading the class
 * registers an instance with FbSerializerProvider, and serialize wraps the shared field writer in
 * braces.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel
 */


public class ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModelSerializer extends JsonSerializer<ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel> {

static {
  FbSerializerProvider.register(ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel.class, new ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModelSerializer());
}

@Override
public void serialize(
    ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel value, JsonGenerator jgen,
    SerializerProvider provider) throws IOException {
  AutoGenJsonHelper.prepareProvider(provider);
  // A null model becomes JSON null rather than an empty object.
  if (value == null) {
    jgen.writeNull();
    return;
  }

  jgen.writeStartObject();
  serializeFields(value, jgen, provider);
  jgen.writeEndObject();
}

/**
 * Writes the three keys in this order without enclosing braces. A caller that embeds them
 * elsewhere must open and close the surrounding object itself.
 */
public static void serializeFields(ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel object, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
  AutoGenJsonHelper.writeField(jgen, serializerProvider, "ranges", object.ranges);
  AutoGenJsonHelper.writeField(jgen, serializerProvider, "aggregated_ranges", object.aggregatedRanges);
  AutoGenJsonHelper.writeField(jgen, serializerProvider, "text", object.text);
}

}
