/*
 * Runs FamilyAlbumUtil against a StandInServerProcess that answers the album list query with
 * stored JSON. setUp wires a GraphQLQueryExecutor to the server, plus a SizeAwareImageUtil and
 * suppliers returning true and "7"; the second test's own-profile case relies on that 7. albumsOf
 * fetches at 100x80 for a target id and unwraps the nodes, giving null when the util returns no
 * connection. The first test also reads the server's request log to check the query parameters
 * actually sent.
 */
package com.facebook.photos.photoset.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.facebook.common.android.AndroidModule;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLAlbumsConnection;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.inject.ProviderLazy;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The family albums of a person come from the album list query: a family member without an
 * account gets an album with the first photo they are tagged in as its cover; a member tagged in
 * no photo gets one only on the viewer's own profile. An answer without members gives no albums.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FamilyAlbumUtilTest {
  /**
   * Two non-user members: m1 tagged in 3 photos with p1 as its only edge, and m2 tagged in none
   * with no edges.
   */
  private static final String MEMBERS = "{\"node\":{\"family_non_user_members\":{\"edges\":["
      + "{\"node\":{\"id\":\"m1\",\"name\":\"Grandma\",\"tagged_mediaset\":{\"media\":{\"count\":3,"
      + "\"edges\":[{\"node\":{\"id\":\"p1\",\"image\":{\"uri\":\"http://img/p1.jpg\","
      + "\"width\":100,\"height\":80}}}]},\"title\":{\"text\":\"Grandma\"}}}},"
      + "{\"node\":{\"id\":\"m2\",\"name\":\"Baby\",\"tagged_mediaset\":{\"media\":{\"count\":0,"
      + "\"edges\":[]},\"title\":{\"text\":\"Baby\"}}}}]}}}";

  private static StandInServerProcess standIn;

  private final ObjectMapper objectMapper = new ObjectMapper();
  private FamilyAlbumUtil albumUtil;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Before
  public void setUp() {
    final GraphQLQueryExecutor executor = new GraphQLQueryExecutor(
        standIn.newMethodRunner(objectMapper),
        new GraphQLProtocolHelper(objectMapper),
        objectMapper,
        MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor()),
        GraphQLQueryScheduler.getInstance(null));
    SizeAwareImageUtil imageUtil = SizeAwareImageUtil.getInstance(FbInjectorImpl.create(
        RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(AndroidModule.class)));
    // The last supplier returns 7, so albumsOf(7L) is the own-profile case of the second test.
    albumUtil = new FamilyAlbumUtil(
        ProviderLazy.of(() -> executor),
        imageUtil,
        ProviderLazy.<FbErrorReporter>of(() -> null),
        () -> true,
        () -> "7");
  }

  private ImmutableList<GraphQLAlbum> albumsOf(long targetId) throws Exception {
    // 100 and 80 are passed as the image size; the first test checks that 100 reaches the query as
    // image_width.
    GraphQLAlbumsConnection albums = albumUtil
        .fetchNonUserMemberAlbums(100, 80, GraphQLCachePolicy.NETWORK_ONLY, targetId)
        .get(10, TimeUnit.SECONDS);
    // A null connection is passed through as null, which the empty-members case expects.
    return albums == null ? null : albums.getNodes();
  }

  @Test
  public void membersTaggedInPhotosGetAnAlbumWithTheFirstPhotoAsCover() throws Exception {
    standIn.send("PUT", "/graphql/FBFamilyNonUserMemberAlbumsQuery", MEMBERS);

    // Target 5 differs from 7, so only members tagged in a photo get an album.
    ImmutableList<GraphQLAlbum> albums = albumsOf(5L);

    // One album, for m1; m2 has no tagged photo and is left out.
    assertEquals(1, albums.size());
    GraphQLAlbum album = albums.get(0);
    assertEquals("m1", album.getId());
    assertEquals("p1", album.getAlbumCover().getId());
    assertEquals("http://img/p1.jpg", album.getAlbumCover().getImage().getUriString());
    // The media count is the tagged count 3, not the single edge returned.
    assertEquals(3, album.getMedia().getCount());
    assertEquals("Grandma", album.getTitle().getText());
    JsonNode sent = null;
    // Later matches overwrite earlier ones, so the last graphql entry in the log is taken.
    for (JsonNode request : objectMapper.readTree(standIn.send("GET", "/_requests", null))) {
      if ("graphql".equals(request.get("path").asText())) {
        sent = request;
      }
    }
    // query_params arrives as a JSON string inside params, so it is parsed a second time.
    JsonNode params = objectMapper.readTree(sent.get("params").get("query_params").asText());
    assertEquals("5", params.get("targetId").asText());
    assertEquals("100", params.get("image_width").asText());
  }

  @Test
  public void ownProfileShowsEveryMemberAndNoMembersGiveNoAlbums() throws Exception {
    standIn.send("PUT", "/graphql/FBFamilyNonUserMemberAlbumsQuery", MEMBERS);
    // With target 7 every member is listed, in the answer's order.
    ImmutableList<GraphQLAlbum> own = albumsOf(7L);
    assertEquals(2, own.size());
    assertEquals("m2", own.get(1).getId());
    // m2 has no tagged photo, so its album has no cover and a count of 0.
    assertNull(own.get(1).getAlbumCover());
    assertEquals(0, own.get(1).getMedia().getCount());

    // An empty member list replaces the stored answer.
    standIn.send("PUT", "/graphql/FBFamilyNonUserMemberAlbumsQuery",
        "{\"node\":{\"family_non_user_members\":{\"edges\":[]}}}");
    // No members give a null connection, not an empty list.
    assertNull(albumsOf(7L));
  }
}
