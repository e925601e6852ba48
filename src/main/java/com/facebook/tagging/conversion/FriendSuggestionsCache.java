package com.facebook.tagging.conversion;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The friends the server last suggested for tagging, as tokens, with the key the server gave that
 * suggestion list. Null until a fetch succeeds; cleared with the user's data.
 */
@Singleton
public class FriendSuggestionsCache implements IHaveUserData {
  private static FriendSuggestionsCache sInstance;

  @Nullable private ImmutableList<SimpleUserToken> suggestions;
  @Nullable private String cacheKey;

  @Inject
  public FriendSuggestionsCache() {
  }

  public static synchronized FriendSuggestionsCache getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new FriendSuggestionsCache();
    }
    return sInstance;
  }

  @Nullable
  public synchronized ImmutableList<SimpleUserToken> getSuggestions() {
    return suggestions;
  }

  @Nullable
  public synchronized String getCacheKey() {
    return cacheKey;
  }

  public synchronized void setSuggestions(
      ImmutableList<SimpleUserToken> suggestions, @Nullable String cacheKey) {
    this.suggestions = suggestions;
    this.cacheKey = cacheKey;
  }

  @Override
  public synchronized void clearUserData() {
    suggestions = null;
    cacheKey = null;
  }
}
