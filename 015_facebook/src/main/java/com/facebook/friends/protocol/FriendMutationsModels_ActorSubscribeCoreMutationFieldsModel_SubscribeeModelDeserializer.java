/*
 * Maps JSON member names onto fields of the subscribee model for FbJsonDeserializer. When the
 * class loads, it registers an instance in GlobalAutoGenDeserializerCache and builds a fixed
 * name-to-field table by reflection. getField answers from that table first and falls back to the
 * superclass. getJsonFields reports the union of both name sets.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FriendMutationsModels_ActorSubscribeCoreMutationFieldsModel_SubscribeeModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel.class, new FriendMutationsModels_ActorSubscribeCoreMutationFieldsModel_SubscribeeModelDeserializer());
  }

  public FriendMutationsModels_ActorSubscribeCoreMutationFieldsModel_SubscribeeModelDeserializer() {
    init(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel.class);
  }

  /**
   * The table is filled once in the static block below and then wrapped read-only, so every lookup
   * sees the same three entries.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    Map builder;
    try {
      builder = Maps.newHashMap();

      // JSON names differ from the Java field names here, so "__type__" maps to graphqlObjectType
      // and "subscribe_status" maps to subscribeStatus.
      builder.put("__type__", FbJsonField.jsonField(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel.class.getDeclaredField("graphqlObjectType")));
      builder.put("subscribe_status", FbJsonField.jsonField(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel.class.getDeclaredField("subscribeStatus")));
      builder.put("id", FbJsonField.jsonField(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel.class.getDeclaredField("id")));
    } catch (Exception e) {
      // If a field is renamed or removed, getDeclaredField throws, the error is rethrown
      // unchecked, and class initialization fails.
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(builder);
  }

  @Override
  public FbJsonField getField(String s) {
    FbJsonField field = fieldsByJsonName.get(s);
    if (field != null) {
      return field;
    }
    // Any name not in the table, such as an unknown key, is left to the superclass lookup.
    return super.getField(s);
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    // The superclass set may be null, which is why it is checked. The result is a new mutable set
    // each call.
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }
}
