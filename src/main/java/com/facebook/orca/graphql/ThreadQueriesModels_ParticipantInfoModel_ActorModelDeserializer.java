/*
 * Maps the JSON keys of a participant's actor onto its model fields: __type__, name, id and
 * streaming_profile_picture. As in the other deserializers here, the static block registers an
 * instance and fills an unmodifiable key map, which getField checks before the base class.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_ParticipantInfoModel_ActorModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> graphQLFieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class, new ThreadQueriesModels_ParticipantInfoModel_ActorModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The key __type__ lands in graphqlObjectType and streaming_profile_picture lands in
      // streamingProfilePicture; because keys and field names differ, renaming either side means
      // changing this table too.
      fieldsByKey.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("name", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class.getDeclaredField("name")));
      fieldsByKey.put("id", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class.getDeclaredField("id")));
      // The actor serializer writes these same four keys, so both tables must change together.
      fieldsByKey.put("streaming_profile_picture", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class.getDeclaredField("streamingProfilePicture")));
      graphQLFieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set on each call, so callers can modify it without touching the static map.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(graphQLFieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = graphQLFieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_ParticipantInfoModel_ActorModelDeserializer() {
    init(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class);
  }
}
