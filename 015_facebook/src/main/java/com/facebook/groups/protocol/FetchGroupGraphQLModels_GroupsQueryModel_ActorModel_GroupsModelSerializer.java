/*
 * Writes the nested groups model of the groups query as JSON. The static block registers one
 * instance with FbObjectMapper when the class loads. serialize handles null and the object braces,
 * and serializeFields writes the body, the single "nodes" field.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchGroupGraphQLModels_GroupsQueryModel_ActorModel_GroupsModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel> {
  static {
    FbObjectMapper.registerSerializer(FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel.class, new FetchGroupGraphQLModels_GroupsQueryModel_ActorModel_GroupsModelSerializer());
  }

  @Override
  public void serialize(FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel fetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as a JSON null rather than an empty object, so a reader sees no
    // object at all.
    if (fetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(fetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void serializeFields(FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel fetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The key must match the "nodes" key in the deserializer's field map, or written data would
    // not read back into that field.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", fetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel.nodes);
  }
}
