/*
 * Runs the friend tagging picker for a set of media items. It loads friends as typeahead tokens,
 * pre-selects people with confirmed tags on the photos, lists people suggested for untagged faces,
 * and shows a short suggestions section. When the selection is applied, it writes face tags onto
 * the photos or records the chosen friends. Loading is a chain of background tasks on
 * executorService, where each callback starts the next step: removed prefilled tags (optional),
 * then all friends, then suggestions. taggedUserIds and prefilledTagsByPhoto are state shared by
 * these steps, and setupViews resets them, so it must run before any of them.
 */
package com.facebook.tagging.conversion;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.graphql.contactprofiletype.ContactProfileType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.photos.base.analytics.TaggablePhotoGalleryFlowLogger;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.LocalPhoto;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTag;
import com.facebook.photos.tagging.local.RemovedPrefilledTagsDataStore;
import com.facebook.photos.base.tagging.TaggableLocalMediaUtil;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.user.model.User;
import com.facebook.widget.listview.ImmutableSectionedListSection;
import com.facebook.widget.tokenizedtypeahead.TokenizedAutoCompleteTextView;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;

public class TagSuggestionsAndSelectorFragment extends FriendSuggestionsAndSelectorFragment {
  /**
   * Background query for removed prefilled tags. It is null until loadPrefilledTags runs and is
   * set back to null once onDestroy cancels it.
   */
  @Nullable private ListenableFuture<Map<String, List<Long>>> prefilledTagsFuture;
  /**
   * Background load of every friend keyed by user id. onDestroy cancels it and clears it the same
   * way as prefilledTagsFuture.
   */
  @Nullable private ListenableFuture<ImmutableMap<Long, SimpleUserToken>> friendTokensFuture;
  /**
   * Replaced each time a friend load succeeds, because onFriendsLoaded starts a new suggestions
   * load.
   */
  private ListenableFuture<ImmutableList<SimpleUserToken>> friendSuggestionsFuture;
  RemovedPrefilledTagsDataStore removedPrefilledTagsStore;
  /**
   * User ids already placed in a token list. buildTaggedTokens, addProfileToken and
   * showSuggestions use it to skip duplicates, and buildTaggedTokens clears it at the start of
   * each build.
   */
  private List<Long> taggedUserIds;
  private TaggablePhotoGalleryFlowLogger flowLogger;

