/*
 * Writes a header identity model as a JSON object of nine keys through Jackson. A shared instance
 * is registered with FbSerializerProvider when the class loads. serialize adds the null case and
 * the object braces around serializeFields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderIdentityFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderIdentityFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs ahead of the null check, so a null value still goes through it.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only keys, in this fixed order starting with alternate_name, and the caller owns the
   * enclosing object. value must be non-null, since every line dereferences it. The keys match
   * those the identity deserializer maps, so a rename here needs the same rename there.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "alternate_name", value.alternateName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_memorialized", value.isMemorialized);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_partial", value.isPartial);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_verified", value.isVerified);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_work_user", value.isWorkUser);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "structured_name", value.structuredName);
  }
}
