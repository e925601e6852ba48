/*
 * Writes the AdminAwareGroup model nested in the unsubscribe group as a two-key JSON object
 * through Jackson. The class registers an instance with FbSerializerProvider when it loads.
 * serialize delegates to writeModel, which writes null or the braces, and writeFields then emits
 * id and subscribe_status, matching the keys the corresponding deserializer maps.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelSerializer extends JsonSerializer<GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel> {
  static {
    // Happens once, at class initialization.
    FbSerializerProvider.register(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class, new GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelSerializer());
  }

  @Override
  public final void serialize(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    writeModel(value, jgen, provider);
  }

  private static void writeModel(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // This comes first, so the provider is prepared even when the model is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  /**
   * Produces {"id": ..., "subscribe_status": ...} in that order. Only subscribe_status is written
   * with the provider.
   */
  private static void writeFields(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // id
    AutoGenJsonHelper.writeField(jgen, "id", model.getId());
    // subscribe_status
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "subscribe_status", model.getSubscribeStatus());
  }
}
