/*
 * Maps JSON names onto the two fields of the subscribe information model for FbJsonDeserializer.
 * Loading the class registers an instance in GlobalAutoGenDeserializerCache and builds a read-only
 * table by reflection. getField consults that table before the superclass, and getJsonFields
 * merges the table's names with the superclass's.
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

public class FriendMutationsModels_SubscribeInformationModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FriendMutationsModels$SubscribeInformationModel.class, new FriendMutationsModels_SubscribeInformationModelDeserializer());
  }

  public FriendMutationsModels_SubscribeInformationModelDeserializer() {
    init(FriendMutationsModels$SubscribeInformationModel.class);
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    Map builder;
    try {
      builder = Maps.newHashMap();

      builder.put("__type__", FbJsonField.jsonField(FriendMutationsModels$SubscribeInformationModel.class.getDeclaredField("graphqlObjectType")));
      // Unlike the subscribee models, there is no "id" entry, so an "id" key is resolved only by
      // the superclass.
      builder.put("subscribe_status", FbJsonField.jsonField(FriendMutationsModels$SubscribeInformationModel.class.getDeclaredField("subscribeStatus")));
    } catch (Exception e) {
      // A failed getDeclaredField is rethrown unchecked and stops class initialization.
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
    // Any name other than "__type__" or "subscribe_status" is delegated here.
    return super.getField(s);
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    // The superclass set is merged only when it is not null; each call builds a new set.
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }
}
