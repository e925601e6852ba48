package com.facebook.groups.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GroupMutationsModels_GroupRequestToJoinCoreMutationModelDeserializer extends FbJsonDeserializer {

  /**
   * Get the FbJsonField for a JSON field name
   * @return FbJsonField for JSON field name, or the superclass's result if the field is not in this map.
   */
  @Override
  public FbJsonField getField(String jsonFieldName) {
    // Local entries are checked first and win over a superclass field with the same JSON name.
    FbJsonField field = jsonFieldMap.get(jsonFieldName);
    if (field == null) {
      field = super.getField(jsonFieldName);
    }
    return field;
  }

  /**
   * Get a Set of all known JSON node names handled by this deserializer
   * @return Set of JSON node names
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    // A null superclass set is skipped, and shared names collapse in the result.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  static {
    // Static blocks run top to bottom, so this instance is registered before jsonFieldMap below is
    // assigned.
    GlobalAutoGenDeserializerCache.register(GroupMutationsModels$GroupRequestToJoinCoreMutationModel.class, new GroupMutationsModels_GroupRequestToJoinCoreMutationModelDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    try {
      Map<String, FbJsonField> modifiableMap = Maps.newHashMap();
      // "group" must match the declared field name exactly. The serializer writes the same key.
      modifiableMap.put(
        "group",
          FbJsonField
              .jsonField(GroupMutationsModels$GroupRequestToJoinCoreMutationModel.class
            .getDeclaredField("group")));
      // Any later put on this map throws UnsupportedOperationException.
      jsonFieldMap = Collections.unmodifiableMap(modifiableMap);
    } catch (Exception e) {
      // A missing field fails static initialisation and leaves the class unusable.
      throw Throwables.propagate(e);
    }
  }

  public GroupMutationsModels_GroupRequestToJoinCoreMutationModelDeserializer() {
    this.init(GroupMutationsModels$GroupRequestToJoinCoreMutationModel.class);
  }
}
