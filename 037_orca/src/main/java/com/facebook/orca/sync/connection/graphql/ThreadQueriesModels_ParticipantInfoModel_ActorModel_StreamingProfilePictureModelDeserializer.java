/*
 * Binds the JSON keys "uri", "width" and "height" to the fields of the same names in
 * ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel. It registers
 * an instance with GlobalAutoGenDeserializerCache during class initialization. getField answers
 * from this three-entry map and passes other keys to the parent deserializer. getJsonFields
 * returns a new set joining this map's keys with the parent's.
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

public class ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class, new ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      map.put("uri", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class.getDeclaredField("uri")));
      map.put("width", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class.getDeclaredField("width")));
      map.put("height", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class.getDeclaredField("height")));
      // The wrapper keeps the public jsonFieldMap read-only, so a put on it throws
      // UnsupportedOperationException.
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
    // For example, "width" returns its entry here, while any key other than uri, width and height
    // goes to super.getField.
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set allFields = Sets.newHashSet();
    allFields.addAll(jsonFieldMap.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      allFields.addAll(jsonFields);
    }
    return allFields;
  }

  public ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelDeserializer() {
    // init receives the same class this instance was registered under in the static block.
    init(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class);
  }
}
