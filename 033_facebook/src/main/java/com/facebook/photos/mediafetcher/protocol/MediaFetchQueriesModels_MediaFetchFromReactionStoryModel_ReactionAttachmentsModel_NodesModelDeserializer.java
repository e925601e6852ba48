/*
 * Provides the deserializer for a node of the reaction-story attachments. Its table maps __type__
 * to graphqlObjectType and photo to photo, it is registered with GlobalAutoGenDeserializerCache at
 * class initialization, and other field names are resolved by FbJsonDeserializer.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel.class, new MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    try {
      Map map = Maps.newHashMap();
      // Fields are looked up by their string names through reflection, so renaming
      // graphqlObjectType or photo in the model fails here at class initialization.
      map.put("__type__", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel.class.getDeclaredField("graphqlObjectType")));
      map.put("photo", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel.class.getDeclaredField("photo")));
      fieldsByName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field =  fieldsByName.get(fieldName);
    // For example, photo returns the local entry, while a name outside this table returns whatever
    // super.getField gives.
    return field == null ? super.getField(fieldName) : field;
  }
  public static Set<String> getJsonFields() {
    Set allJsonFieldNames = Sets.newHashSet();
    allJsonFieldNames.addAll(fieldsByName.keySet());
    Set parentJsonFieldNames = FbJsonDeserializer.getJsonFields();
    if (parentJsonFieldNames != null) {
      allJsonFieldNames.addAll(parentJsonFieldNames);
    }
    return allJsonFieldNames;
  }

  public MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelDeserializer() {
    // The model class handed to init is the same one registered above and used for every
    // getDeclaredField call.
    init(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel.class);
  }
}
