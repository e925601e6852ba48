package com.facebook.content;

import javax.inject.Inject;

/**
 * Makes the actions of the intents that the maker's apps send each other across processes: the
 * name under one common prefix, so that sender and receiver agree on it whichever app they are.
 */
public class FacebookOnlyIntentActionFactory {
  public static final String ACTION_PREFIX = "com.facebook.intent.action.";

  @Inject
  public FacebookOnlyIntentActionFactory() {
  }

  public String createIntentAction(String name) {
    return ACTION_PREFIX + name;
  }
}
