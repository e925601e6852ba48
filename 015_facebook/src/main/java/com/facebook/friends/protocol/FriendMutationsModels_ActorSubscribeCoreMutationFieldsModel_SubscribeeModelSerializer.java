/*
 * Writes the subscribee model as JSON. The class registers itself with FbObjectMapper on load.
 * serialize emits null for a null model, or wraps serializeFields in start and end object markers.
 * serializeFields writes three members in a fixed order.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FriendMutationsModels_ActorSubscribeCoreMutationFieldsModel_SubscribeeModelSerializer extends JsonSerializer<FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel> {
  static {

    FbObjectMapper.registerSerializer(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel.class, new FriendMutationsModels_ActorSubscribeCoreMutationFieldsModel_SubscribeeModelSerializer());
  }

  @Override
  public void serialize(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as a bare JSON null, with no object markers.
    if (model == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(model, jg, provider);
    jg.writeEndObject();
  }

  protected void serializeFields(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    // These keys match the ones the subscribee deserializer maps, so "__type__",
    // "subscribe_status" and "id" read back into graphqlObjectType, subscribeStatus and id.
    AutoGenJsonHelper.writeField(jg, provider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jg, provider, "subscribe_status", model.subscribeStatus);
    AutoGenJsonHelper.writeField(jg, provider, "id", model.id);
  }
}
