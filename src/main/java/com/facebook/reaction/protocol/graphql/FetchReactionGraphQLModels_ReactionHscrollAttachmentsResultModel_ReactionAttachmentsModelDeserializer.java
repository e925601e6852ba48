/*
 * Maps the JSON keys edges and page_info of the nested ReactionAttachmentsModel to its Java
 * fields. The static block registers an instance with GlobalAutoGenDeserializerCache and then
 * builds fieldMap. getField looks there before the superclass. getJsonFields returns the union of
 * both key sets.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModel_ReactionAttachmentsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // This instance is created before fieldMap is assigned, because registration precedes the try
    // block.
    GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel.class, new FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModel_ReactionAttachmentsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Unlike page_info, edges passes EdgesModel.class alongside the field as an extra type
      // argument.
      fieldsByKey.put("edges", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel.class.getDeclaredField("edges"), FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel.class));
      // The JSON key page_info differs from the Java name pageInfo. The key is what the JSON must
      // carry.
      fieldsByKey.put("page_info", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel.class.getDeclaredField("pageInfo")));
      // A read-only view. No other reference to fieldsByKey survives, so the map cannot change
      // after this point.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any lookup failure, such as a missing field, propagates out of the static block and fails
      // class initialization.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new mutable set each time. Keys present in both sets collapse to one, and a null
   * superclass set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModel_ReactionAttachmentsModelDeserializer() {
    init(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel.class);
  }
}
