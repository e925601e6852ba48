/*
 * Deserializes the nested groups model of the groups query. When the class loads, the static block
 * registers one instance with the global deserializer cache. It then builds an unmodifiable map
 * from the JSON key "nodes" to the model's reflected nodes field. getField checks that map first
 * and falls back to the superclass, and getJsonFields reports the same keys plus any the
 * superclass lists.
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

public class FetchGroupGraphQLModels_GroupsQueryModel_ActorModel_GroupsModelDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel.class, new FetchGroupGraphQLModels_GroupsQueryModel_ActorModel_GroupsModelDeserializer());
    Map map;
    try {
      map = Maps.newHashMap();
      // getDeclaredField throws NoSuchFieldException if the model field is renamed. The catch
      // rethrows it unchecked, so the class fails to initialize instead of running with a partial
      // map.
      map.put("nodes", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel.class.getDeclaredField("nodes")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(jsonFieldMap.keySet());
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public FetchGroupGraphQLModels_GroupsQueryModel_ActorModel_GroupsModelDeserializer() {
    init(FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel.class);
  }
}
