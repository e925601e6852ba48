/*
 * Writes an AdminInfoModel as a JSON object holding its six fields, keyed the way the
 * AdminInfoModel deserializer expects. Loading the class registers an instance with
 * FbSerializerProvider. serialize prepares the provider, writes null for a null model, and
 * otherwise wraps serializeFields in object braces.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelSerializer extends JsonSerializer<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel> {
  static {
    FbSerializerProvider.register(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelSerializer());
  }

  @Override
  public void serialize(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys are written in alphabetical order, the same order as the deserializer's entries.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_draft_posts", value.allDraftPosts);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_scheduled_posts", value.allScheduledPosts);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "boosted_page_like_promotion_info", value.boostedPageLikePromotionInfo);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "boosted_page_like_promotion_status_description", value.boostedPageLikePromotionStatusDescription);
    // A primitive boolean, so it is always a real value, false when unset, never null.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_promote_for_page_likes", value.canViewerPromoteForPageLikes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_insights_summary", value.pageInsightsSummary);
  }
}
