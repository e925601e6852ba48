/*
 * Writes an AggregatedRangesModel as a JSON object holding count, length and offset, the keys its
 * deserializer reads back. Loading the class registers an instance with FbSerializerProvider.
 * serialize emits the braces and delegates the keys to serializeFields.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel
 */


public class ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModel_AggregatedRangesModelSerializer extends JsonSerializer<ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel> {

static {
  FbSerializerProvider.register(ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel.class, new ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModel_AggregatedRangesModelSerializer());
}

@Override
public void serialize(
    ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel value, JsonGenerator jgen,
    SerializerProvider provider) throws IOException {
  // Prepares the provider before the null check, so it runs for null values too.
  AutoGenJsonHelper.prepareProvider(provider);
  // A null model is written as JSON null, not as an object with missing keys.
  if (value == null) {
    jgen.writeNull();
    return;
  }

  jgen.writeStartObject();
  serializeFields(value, jgen, provider);
  jgen.writeEndObject();
}

/**
 * Emits count, length and offset in that order with no surrounding braces, so it can be used to
 * write these keys into an object opened by another serializer.
 */
public static void serializeFields(ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel object, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
  AutoGenJsonHelper.writeField(jgen, serializerProvider, "count", object.count);
  AutoGenJsonHelper.writeField(jgen, serializerProvider, "length", object.length);
  AutoGenJsonHelper.writeField(jgen, serializerProvider, "offset", object.offset);
}

}
