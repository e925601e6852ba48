/*
 * Deserializes the leave-group mutation payload. Loading the class registers one instance in the
 * global deserializer cache. It also builds an unmodifiable map from the JSON key "group" to the
 * model's reflected group field, and the model's getFieldMap returns that same map. getField
 * prefers that map and otherwise asks the superclass.
 */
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

public class GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GroupMutationsModels$GroupLeaveCoreMutationModel.class, new GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer());
    Map map;
    try {
      map = Maps.newHashMap();
      map.put("group", FbJsonField.jsonField(GroupMutationsModels$GroupLeaveCoreMutationModel.class.getDeclaredField("group")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String str) {
    FbJsonField fbJsonField = jsonFieldMap.get(str);
    return fbJsonField == null ? super.getField(str) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(jsonFieldMap.keySet());
    // The superclass list may be null, so it is merged only when present; each call returns a new
    // set.
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer() {
    setModelClass(GroupMutationsModels$GroupLeaveCoreMutationModel.class);
  }
}
