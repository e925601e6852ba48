package com.facebook.graphql.cursor.provider;

import android.content.Context;
import android.net.Uri;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The content uri of one session's rows in the graph cursor database; readers of a session watch
 * it, and writers notify it when the session's rows change.
 */
public class GraphCursorContentUriFormatter {
  static final String PATH_SESSIONS = "sessions";

  private final String authority;

  @Inject
  public GraphCursorContentUriFormatter(Context context) {
    this.authority = context.getPackageName() + ".graphcursor";
  }

  public static GraphCursorContentUriFormatter getInstance(InjectorLike injector) {
    return new GraphCursorContentUriFormatter(injector.getInstance(Context.class));
  }

  public Uri format(String sessionId) {
    return new Uri.Builder()
        .scheme("content")
        .authority(authority)
        .appendPath(PATH_SESSIONS)
        .appendPath(sessionId)
        .build();
  }
}
