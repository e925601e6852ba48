package com.facebook.photos.data.method.tagging;

import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.user.model.User;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Gives each face box of a photo the profiles suggested for it: the people whose ids the server
 * suggested for that face, as the contacts store knows them, less those already tagged on the
 * photo.
 */
public class FetchFaceboxSuggestions {
  private final UserIterators userIterators;
  private final TaggingProfiles taggingProfiles;

  @Inject
  public FetchFaceboxSuggestions(UserIterators userIterators, TaggingProfiles taggingProfiles) {
    this.userIterators = userIterators;
    this.taggingProfiles = taggingProfiles;
  }

  public static FetchFaceboxSuggestions getInstance(InjectorLike injector) {
    return new FetchFaceboxSuggestions(
        UserIterators.getInstance(injector), TaggingProfiles.getInstance(injector));
  }

  /**
   * suggestedIds holds, at each index, the ids suggested for the face box at that index. A face
   * box without suggestions keeps its profiles.
   */
  public void getResponse(
      long photoFbid, List<Tag> tags, List<FaceBox> faceBoxes, List<List<String>> suggestedIds) {
    Set<String> taggedIds = Sets.newHashSet();
    for (Tag tag : tags) {
      taggedIds.add(Long.toString(tag.getUserId()));
    }
    Set<String> wantedIds = Sets.newHashSet();
    for (List<String> ids : suggestedIds) {
      wantedIds.addAll(ids);
    }
    wantedIds.removeAll(taggedIds);
    if (wantedIds.isEmpty()) {
      return;
    }
    Map<String, TaggingProfile> profilesById = readProfiles(wantedIds);
    for (int i = 0; i < faceBoxes.size() && i < suggestedIds.size(); i++) {
      List<TaggingProfile> profiles = Lists.newArrayList();
      for (String id : suggestedIds.get(i)) {
        TaggingProfile profile = profilesById.get(id);
        if (profile != null && !taggedIds.contains(id)) {
          profiles.add(profile);
        }
      }
      if (!profiles.isEmpty()) {
        faceBoxes.get(i).setProfiles(profiles);
      }
    }
  }

  private Map<String, TaggingProfile> readProfiles(Set<String> userIds) {
    Map<String, TaggingProfile> profiles = Maps.newHashMap();
    UserIterator iterator = userIterators.createIterator(ContactCursorsQuery.forUserIds(userIds));
    try {
      while (iterator.hasNext()) {
        User user = iterator.next();
        profiles.put(user.getId(), taggingProfiles.createProfile(
            user.getName(),
            Long.parseLong(user.getId()),
            user.getPictureUrl(),
            TaggingProfile.Type.USER));
      }
    } finally {
      iterator.close();
    }
    return profiles;
  }
}
