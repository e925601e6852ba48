/*
 * Carries a user id, access token and page flag as one immutable value that can travel in a Parcel
 * and is compared by all three fields.
 */
package com.facebook.auth.viewercontext;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

/**
 * Who requests are made as: a user (or a page the user acts for) and its access token.
 */
public class ViewerContext implements Parcelable {
  public static final Parcelable.Creator<ViewerContext> CREATOR =
      new Parcelable.Creator<ViewerContext>() {
        @Override
        public ViewerContext createFromParcel(Parcel in) {
          // Java evaluates the arguments left to right, so the reads match the order writeToParcel
          // writes: user id, token, then the flag as 1 or 0.
          return new ViewerContext(in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public ViewerContext[] newArray(int size) {
          return new ViewerContext[size];
        }
      };

  private final String userId;
  private final String authToken;
  private final boolean pageContext;

  public ViewerContext(String userId, String authToken, boolean pageContext) {
    this.userId = userId;
    this.authToken = authToken;
    this.pageContext = pageContext;
  }

  /**
   * A context for the user itself, with the page flag false.
   */
  public ViewerContext(String userId, String authToken) {
    this(userId, authToken, false);
  }

  public String getUserId() {
    return userId;
  }

  public String getAuthToken() {
    return authToken;
  }

  /**
   * Whether requests are made as a page rather than as the user.
   */
  public boolean isPageContext() {
    return pageContext;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(userId);
    out.writeString(authToken);
    out.writeInt(pageContext ? 1 : 0);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ViewerContext)) {
      return false;
    }
    ViewerContext other = (ViewerContext) o;
    // Two contexts are equal only when user, token and page flag all match; hashCode uses the same
    // three fields, so equal contexts hash alike.
    return pageContext == other.pageContext
        && Objects.equal(userId, other.userId)
        && Objects.equal(authToken, other.authToken);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(userId, authToken, pageContext);
  }

  @Override
  public String toString() {
    // The token is left out of the text; for example user 42 acting as a page prints as
    // ViewerContext{42, page}.
    return "ViewerContext{" + userId + (pageContext ? ", page" : "") + "}";
  }
}
