/*
 * Maps each queued photos operation onto one Graph API request and turns the answer into the
 * operation's result. handleOperation reads the type and bundle, then walks an if-chain in which
 * each type matches at most one branch. A branch builds an ApiRequest (name, HTTP verb, path,
 * parameters, response type) and sends it through the shared apiMethodRunner with a RequestMethod.
 * Writes go through post, delete or run and return a bare success. Reads go through runJson and
 * convert the JSON into GraphQL model objects (an album, photos with owner, image and tags, or a
 * PhotoSetSlice page). A type that no branch matches throws.
 */
package com.facebook.photos.data.service;

import android.graphics.RectF;
import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.GraphQLPhotoTag$Builder;
import com.facebook.graphql.model.GraphQLPhotoTagsConnection;
import com.facebook.graphql.model.GraphQLPhotoTagsConnection$Builder;
import com.facebook.graphql.model.GraphQLPhotoTagsEdge;
import com.facebook.graphql.model.GraphQLPhotoTagsEdge$Builder;
import com.facebook.graphql.model.GraphQLProfile$Builder;
import com.facebook.graphql.model.GraphQLVect2$Builder;
import com.google.common.collect.ImmutableList;
import com.facebook.graphql.model.GraphQLActor$Builder;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLAlbum$Builder;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.model.GraphQLPhoto$Builder;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.data.method.FetchPhotoSetSliceParams;
import com.facebook.photos.data.method.FetchPhotosMetadataResult;
import com.facebook.photos.data.model.PhotoSetSlice;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Runs the photos queue's operations against the Graph API: editing, deleting, hiding and
 * tagging photos, making the profile picture from a photo, creating, renaming and deleting
 * albums, and fetching photos, albums and pages of photo sets. The bundle keys are
 * PhotosFuturesGenerator's and the ones below.
 */
public class PhotosServiceHandler implements BlueServiceHandler {
  /** The page an album is made for (create_page_album, create_page_album_for_id). */
  public static final String PARAM_OWNER_ID = "owner_id";
  /**
   * Sent as the "message" parameter of a new album.
   */
  public static final String PARAM_ALBUM_DESCRIPTION = "album_description";
  /** The place a new album is at (photos_create_album, ...), empty for none. */
  public static final String PARAM_PLACE_ID = "place_id";
  /** The audience of a new album, as legacy privacy JSON; absent for the default. */
  public static final String PARAM_PRIVACY = "privacy";
  /** The people tagged or untagged (add_photo_tag, delete_photo_tag), as a long array. */
  public static final String PARAM_TAGGED_USER_IDS = "tagged_user_ids";
  /** The page of a photo set or media set to fetch (photos_fetch_photoset, fetch_mediaset). */
  public static final String PARAM_FETCH_SLICE = "fetchPhotoSetSliceParams";

  /**
   * The fields asked for each photo by both the metadata fetch and the slice fetch; toPhoto reads
   * id, images, tags and from out of them.
   */
  static final String PHOTO_FIELDS = "id,name,images,created_time,tags,from";

  /**
   * Sends every request of this handler; one runner serves all operations.
   */
  private final ApiMethodRunner apiMethodRunner;

  @Inject
  public PhotosServiceHandler(ApiMethodRunner apiMethodRunner) {
    this.apiMethodRunner = apiMethodRunner;
  }

