/*
 * Writes a timeline header action model as a JSON object with the same eleven keys the action
 * deserializer reads, starting with __type__. A shared instance is registered with
 * FbSerializerProvider when the class initializes. serialize prepares the provider, emits null for
 * a null model, and otherwise wraps serializeFields in the object's start and end tokens.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderActionFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderActionFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This is placed ahead of the null check, so it runs on every call, including calls that write
    // only null.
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
   * Public and static, it writes entries without braces so an enclosing serializer can inline
   * them; output order follows these calls.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The model's graphqlObjectType is written under __type__, the key the deserializer maps back
    // to that field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_message", value.canViewerMessage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_post", value.canViewerPost);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_poke", value.canViewerPoke);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_report", value.canViewerReport);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_block", value.canViewerBlock);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_act_as_memorial_contact", value.canViewerActAsMemorialContact);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "secondary_subscribe_status", value.secondarySubscribeStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friendship_status", value.friendshipStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subscribe_status", value.subscribeStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "posted_item_privacy_scope", value.postedItemPrivacyScope);
  }
}
