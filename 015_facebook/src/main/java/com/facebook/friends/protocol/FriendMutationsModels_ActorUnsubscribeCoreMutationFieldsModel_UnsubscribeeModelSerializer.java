/*
 * Writes the unsubscribee model as JSON. The class registers an instance with FbObjectMapper on
 * load. serialize emits null or an object, and serializeFields writes the type, subscribe status
 * and id, in that order.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModel_UnsubscribeeModelSerializer extends JsonSerializer<FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel> {
  static {

    FbObjectMapper.registerSerializer(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel.class, new FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModel_UnsubscribeeModelSerializer());
  }

  @Override
  public void serialize(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model yields JSON null and no members.
    if (model == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(model, jg, provider);
    jg.writeEndObject();
  }

  protected void serializeFields(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    // The keys match those the unsubscribee deserializer maps, so each value reads back into the
    // field it came from.
    AutoGenJsonHelper.writeField(jg, provider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jg, provider, "subscribe_status", model.subscribeStatus);
    AutoGenJsonHelper.writeField(jg, provider, "id", model.id);
  }
}
