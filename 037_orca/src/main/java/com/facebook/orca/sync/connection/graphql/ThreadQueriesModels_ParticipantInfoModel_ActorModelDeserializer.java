/*
 * Binds the JSON keys "__type__", "name", "id" and "streaming_profile_picture" to four fields of
 * ThreadQueriesModels$ParticipantInfoModel$ActorModel. It registers an instance with
 * GlobalAutoGenDeserializerCache when the class initializes. getField resolves keys from this map
 * before passing them to the parent deserializer. getJsonFields merges both key sets into a fresh
 * set.
 */
package com.facebook.orca.sync.connection.graphql;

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
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class, new ThreadQueriesModels_ParticipantInfoModel_ActorModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      map.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class.getDeclaredField("graphqlObjectType")));
      map.put("name", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class.getDeclaredField("name")));
      map.put("id", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class.getDeclaredField("id")));
      // "streaming_profile_picture" binds to streamingProfilePicture. Each key must name a
      // declared field exactly, or getDeclaredField throws and the catch below makes class
      // initialization fail.
      map.put("streaming_profile_picture", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class.getDeclaredField("streamingProfilePicture")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set allFields = Sets.newHashSet();
    allFields.addAll(jsonFieldMap.keySet());
    // The parent's set may be null, and then only this class's four keys are returned.
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      allFields.addAll(jsonFields);
    }
    return allFields;
  }

  public ThreadQueriesModels_ParticipantInfoModel_ActorModelDeserializer() {
    // init receives the ActorModel class, the same class this instance was registered under in the
    // static block.
    init(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class);
  }
}
