/*
 * Lets FbJsonDeserializer read the unsubscribe mutation result. On load, the class registers an
 * instance in GlobalAutoGenDeserializerCache and builds a one-entry, read-only table from the JSON
 * name "unsubscribee" to the model field of the same name. getField checks that table before the
 * superclass, and getJsonFields merges both name sets.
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

public class FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel.class, new FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModelDeserializer());
  }

  public FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModelDeserializer() {
    init(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel.class);
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    Map builder;
    try {
      builder = Maps.newHashMap();

      // This is the only name this class maps itself; every other key goes through super.getField.
      builder.put("unsubscribee", FbJsonField.jsonField(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel.class.getDeclaredField("unsubscribee")));
    } catch (Exception e) {
      // A missing "unsubscribee" field surfaces as an unchecked error that fails class
      // initialization.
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
    return super.getField(s);
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    // The superclass may return null, so its names are added only when present; the returned set
    // is freshly built.
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }
}