  private ImageView clearAllTagsButton;
  /**
   * Photo key (TaggableLocalMediaUtil.getMediaId) to user ids. A user listed under a
   * photo's key is never auto-tagged on that photo's faces.
   */
  Map<String, List<Long>> prefilledTagsByPhoto;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Everything this fragment needs from the injector is fetched here, before setupViews can
    // start any background load that uses removedPrefilledTagsStore.
    FbInjector injector = FbInjector.get(getContext());
    flowLogger = injector.getInstance(TaggablePhotoGalleryFlowLogger.class);
    // getStringExtra returns null when the intent has no such extra, and that null is passed to
    // the logger as is.
    String sessionId = getActivity().getIntent().getStringExtra("extra_composer_session_id");
    flowLogger.setComposerSessionId(sessionId);
    flowLogger.logSelectorOpened();
    removedPrefilledTagsStore = injector.getInstance(RemovedPrefilledTagsDataStore.class);
  }

  @Override
  public void setupViews(boolean isPrefilledTagsLoaded) {
    // Both collections are recreated on every setup, so tag ids and the prefilled map left from an
    // earlier setup do not carry over.
    taggedUserIds = Lists.newArrayList();
    prefilledTagsByPhoto  = Maps.newHashMap();
    clearAllTagsButton = (ImageView) rootView.findViewById(R.id.clear_all_tags);
    clearAllTagsButton.setImageResource(R.drawable.remove_tags_icon);
    clearAllTagsButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        removeAllTags();
        flowLogger.logClearAllTags();
      }
    });
    clearAllTagsButton.setVisibility(View.VISIBLE);
    ArrayList<MediaItem> mediaItems =
        getArguments().getParcelableArrayList("extra_media_items");
    // When the flag is true, removed prefilled tags are fetched before friends. The same flag is
    // passed along so onFriendsLoaded decides whether to build pre-selected tokens.
    if (isPrefilledTagsLoaded) {
      loadPrefilledTags(mediaItems, isPrefilledTagsLoaded);
    } else {
      loadFriendTokens(preselectedIds, mediaItems, isPrefilledTagsLoaded);
    }
  }

  private void loadPrefilledTags(final ArrayList<MediaItem> mediaItems,
      final boolean isPrefilledTagsLoaded) {
    // The store query runs off the UI thread. Its result maps a photo key to the user ids whose
    // prefilled tags were removed on that photo.
    prefilledTagsFuture = executorService.submit(new Callable<Map<String, List<Long>>>() {
      @Override
      public Map<String, List<Long>> call() {
        return removedPrefilledTagsStore.queryRemovedTags(getContext(), mediaItems);
      }
    });

    futureManager.addCallback(prefilledTagsFuture,
        new AbstractDisposableFutureCallback<Map<String, List<Long>>>() {
          @Override
          protected void onSuccessfulResult(Map<String, List<Long>> result) {
            applyPrefilledTags(result);
          }

          @Override
          protected void onNonCancellationFailure(Throwable t) {
            // A failed store query does not stop the flow. Friends still load, and
            // prefilledTagsByPhoto stays the empty map from setupViews.
            loadFriendTokens(preselectedIds, mediaItems, isPrefilledTagsLoaded);
          }

          protected void applyPrefilledTags(
              Map<String, List<Long>> prefilledTagsByPhoto) {
            // A null result keeps the empty map, so applyTokenSelection can call containsKey on
            // prefilledTagsByPhoto without a null check.
            if (prefilledTagsByPhoto != null) {
              TagSuggestionsAndSelectorFragment.this.prefilledTagsByPhoto = prefilledTagsByPhoto;
            }
            loadFriendTokens(preselectedIds, mediaItems, isPrefilledTagsLoaded);
          }
        });
  }

  private void loadFriendTokens(
      @Nullable final Set<Long> selectedIds,
      final ArrayList<MediaItem> mediaItems,
      final boolean isPrefilledTagsLoaded) {

    // Every friend is read into a map keyed by user id and sorted by the sort name key. Friends
    // whose id is in selectedIds also go into preselectedTokens.
    friendTokensFuture = executorService.submit(
        new Callable<ImmutableMap<Long, SimpleUserToken>>() {
          @Override
          public ImmutableMap<Long, SimpleUserToken> call() {
            ContactCursorsQuery allFriendsQuery =
                ContactCursorsQuery.create()
                    .setLinkTypes(ContactLinkType.FRIENDS)
                    .setSortKey("sort_name_key");
            UserIterator allFriendsIterator = userIterators.createIterator(allFriendsQuery);
            ImmutableMap.Builder<Long, SimpleUserToken> allFriendTokens = ImmutableMap.builder();
            try {
              // select is true here, so selectedIds is read for every friend and must be non-null
              // when any friend exists.
              addUserTokens(allFriendsIterator, allFriendTokens, selectedIds, true);
            } finally {
              // The iterator is closed in finally so the underlying cursor is released even when
              // building a token throws.
              allFriendsIterator.close();
            }
            return allFriendTokens.build();
          }
        });

    futureManager.addCallback(friendTokensFuture,
        new AbstractDisposableFutureCallback<ImmutableMap<Long, SimpleUserToken>>() {
          @Override
          protected void onSuccessfulResult(ImmutableMap<Long, SimpleUserToken> result) {
            onFriendsLoaded(result);
          }

          // On failure nothing further happens: no tagged tokens, no suggestions and no friend
          // list are shown.
          @Override
          protected void onNonCancellationFailure(Throwable t) {
          }

          protected void onFriendsLoaded(ImmutableMap<Long, SimpleUserToken> friendTokens) {
            ImmutableList<SimpleUserToken> taggedTokens = null;
            // Pre-selected tokens are built only on the prefilled path. Otherwise taggedTokens
            // stays null, and showSuggestions then shows the plain suggestions only.
            if (isPrefilledTagsLoaded) {
              SimpleUserToken loggedInUserToken = getLoggedInUserToken();
              taggedTokens = buildTaggedTokens(mediaItems, friendTokens, loggedInUserToken);
            }

            // Suggestions start only after friends load, because the tagged tokens need
            // friendTokens and showSuggestions reads the taggedUserIds that buildTaggedTokens has
            // just filled.
            loadFriendSuggestions(preselectedIds, taggedTokens);
            showAllFriends(friendTokens.values().asList());
          }
        });
  }

  private void loadFriendSuggestions(
      @Nullable final Set<Long> selectedIds,
      @Nullable final ImmutableList<SimpleUserToken> selectedTokens) {

    friendSuggestionsFuture = executorService.submit(
        new Callable<ImmutableList<SimpleUserToken>>() {
          @Override
          public ImmutableList<SimpleUserToken> call() {
            ContactCursorsQuery suggestionsQuery =
                ContactCursorsQuery.forProfileTypes(ContactProfileType.FACEBOOK_FRIENDS_TYPES, 10);
            UserIterator suggestionsIterator = userIterators.createIterator(suggestionsQuery);
            ImmutableList.Builder<SimpleUserToken> suggestedTokens =
                ImmutableList.builder();
            try {
              // select is false, so the && skips selectedIds.contains and a null selectedIds is
              // accepted here.
              addUserTokens(suggestionsIterator, suggestedTokens, selectedIds, false);
            } finally {
              suggestionsIterator.close();
            }
            return suggestedTokens.build();
          }
        });

    futureManager.addCallback(friendSuggestionsFuture,
        new AbstractDisposableFutureCallback<ImmutableList<SimpleUserToken>>() {
          @Override
          protected void onSuccessfulResult(ImmutableList<SimpleUserToken> result) {
            onSuggestionsLoaded(result);
          }

          @Override
          protected void onNonCancellationFailure(Throwable t) {

          }

          protected void onSuggestionsLoaded(ImmutableList<SimpleUserToken> suggestedTokens) {
            showSuggestions(suggestedTokens, selectedTokens);
          }
        });
  }

  /**
   * Iterates through each of the provided MediaItems.
   *   If the photo has tagging data, iterate over UI tags.
   *     If a confirmed UI tag has a corresponding SimpleUserToken, select it and make sure we
   *     don't add it twice.
   * Iterate through the suggestions of untagged faces.
   *   If a suggested profile has a corresponding SimpleUserToken, add it.
   *
   * @return the tags which should be shown to the user.
   */
  private ImmutableList buildTaggedTokens(
      ArrayList<MediaItem> mediaItems,
      ImmutableMap<Long, SimpleUserToken> friendTokens,
      SimpleUserToken loggedInUserToken) {
    // Cleared on each build so ids from a previous run do not suppress tokens this time.
    taggedUserIds.clear();
    List<FaceBox> allFaces = Lists.newArrayList();
    ImmutableList.Builder<SimpleUserToken> selectedTokens = ImmutableList.builder();
    // The logged-in user is added on top of friends so a tag of oneself can also match a token.
    // Guava's ImmutableMap.Builder.build throws on duplicate keys, so that user's id must not
    // already be among friendTokens.
    ImmutableMap.Builder<Long, SimpleUserToken> builder = ImmutableMap.builder();
    builder.putAll(friendTokens);
    builder.put(Long.valueOf(loggedInUserToken.getUserKey().getId()), loggedInUserToken);

    ImmutableMap<Long, SimpleUserToken> allPossibleTokens = builder.build();
    for (final MediaItem mediaItem : mediaItems) {
      if (!(mediaItem instanceof PhotoItem)) {
        continue;
      }
      // Every PhotoItem here is assumed to hold a LocalPhoto; any other photo type would fail this
      // cast.
      LocalPhoto localPhoto = (LocalPhoto) ((PhotoItem) mediaItem).getPhoto();
      if (localPhoto.hasTaggingData()) {
        List<Tag> uiTags = localPhoto.getTags();
        for (Tag tag : uiTags ) {
          if (!tag.isConfirmed()) {
            continue;
          }
          SimpleUserToken token = allPossibleTokens.get(tag.getUserId());
          // Only confirmed tags of known users count, and each user is taken once across all
          // photos. For example, a user tagged on two photos yields one token, which is marked
          // selected.
          if (token != null && !taggedUserIds.contains(tag.getUserId())) {
            selectedTokens.add(token);
            setTokenSelected(token, tokenizedTextView, true);
            taggedUserIds.add(tag.getUserId());
          }
        }
        // Faces are gathered only from photos with tagging data, and they are processed after
        // every confirmed tag has claimed its id.
        allFaces.addAll(localPhoto.getFaceBoxes());
      }
    }

    for (FaceBox face : allFaces) {
      // Faces that are already tagged or have no suggested profiles are skipped.
      if (!face.hasProfiles() || face.isTagged()) {
        continue;
      }
      List<TaggingProfile> taggingProfiles = face.getProfiles();
      for (TaggingProfile profile : taggingProfiles) {
        // false means suggested profiles join the returned list without being marked selected in
        // the text view, unlike confirmed tags.
        addProfileToken(allPossibleTokens, selectedTokens, profile, false);
      }
    }

    return selectedTokens.build();
  }

  private void addProfileToken(
      ImmutableMap<Long, SimpleUserToken> allPossibleTokens,
      ImmutableList.Builder<SimpleUserToken> selectedTokens,
      TaggingProfile profile,
      boolean selectProfile) {
    SimpleUserToken token = allPossibleTokens.get(profile.getId());
    // A profile is added only when it matches a known token and its id is not already in
    // taggedUserIds, so each profile appears once even when several faces suggest it.
    if (token != null && !taggedUserIds.contains(profile.getId())) {
      selectedTokens.add(token);
      taggedUserIds.add(profile.getId());
      if (selectProfile) {
        setTokenSelected(token, tokenizedTextView, true);
      }
    }
  }

  @Override
  protected void onTokenAdded(
      final BaseToken addedToken,
      final TokenizedAutoCompleteTextView tokenizedAutoCompleteTextView) {
    if (addedToken instanceof SimpleUserToken) {
      SimpleUserToken user = (SimpleUserToken) addedToken;
      List<BaseToken> currentDisplayed = null;
      // The suggestions slot may hold the FriendSuggestionsSection from showSuggestions or an
      // ImmutableSectionedListSection, and both expose their items for getTokensToUnselect.
      Object o = adapter.getSection(SectionType.SUGGESTIONS.ordinal());
      if (o instanceof FriendSuggestionsSection) {
        currentDisplayed = FriendSuggestionsAndSelectorUtil.getTokensToUnselect(
            user,
            ((FriendSuggestionsSection) adapter.getSection(SectionType.SUGGESTIONS.ordinal()))
                .getItems());
      }  else if (o instanceof ImmutableSectionedListSection) {
        currentDisplayed = FriendSuggestionsAndSelectorUtil.getTokensToUnselect(user,
            ((ImmutableSectionedListSection) adapter.getSection(
                SectionType.SUGGESTIONS.ordinal())).getItems());
      }

      // If the slot holds neither type, currentDisplayed stays null and no selection changes.
      // Otherwise the added user is selected first, then every returned token is unselected.
      if (currentDisplayed != null) {
        setTokenSelected(user, tokenizedAutoCompleteTextView, true);
        for (BaseToken token : currentDisplayed) {
          setTokenSelected(token, tokenizedAutoCompleteTextView, false);
        }
      }
    }
  }

  /**
   * Iterates through all the user tokens provided and adds SimpleUserToken to {@param builder}.
   *
   * @param builder to build back in the original order we received the user iterator.
   * @param select if you want to add to selected SimpleUserTokens or not.
   */
  private void addUserTokens(
      UserIterator userIterator,
      ImmutableList.Builder<SimpleUserToken> builder,
      Set<Long> selectedIds,
      boolean select) {
    while (userIterator.hasNext()) {
      User user = userTransformer.copyUser(userIterator.next());
      SimpleUserToken token = new SimpleUserToken(user);
      builder.add(token);
      // When select is false, the short-circuit means selectedIds is never read, so
      // loadFriendSuggestions can pass null.
      if (select && selectedIds.contains(Long.valueOf(user.getId()))) {
        preselectedTokens.add(token);
      }
    }
  }

  @Override
  protected boolean applyTokenSelection(ArrayList<MediaItem> mediaItems,
        List<BaseToken> selectedTokens, Set<Long> removedPrefilledTagsIds,
        Set<FacebookProfile> selectedFriends) {
    boolean selectionChanged = false;
    // With no media items there are no photos to tag, so each new user token is recorded as a
    // selected friend instead.
    if (mediaItems == null) {
      for (BaseToken token : selectedTokens) {
        if (addProfileIfNew(removedPrefilledTagsIds, selectedFriends, token) && !selectionChanged) {
          selectionChanged = true;
        }
      }
    } else {
      // The result of removeUntaggedUsers becomes the starting value of selectionChanged. Each
      // selected token then tags, on every photo where it is not yet tagged, the first untagged
      // face that suggests that user.
      List<Long> selectedUserIds = Lists.newArrayList();

      for (BaseToken token : selectedTokens) {
        if (token instanceof SimpleUserToken) {
          SimpleUserToken simpleToken = (SimpleUserToken) token;
          selectedUserIds.add(Long.valueOf(simpleToken.getUserKey().getId()));
        }
      }

      //Remove all tags from all the photos which are no longer seen in the selected tokens list
      selectionChanged = removeUntaggedUsers(mediaItems, selectedUserIds);

      //Now do a selective tagging for all the user token who are not yet tagged for a
      //particular photo.
      for (BaseToken token : selectedTokens) {
        if (token instanceof SimpleUserToken) {
          SimpleUserToken simpleToken = (SimpleUserToken) token;
          long tokenId = Long.valueOf(simpleToken.getUserKey().getId());
          boolean selectionChangedForCurrentToken = false;
          for (MediaItem mediaItem : mediaItems) {
            if (mediaItem instanceof PhotoItem) {
              LocalPhoto photo = (LocalPhoto) ((PhotoItem) mediaItem).getPhoto();
              boolean taggedOnPhoto = false;
              // A user already tagged on this photo counts as handled for the token, but it does
              // not by itself set selectionChanged.
              if (photo.getTags() != null) {
                for (Tag tag : photo.getTags()) {
                  if (tag.getUserId() == tokenId) {
                    selectionChangedForCurrentToken = true;
                    taggedOnPhoto = true;
                    break;
                  }
                }
              }
              if (taggedOnPhoto) {
                continue;
              }

              String imageSlotKey = TaggableLocalMediaUtil.getMediaId((PhotoItem) mediaItem);
              // Users listed under this photo's key in the prefilled map are never auto-tagged on
              // this photo, even when a face suggests them.
              if (prefilledTagsByPhoto.containsKey(imageSlotKey)
                  && prefilledTagsByPhoto.get(imageSlotKey) != null
                  && prefilledTagsByPhoto.get(imageSlotKey).contains(tokenId)) {
                continue;
              }
              boolean found = false;
              if (photo.getFaceBoxes() == null) {
                continue;
              }
              for (FaceBox face : photo.getFaceBoxes()) {
                // Faces that are already tagged are skipped. Because addTagForFace marks a face as
                // tagged, a face claimed by an earlier token in this loop cannot be claimed again.
                if (face.isTagged()) {
                  continue;
                }
                if (!face.hasProfiles()) {
                  continue;
                }
                if (!face.hasSuggestionFor(tokenId)) {
                  continue;
                }
                // The break below means a user gets at most one new face tag per photo. For
                // example, with two faces both suggesting user 42, only the first face is tagged.
                addTagForFace(mediaItem, face, simpleToken);
                if (!selectionChanged) {
                  selectionChanged = true;
                }
                found = true;
                selectionChangedForCurrentToken = true;
                break;
              }
            }
          }

          // If no photo tagged or already held the user, the user is recorded as a plain selected
          // friend, unless the id is already in removedPrefilledTagsIds.
          if (!selectionChangedForCurrentToken) {
            boolean removedPrefilledTags_OR_alreadySelectedTags
                = removedPrefilledTagsIds.contains(tokenId);
            if (!removedPrefilledTags_OR_alreadySelectedTags) {
              if (addProfileIfNew(removedPrefilledTagsIds, selectedFriends, token)) {
                selectionChanged = true;
              }
            }
          } else {
            //Record the selected tags.
            FacebookProfile profiletoRecord = new
                FacebookProfile(tokenId, simpleToken.getDisplayName(), simpleToken.getImageUrl(), 0);
            // Users tagged on at least one photo are still recorded in selectedFriends.
            selectedFriends.add(profiletoRecord);
          }
        }
      }
    }
    return selectionChanged;
  }

  /**
   * This function removes all the tags from all the mediaItems which are not marked to be tagged.
   */
  private boolean removeUntaggedUsers(ArrayList<MediaItem> mediaItems,
      List<Long> selectedUserIds) {
    boolean tagRemoved = false;
    // Each photo is cleaned in two passes: first the UI tags on the LocalPhoto, then the tag set
    // on the PhotoItem. Both must lose unselected users for the photo to stay consistent.
    for (MediaItem mediaItem : mediaItems) {
      if (mediaItem instanceof PhotoItem
          && ((PhotoItem) mediaItem).getPhoto() instanceof LocalPhoto) {
        LocalPhoto photo = (LocalPhoto) ((PhotoItem) mediaItem).getPhoto();
        // Tags are collected first and removed after the loop, so the list is not changed while it
        // is being iterated.
        List<Tag> tagsToRemove = Lists.newArrayList();
        for (Tag tag : photo.getTags()) {
          if (selectedUserIds.contains(tag.getUserId())) {
            continue;
          }
          tagsToRemove.add(tag);
          // The face of a removed tag is marked untagged again, so applyTokenSelection can assign
          // it to another selected user.
          if (tag.getTarget() instanceof FaceBox) {
            ((FaceBox) tag.getTarget()).setTagged(false);
          }
        }
        if (tagsToRemove.size() > 0) {
          //Remove tags from the UI
          photo.getTags().removeAll(tagsToRemove);

          tagRemoved = true;
        }

        PhotoItem photoItem = (PhotoItem) mediaItem;
        List<Long> tagsToRemoveIdList = Lists.newArrayList();
        // Ids are gathered before removal for the same reason, to avoid changing the tag set while
        // its iterator is open.
        for (Iterator iterator = photoItem.getTagSet().iterator(); iterator.hasNext();) {
          FacebookPhotoTag tag = (FacebookPhotoTag) iterator.next();
          if (!selectedUserIds.contains(tag.getUserId())) {
            tagsToRemoveIdList.add(tag.getUserId());
          }
        }
        if (tagsToRemoveIdList.size() > 0) {
          //Remove all the inlineTags
          for (Long removeMe : tagsToRemoveIdList) {
            photoItem.getTagSet().removeTag(removeMe);
          }
          if (!tagRemoved) {
            tagRemoved = true;
          }
        }
      }
    }
    return tagRemoved;
  }

  /**
   * This function takes the user token and does three things.
   *
   * 1. Creates a inline tag and adds it to PhotoItem.
   * 2. Creates a UI tag and adds it to the LocalPhoto.
   * 3. Mark the face associated with the tag/UITag as being tagged.
   */
  private void addTagForFace(
      MediaItem mediaItem, FaceBox snappedFaceBox, SimpleUserToken token) {
    // Anything other than a PhotoItem holding a LocalPhoto is ignored, and in that case no tag is
    // added and no log event is sent.
    if (mediaItem instanceof PhotoItem
        && ((PhotoItem) mediaItem).getPhoto() instanceof LocalPhoto) {
      LocalPhoto photo = (LocalPhoto) ((PhotoItem) mediaItem).getPhoto();
      long tokenId = Long.valueOf(token.getUserKey().getId());
      //Create an InlineTag to be added to the saved photo item
      FacebookPhotoTag inlineTag = new FacebookPhotoTag(String.valueOf(photo.getId()),
          tokenId,
          snappedFaceBox.getPosition().x * 100,
          snappedFaceBox.getPosition().y * 100,
          0,
          token.getImageUrl(),
          snappedFaceBox.getRect(),
          TaggingProfile.Type.USER,
          true);
      inlineTag.setName(token.getDisplayName());

      //Create a Tag to be added to the Local photo
      Tag uiTag = new Tag(snappedFaceBox,
          token.getName(),
          tokenId,
          true,
          TaggingProfile.Type.USER,
          true);
      ((PhotoItem) mediaItem).getTagSet().addTag(inlineTag);
      // The inline tag and the UI tag are added together, so both views of the photo list the
      // user.
      photo.getTags().add(uiTag);

      // Marking the face as tagged keeps later tokens from claiming it and keeps buildTaggedTokens
      // from listing its suggestions.
      snappedFaceBox.setTagged(true);
      flowLogger.logFaceTagged();
    }
  }

  /**
   * Returns true only when the token is a SimpleUserToken whose id is not yet in
   * removedPrefilledTagsIds. The id is added to that set, so the same user is never recorded
   * twice.
   */
  private boolean addProfileIfNew(Set<Long> removedPrefilledTagsIds, Set<FacebookProfile> selectedFriends,
      BaseToken token) {
    boolean selectionChanged = false;
    if (token instanceof SimpleUserToken) {
      long userId = Long.valueOf(((SimpleUserToken) token).getUserKey().getId());
      if (!removedPrefilledTagsIds.contains(userId)) {
        removedPrefilledTagsIds.add(userId);
        FacebookProfile facebookProfile =
            new FacebookProfile(userId, token.getDisplayName(), token.getImageUrl(), 0);
        selectedFriends.add(facebookProfile);
        selectionChanged = true;
      }
    }
    return selectionChanged;
  }

  /**
   * Map version of addUserTokens, keyed by user id. Guava's ImmutableMap.Builder.build throws if
   * the iterator yields the same user id twice.
   */
  private void addUserTokens(
      UserIterator userIterator,
      ImmutableMap.Builder<Long, SimpleUserToken> builder,
      Set<Long> selectedIds,
      boolean select) {
    while (userIterator.hasNext()) {
      User user = userTransformer.copyUser(userIterator.next());
      SimpleUserToken token = new SimpleUserToken(user);
      builder.put(Long.valueOf(user.getId()), token);
      if (select && selectedIds.contains(Long.valueOf(user.getId()))) {
        preselectedTokens.add(token);
      }
    }
  }

  /**
   * Shows the suggestions section for the typeahead, with the selected tokens first when given.
   */
  private void showSuggestions(
      ImmutableList<SimpleUserToken> originalSuggestions,
      ImmutableList<SimpleUserToken> selectedTokens) {
    int suggestionCount;
    ImmutableList.Builder<SimpleUserToken> suggestions = ImmutableList.builder();
    // Without selected tokens, at most five suggestions are shown. For example, ten suggestions
    // give a visible count of min(10, 5) = 5.
    if (selectedTokens == null) {
      suggestionCount = Math.min(originalSuggestions.size(), 5);
      suggestions.addAll(originalSuggestions);
    } else {
      // With selected tokens, those come first and the visible count is at least five. For
      // example, 3 selected give max(3, 5) = 5 visible, and 7 selected give 7.
      suggestionCount = Math.max(selectedTokens.size(), 5);
      suggestions.addAll(selectedTokens);
      for (SimpleUserToken token : originalSuggestions) {
        long tokenId = Long.valueOf(token.getUserKey().getId());
        // Suggestions already taken as tagged tokens are skipped. Each added id is also recorded,
        // so duplicates within the suggestions are dropped.
        if (!taggedUserIds.contains(tokenId)) {
          suggestions.add(token);
          taggedUserIds.add(tokenId);
        }
      }
    }
    ImmutableList<SimpleUserToken> allSuggestions = suggestions.build();
    // The visible count is clamped to the list size so subList cannot go past the end when there
    // are fewer items than the count.
    FriendSuggestionsSection section =
        new FriendSuggestionsSection(
            getResources().getString(R.string.friends_suggestions),
            allSuggestions,
            allSuggestions.subList(0, Math.min(suggestionCount, allSuggestions.size())));
    section.setExpanded(false);
    adapter.setSection(SectionType.SUGGESTIONS.ordinal(), section);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroy() {
    // cancel(true) may interrupt a running load, and the fields are nulled so a later onDestroy
    // does not cancel them again.
    if (friendTokensFuture != null) {
      friendTokensFuture.cancel(true);
      friendTokensFuture = null;
    }

    if (prefilledTagsFuture != null) {
      prefilledTagsFuture.cancel(true);
      prefilledTagsFuture = null;
    }

    super.onDestroy();
  }
}
