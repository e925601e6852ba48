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

public class GroupMutationsModels_GroupLeaveCoreMutationModel_GroupModelDeserializer extends FbJsonDeserializer {

  /**
   * Get the FbJsonField for a JSON field name
   * @return FbJsonField for JSON field name, or the superclass's result if the field is not in this map.
   */
  @Override
  public FbJsonField getField(String jsonFieldName) {
    // This class's own map is checked first, so an entry here shadows a superclass field with the
    // same JSON name.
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
    // The superclass set may be null, and names it shares with this map appear once in the result.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  static {
    // Static blocks run top to bottom, so this instance is built and registered before
    // jsonFieldMap below is assigned.
    GlobalAutoGenDeserializerCache.register(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class, new GroupMutationsModels_GroupLeaveCoreMutationModel_GroupModelDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    try {
      Map<String, FbJsonField> modifiableMap = Maps.newHashMap();
      // JSON names map to Java field names, e.g. "viewer_join_state" to viewerJoinState. Keys must
      // match what the serializer writes.
      modifiableMap.put(
        "id",
          FbJsonField
              .jsonField(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class
            .getDeclaredField("id")));
      modifiableMap.put(
        "viewer_join_state",
          FbJsonField
              .jsonField(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class
            .getDeclaredField("viewerJoinState")));
      // Any later put on this map throws UnsupportedOperationException.
      jsonFieldMap = Collections.unmodifiableMap(modifiableMap);
    } catch (Exception e) {
      // If a model field is renamed, getDeclaredField fails and the class fails to initialise.
      throw Throwables.propagate(e);
    }
  }

  public GroupMutationsModels_GroupLeaveCoreMutationModel_GroupModelDeserializer() {
    this.init(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class);
  }
}
