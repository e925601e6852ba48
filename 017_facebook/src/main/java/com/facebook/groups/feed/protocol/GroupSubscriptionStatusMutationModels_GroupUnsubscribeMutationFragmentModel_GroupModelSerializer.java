/*
 * Writes the unsubscribe-side group model as a JSON object with three keys, using Jackson. The
 * static block registers an instance with FbSerializerProvider. serialize forwards to writeModel,
 * which emits null or wraps the output of writeFields in object braces. The keys match those the
 * model's deserializer maps.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModelSerializer extends JsonSerializer<GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel> {
  static {
    // Runs once, when this class is first initialized.
    FbSerializerProvider.register(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel.class, new GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModelSerializer());
  }

  @Override
  public final void serialize(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    writeModel(value, jgen, provider);
  }

  private static void writeModel(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Prepared before the null check, so this happens on every call, null or not.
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
   * Order is fixed by the calls: {"id": ..., "subscribe_status": ..., "admin_aware_group": ...}.
   * The id uses the writeField overload without a provider, and the other two pass it along.
   */
  private static void writeFields(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // id
    AutoGenJsonHelper.writeField(jgen, "id", model.getId());
    // subscribe_status
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "subscribe_status", model.getSubscribeStatus());
    // admin_aware_group
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "admin_aware_group", model.getAdminAwareGroup());
  }
}