  /**
   * Builds a new handler on each call rather than keeping one instance.
   */
  public static PhotosServiceHandler getInstance(InjectorLike injector) {
    return new PhotosServiceHandler((ApiMethodRunner) ApiMethodRunnerImpl.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    // Both ids are read up front for every branch; each is null when the bundle lacks it, and a
    // branch uses only the one it needs.
    OperationType type = params.getType();
    Bundle bundle = params.getBundle();
    String photoId = bundle.getString(PhotosFuturesGenerator.PARAM_PHOTO_ID);
    String albumId = bundle.getString(PhotosFuturesGenerator.PARAM_ALBUM_ID);
    if (PhotoOperationTypes.EDIT_PHOTO_CAPTION.equals(type)) {
      // A caption is the photo's "name" field, written by a POST on the photo.
      return post(photoId, "name", bundle.getString(PhotosFuturesGenerator.PARAM_CAPTION));
    }
    if (PhotoOperationTypes.DELETE_PHOTO.equals(type)) {
      return delete(photoId);
    }
    if (PhotoOperationTypes.HIDE_PHOTO_FROM_PAGE.equals(type)) {
      // Hiding sets is_hidden=true on the photo itself.
      return post(photoId, "is_hidden", "true");
    }
    if (PhotoOperationTypes.CROP_PROFILE_PICTURE.equals(type)) {
      // The bundle must hold the rect, since its fields are read directly. With RectF(0.25, 0.5,
      // 0.75, 1.0) the request sends x=0.25, y=0.5, width=0.5 and height=0.5.
      RectF crop = bundle.getParcelable(PhotosFuturesGenerator.PARAM_CROP_RECT);
      return run(new ApiRequest("cropProfilePicture", "POST", "me/picture", Lists.<NameValuePair>newArrayList(
          new BasicNameValuePair("photo", photoId),
          new BasicNameValuePair("x", Float.toString(crop.left)),
          new BasicNameValuePair("y", Float.toString(crop.top)),
          new BasicNameValuePair("width", Float.toString(crop.width())),
          new BasicNameValuePair("height", Float.toString(crop.height()))), ApiResponseType.STRING));
    }
    if (PhotoOperationTypes.ADD_PHOTO_TAG.equals(type)
        || PhotoOperationTypes.DELETE_PHOTO_TAG.equals(type)) {
      // Each id becomes a string, and the ids are joined by commas into one "to" parameter; for
      // example {11, 22} sends to=11,22.
      long[] userIds = bundle.getLongArray(PARAM_TAGGED_USER_IDS);
      List<String> ids = Lists.newArrayList();
      for (long userId : userIds) {
        ids.add(Long.toString(userId));
      }
      // The same request shape serves both types; only its name and verb (POST to add, DELETE to
      // remove) change, on the path photoId/tags.
      boolean add = PhotoOperationTypes.ADD_PHOTO_TAG.equals(type);
      return run(new ApiRequest(add ? "addPhotoTag" : "deletePhotoTag", add ? "POST" : "DELETE",
          photoId + "/tags",
          Lists.<NameValuePair>newArrayList(new BasicNameValuePair("to", Joiner.on(',').join(ids))),
          ApiResponseType.STRING));
    }
    if (PhotoOperationTypes.CREATE_ALBUM.equals(type)
        || PhotoOperationTypes.CREATE_PAGE_ALBUM.equals(type)
        || PhotoOperationTypes.CREATE_PAGE_ALBUM_FOR_ID.equals(type)) {
      // The plain album goes to me/albums; the page variants go to ownerId/albums, so an owner
      // "123" posts to 123/albums.
      String ownerId = PhotoOperationTypes.CREATE_ALBUM.equals(type)
          ? "me" : bundle.getString(PARAM_OWNER_ID);
      List<NameValuePair> albumParams = Lists.<NameValuePair>newArrayList(
          new BasicNameValuePair("name", bundle.getString(PhotosFuturesGenerator.PARAM_ALBUM_NAME)),
          new BasicNameValuePair("message", bundle.getString(PARAM_ALBUM_DESCRIPTION)));
      // Place is sent only when non-empty. Privacy is sent whenever it is non-null, so an empty
      // string would still be sent.
      if (!Strings.isNullOrEmpty(bundle.getString(PARAM_PLACE_ID))) {
        albumParams.add(new BasicNameValuePair("place", bundle.getString(PARAM_PLACE_ID)));
      }
      if (bundle.getString(PARAM_PRIVACY) != null) {
        albumParams.add(new BasicNameValuePair("privacy", bundle.getString(PARAM_PRIVACY)));
      }
      JsonNode created = runJson(new ApiRequest("createAlbum", "POST", ownerId + "/albums",
          albumParams, ApiResponseType.JSON));
      // The result is the new album's id string, or null when the answer has no id.
      return OperationResult.forSuccess(created.path("id").asText(null));
    }
    if (PhotoOperationTypes.UPDATE_ALBUM.equals(type)) {
      // Renaming posts the album's "name" field, the same way a caption is set on a photo.
      return post(albumId, "name", bundle.getString(PhotosFuturesGenerator.PARAM_ALBUM_NAME));
    }
    if (PhotoOperationTypes.DELETE_PHOTO_ALBUM.equals(type)) {
      return delete(albumId);
    }
    if (PhotoOperationTypes.FETCH_SINGLE_ALBUM.equals(type)) {
      // Only id and name are asked for; the name becomes the album's title as text with entities.
      JsonNode album = runJson(new ApiRequest("fetchSingleAlbum", "GET", albumId,
          Lists.<NameValuePair>newArrayList(new BasicNameValuePair("fields", "id,name")),
          ApiResponseType.JSON));
      GraphQLAlbum result = new GraphQLAlbum$Builder()
          .setId(album.path("id").asText(null))
          .setTitle(GraphQLHelper.createTextWithEntities(album.path("name").asText(null)))
          .build();
      return OperationResult.forSuccess(result);
    }
    if (PhotoOperationTypes.FETCH_PHOTOS_METADATA.equals(type)) {
      // The ids are turned into strings once, and that same list both builds the request and sets
      // the order of the result.
      long[] photoIds = bundle.getLongArray(PhotosFuturesGenerator.PARAM_PHOTO_IDS);
      List<String> ids = Lists.newArrayList();
      for (long id : photoIds) {
        ids.add(Long.toString(id));
      }
      // The path is empty; the ids parameter picks the objects, and the answer is keyed by each
      // id.
      JsonNode byId = runJson(new ApiRequest("fetchPhotosMetadata", "GET", "",
          Lists.<NameValuePair>newArrayList(
              new BasicNameValuePair("ids", Joiner.on(',').join(ids)),
              new BasicNameValuePair("fields", PHOTO_FIELDS)),
          ApiResponseType.JSON));
      List<GraphQLPhoto> photos = new ArrayList<GraphQLPhoto>();
      // Photos come back in request order, and ids the answer lacks are skipped: asking for {5, 7}
      // when only "5" is answered yields one photo.
      for (String id : ids) {
        if (byId.has(id)) {
          photos.add(toPhoto(byId.get(id)));
        }
      }
      return OperationResult.forSuccess(new FetchPhotosMetadataResult(photos));
    }
    if (PhotoOperationTypes.FETCH_PHOTOSET.equals(type)
        || PhotoOperationTypes.FETCH_MEDIASET.equals(type)) {
      // Photo sets and media sets are fetched by the same slice request.
      FetchPhotoSetSliceParams sliceParams = bundle.getParcelable(PARAM_FETCH_SLICE);
      return OperationResult.forSuccess(fetchSlice(sliceParams));
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  /**
   * Fetches one page of the set's photos. The page size comes from the count, and "after" is sent
   * only when a cursor is given; without one the first page is fetched. The slice records the
   * cursor it started from, the end cursor from paging.cursors.after, and whether more pages
   * follow, read from the presence of paging.next.
   */
  private PhotoSetSlice fetchSlice(FetchPhotoSetSliceParams sliceParams) throws Exception {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("fields", PHOTO_FIELDS));
    parameters.add(new BasicNameValuePair("limit", Integer.toString(sliceParams.getCount())));
    if (sliceParams.getAfterCursor() != null) {
      parameters.add(new BasicNameValuePair("after", sliceParams.getAfterCursor()));
    }
    JsonNode page = runJson(new ApiRequest("fetchPhotoSetSlice", "GET",
        sliceParams.getPhotoSetId() + "/photos", parameters, ApiResponseType.JSON));
    List<GraphQLPhoto> photos = new ArrayList<GraphQLPhoto>();
    // A missing "data" node yields no elements, so the slice then holds an empty list.
    for (JsonNode photo : page.path("data")) {
      photos.add(toPhoto(photo));
    }
    JsonNode paging = page.path("paging");
    // The end cursor is null when the answer has no paging cursor.
    String endCursor = paging.path("cursors").path("after").asText(null);
    return new PhotoSetSlice(sliceParams.getPhotoSetId(), photos, sliceParams.getAfterCursor(),
        endCursor, paging.has("next"));
  }

  /** A photo of its id, its first (largest) image and its tags (none when it has none). */
  private static GraphQLPhoto toPhoto(JsonNode photo) {
    GraphQLPhoto$Builder builder = new GraphQLPhoto$Builder().setId(photo.path("id").asText(null));
    // A photo without tags gets an empty connection rather than none.
    builder.setTags(toTags(photo.path("tags").path("data")));
    JsonNode from = photo.path("from");
    // The owner is set only when the answer has a "from" object.
    if (!from.isMissingNode()) {
      builder.setOwner(new GraphQLActor$Builder()
          .setId(from.path("id").asText(null))
          .setName(from.path("name").asText(null))
          .build());
    }
    // path(0) of a missing or empty images array is a missing node, and then no image is set. A
    // missing width or height reads as 0.
    JsonNode image = photo.path("images").path(0);
    if (!image.isMissingNode()) {
      builder.setImage(new GraphQLImage$Builder()
          .setUriString(image.path("source").asText(null))
          .setWidth(image.path("width").asInt())
          .setHeight(image.path("height").asInt())
          .build());
    }
    return builder.build();
  }

  /** Each tag: the tagged profile (id and name) at its place on the photo. */
  private static GraphQLPhotoTagsConnection toTags(JsonNode tags) {
    ImmutableList.Builder<GraphQLPhotoTagsEdge> edges = ImmutableList.builder();
    for (JsonNode tag : tags) {
      GraphQLPhotoTag$Builder photoTag = new GraphQLPhotoTag$Builder();
      // The location is set on the builder's field directly; a missing x or y reads as 0.0.
      photoTag.location = new GraphQLVect2$Builder()
          .setX(tag.path("x").asDouble())
          .setY(tag.path("y").asDouble())
          .build();
      edges.add(new GraphQLPhotoTagsEdge$Builder()
          .setNode(new GraphQLProfile$Builder()
              .setId(tag.path("id").asText(null))
              .setName(tag.path("name").asText(null))
              .build())
          .setTag(photoTag.build())
          .build());
    }
    // The edges keep the order in which the answer lists the tags.
    return new GraphQLPhotoTagsConnection$Builder().setEdges(edges.build()).build();
  }

  /**
   * Writes one field on any object (photo or album) with a POST; value may be null when the bundle
   * lacked it.
   */
  private OperationResult post(String objectId, String field, @Nullable String value)
      throws Exception {
    return run(new ApiRequest("updatePhotoObject", "POST", objectId,
        Lists.<NameValuePair>newArrayList(new BasicNameValuePair(field, value)),
        ApiResponseType.STRING));
  }

  /**
   * Deletes any object by id with no parameters.
   */
  private OperationResult delete(String objectId) throws Exception {
    return run(new ApiRequest("deletePhotoObject", "DELETE", objectId,
        Lists.<NameValuePair>newArrayList(), ApiResponseType.STRING));
  }

  /**
   * The answer is dropped. A bare success is returned once the runner returns, so errors come back
   * only as exceptions.
   */
  private OperationResult run(ApiRequest request) throws Exception {
    apiMethodRunner.run(new RequestMethod(), request);
    return OperationResult.forSuccess();
  }

  /**
   * Gives the JSON tree for JSON requests; for a STRING request RequestMethod returns null.
   */
  private JsonNode runJson(ApiRequest request) throws Exception {
    return apiMethodRunner.run(new RequestMethod(), request);
  }

  /**
   * Sends a request built by the handler and gives back the checked answer: its JSON tree, or
   * null for a request whose answer is a plain string.
   */
  private static class RequestMethod implements ApiMethod<ApiRequest, JsonNode> {
    @Override
    public ApiRequest getRequest(ApiRequest request) {
      // The request is already fully built by the handler, so it passes through unchanged.
      return request;
    }

    @Override
    @Nullable
    public JsonNode getResponse(ApiRequest request, ApiResponse response) {
      // The answer is checked before its tree is read.
      response.checkResponse();
      return request.getResponseType() == ApiResponseType.JSON ? response.getResponseNode() : null;
    }
  }
}
