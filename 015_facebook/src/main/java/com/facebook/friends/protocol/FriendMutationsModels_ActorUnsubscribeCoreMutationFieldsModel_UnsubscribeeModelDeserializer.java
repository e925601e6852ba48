/*
 * Maps JSON names onto fields of the unsubscribee model for FbJsonDeserializer. It follows the
 * same pattern as the subscribee deserializer: registration on load, a reflective name-to-field
 * table made read-only, getField that prefers the table over the superclass, and getJsonFields
 * returning the union of both name sets.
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

public class FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModel_UnsubscribeeModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel.class, new FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModel_UnsubscribeeModelDeserializer());
  }

  public FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModel_UnsubscribeeModelDeserializer() {
    init(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel.class);
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    Map builder;
    try {
      builder = Maps.newHashMap();

      // Three names are mapped: "__type__" to graphqlObjectType, "subscribe_status" to
      // subscribeStatus, and "id" to id.
      builder.put("__type__", FbJsonField.jsonField(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel.class.getDeclaredField("graphqlObjectType")));
      builder.put("subscribe_status", FbJsonField.jsonField(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel.class.getDeclaredField("subscribeStatus")));
      builder.put("id", FbJsonField.jsonField(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel.class.getDeclaredField("id")));
    } catch (Exception e) {
      // Any reflection failure in the lines above becomes an unchecked error, so the class cannot
      // be used at all.
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(builder);
  }

  @Override
  public FbJsonField getField(String s) {
    // For example, a lookup for "subscribe_status" returns the subscribeStatus entry here, while
    // an unlisted key falls through to super.getField.
    FbJsonField field = fieldsByJsonName.get(s);
    if (field != null) {
      return field;
    }
    return super.getField(s);
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    // Null from the superclass is skipped instead of added; the caller gets a new set it may
    // modify.
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }
}
