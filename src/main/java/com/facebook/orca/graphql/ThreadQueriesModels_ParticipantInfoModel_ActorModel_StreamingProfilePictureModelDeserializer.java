/*
 * Reads the streaming profile picture nested under an actor, mapping the JSON keys uri, width and
 * height onto model fields of the same names. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and builds the key map. getField answers from that map and
 * otherwise asks the base class, while getJsonFields merges both key sets.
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

public class ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> graphQLFieldNameToJsonFieldMap;

  static {
    // Registration comes before the map is built in the try block below.
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class, new ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("uri", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class.getDeclaredField("uri")));
      fieldsByKey.put("width", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class.getDeclaredField("width")));
      fieldsByKey.put("height", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class.getDeclaredField("height")));
      // The map holds three entries; if the base set is empty, getJsonFields returns exactly uri,
      // width and height.
      graphQLFieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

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
    // An unknown key such as depth is not in the map, so super.getField resolves it.
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelDeserializer() {
    init(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class);
  }
}
