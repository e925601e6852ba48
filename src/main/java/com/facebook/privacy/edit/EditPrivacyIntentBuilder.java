package com.facebook.privacy.edit;

import android.content.Context;
import android.content.Intent;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLPrivacyOptionsContentEdge;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the intent of the privacy editor ({@link EditPrivacyActivity}), for a story or for an
 * audience on its own. The editor answers RESULT_OK with the picked option under
 * {@link #EXTRA_PRIVACY_OPTION} (and, for a story, the story's ids as they were sent).
 */
public class EditPrivacyIntentBuilder {
  /** The audience selected now; in the editor's answer, the one picked. */
  public static final String EXTRA_PRIVACY_OPTION = "privacy_option";
  /** The audiences to offer, when the caller knows them. */
  public static final String EXTRA_PRIVACY_OPTIONS = "privacy_options";
  public static final String EXTRA_STORY_ID = "story_id";
  public static final String EXTRA_LEGACY_STORY_ID = "legacy_story_id";

  private final Context context;

  @Inject
  public EditPrivacyIntentBuilder(Context context) {
    this.context = context;
  }

  public static EditPrivacyIntentBuilder getInstance(InjectorLike injector) {
    return new EditPrivacyIntentBuilder(injector.getInstance(Context.class));
  }

  public static Provider<EditPrivacyIntentBuilder> getProvider(final InjectorLike injector) {
    return new Provider<EditPrivacyIntentBuilder>() {
      @Override
      public EditPrivacyIntentBuilder get() {
        return getInstance(injector);
      }
    };
  }

  /** The editor of the audience of a story, offering the audiences its privacy scope lists. */
  public Intent buildIntent(GraphQLStory story) {
    Intent intent = new Intent(context, EditPrivacyActivity.class)
        .putExtra(EXTRA_STORY_ID, story.getId())
        .putExtra(EXTRA_LEGACY_STORY_ID, story.getLegacyApiStoryId());
    ArrayList<GraphQLPrivacyOption> options = getOptions(story.getPrivacyScope());
    if (!options.isEmpty()) {
      intent.putParcelableArrayListExtra(EXTRA_PRIVACY_OPTIONS, options);
    }
    return intent;
  }

  /** The editor of an audience, starting at the given one. */
  public Intent buildIntent(@Nullable GraphQLPrivacyOption privacyOption) {
    return new Intent(context, EditPrivacyActivity.class)
        .putExtra(EXTRA_PRIVACY_OPTION, privacyOption);
  }

  private static ArrayList<GraphQLPrivacyOption> getOptions(@Nullable GraphQLPrivacyScope scope) {
    ArrayList<GraphQLPrivacyOption> options = new ArrayList<GraphQLPrivacyOption>();
    if (scope == null || scope.getPrivacyOptions() == null
        || scope.getPrivacyOptions().getEdges() == null) {
      return options;
    }
    for (GraphQLPrivacyOptionsContentEdge edge : scope.getPrivacyOptions().getEdges()) {
      if (edge != null && edge.getNode() != null) {
        options.add(edge.getNode());
      }
    }
    return options;
  }
}
