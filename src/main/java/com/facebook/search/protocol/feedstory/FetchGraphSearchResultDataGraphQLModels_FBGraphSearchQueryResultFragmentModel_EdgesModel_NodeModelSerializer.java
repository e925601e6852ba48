/*
 * Converts a search result node model into a JSON object carrying the fourteen keys its
 * deserializer understands, in a fixed order starting with __type__. A static block registers the
 * serializer with FbSerializerProvider. serialize handles null and the braces, and serializeFields
 * emits each member through AutoGenJsonHelper.writeField.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModelSerializer extends JsonSerializer<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class, new FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called before anything is written, including in the null case, so the provider is set up
    // first on every call.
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
   * Output order follows these calls, not the deserializer's hash map. Moving a line changes the
   * JSON key order, but lookup by key on the reading side is unaffected.
   */
  public static void serializeFields(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // graphqlObjectType is written under __type__, the key the deserializer maps back to that
    // field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    // viewer_saved_state and every other key must be spelled exactly as in the deserializer's
    // table, or the value will not be read back.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_saved_state", value.viewerSavedState);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message", value.message);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "focus", value.focus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "feedback", value.feedback);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "overall_star_rating", value.overallStarRating);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "short_category_names", value.shortCategoryNames);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "location", value.location);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_viewer_friend", value.isViewerFriend);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "does_viewer_like", value.doesViewerLike);
  }
}
