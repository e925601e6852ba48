/*
 * Writes the subscribe-side AdminAwareGroup model as a two-key JSON object through Jackson. The
 * static block registers an instance with FbSerializerProvider. serialize delegates to writeModel,
 * which handles null and the object braces, and writeFields then fills in id and subscribe_status.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelSerializer extends JsonSerializer<GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel> {
  static {
    // Runs once, at class initialization, so this type has no registration until something loads
    // the class.
    FbSerializerProvider.register(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class, new GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelSerializer());
  }

  @Override
  public final void serialize(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    writeModel(value, jgen, provider);
  }

  private static void writeModel(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Called before the null test, so the provider is prepared even for a null model.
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
   * Output order follows the calls: {"id": ..., "subscribe_status": ...}. These are the same two
   * keys that the matching deserializer's field map reads. Only subscribe_status is written with
   * the provider.
   */
  private static void writeFields(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // id
    AutoGenJsonHelper.writeField(jgen, "id", model.getId());
    // subscribe_status
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "subscribe_status", model.getSubscribeStatus());
  }
}
