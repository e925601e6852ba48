package com.facebook.search.keyword.rows.sections.centralentity.ui;

import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.model.GraphQLFocusedPhoto;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.search.keyword.events.KeywordSearchPageLikeEvent;
import com.facebook.search.keyword.events.KeywordSearchUserFriendshipEvent;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityModule;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityPagesModule;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityUserModule;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * What a central entity card shows for its kind of entity: the texts, the two pictures and the
 * action button. A page gets a like button, a person a friending button that follows the
 * friendship status, a group none. A tap on the button posts the mutation event of the module
 * held at that moment; updateActionButton takes the module that event produced.
 */
public class CentralEntityObjectTypeBinder {
  private final EventsStream eventsStream;
  private KeywordSearchCentralEntityModule module;

  public CentralEntityObjectTypeBinder(
      EventsStream eventsStream, KeywordSearchCentralEntityModule module) {
    this.eventsStream = eventsStream;
    this.module = module;
  }

  @Nullable
  public final String getTitleText() {
    return module.getName();
  }

  /**
   * A page's categories; nothing for other entities.
   */
  @Nullable
  public final String getSubtitleText() {
    if (module instanceof KeywordSearchCentralEntityPagesModule) {
      ImmutableList<String> categories =
          ((KeywordSearchCentralEntityPagesModule) module).getPage().getCategoryNames();
      if (categories != null && !categories.isEmpty()) {
        return Joiner.on(" \u00b7 ").skipNulls().join(categories);
      }
    }
    return null;
  }

  /**
   * A page's contextual name when it differs from its name; nothing otherwise.
   */
  @Nullable
  public final String getMetaText() {
    if (module instanceof KeywordSearchCentralEntityPagesModule) {
      GraphQLPage page = ((KeywordSearchCentralEntityPagesModule) module).getPage();
      String contextualName = page.getContextualName();
      if (!Strings.isNullOrEmpty(contextualName) && !contextualName.equals(page.getName())) {
        return contextualName;
      }
    }
    return null;
  }

  /**
   * The button's string resource, or 0 when the entity has no action.
   */
  public final int getActionButtonText() {
    if (module instanceof KeywordSearchCentralEntityPagesModule) {
      return ((KeywordSearchCentralEntityPagesModule) module).isLikedByViewer()
          ? R.string.central_entity_liked
          : R.string.central_entity_like;
    }
    if (module instanceof KeywordSearchCentralEntityUserModule) {
      GraphQLFriendshipStatus status =
          ((KeywordSearchCentralEntityUserModule) module).getFriendshipStatus();
      if (status == GraphQLFriendshipStatus.CAN_REQUEST) {
        return R.string.central_entity_add_friend;
      } else if (status == GraphQLFriendshipStatus.OUTGOING_REQUEST) {
        return R.string.central_entity_request_sent;
      } else if (status == GraphQLFriendshipStatus.INCOMING_REQUEST) {
        return R.string.central_entity_confirm_friend;
      }
    }
    return 0;
  }

  /**
   * The button's colour resource: the active colour once the page is liked or the request sent.
   */
  public final int getActionButtonTextColor() {
    if (getActionButtonText() == 0) {
      return 0;
    }
    return isActionDone()
        ? R.color.central_entity_action_text_active
        : R.color.central_entity_action_text;
  }

  public final int getActionButtonResource() {
    return getActionButtonText() == 0 ? 0 : R.drawable.central_entity_action_button_bg;
  }

  private boolean isActionDone() {
    if (module instanceof KeywordSearchCentralEntityPagesModule) {
      return ((KeywordSearchCentralEntityPagesModule) module).isLikedByViewer();
    }
    return module instanceof KeywordSearchCentralEntityUserModule
        && ((KeywordSearchCentralEntityUserModule) module).getFriendshipStatus()
            == GraphQLFriendshipStatus.OUTGOING_REQUEST;
  }

  /**
   * Posts the like or friending event for the module held when the button is tapped.
   */
  public final View.OnClickListener getActionButtonOnClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (module instanceof KeywordSearchCentralEntityPagesModule) {
          eventsStream.post(
              new KeywordSearchPageLikeEvent((KeywordSearchCentralEntityPagesModule) module));
        } else if (module instanceof KeywordSearchCentralEntityUserModule) {
          eventsStream.post(
              new KeywordSearchUserFriendshipEvent((KeywordSearchCentralEntityUserModule) module));
        }
      }
    };
  }

  /**
   * Takes the updated module; the button shows nothing for an entity that has no action left.
   */
  public final void updateActionButton(View actionButtonView, KeywordSearchCentralEntityModule updatedModule) {
    this.module = updatedModule;
    if (getActionButtonText() == 0) {
      actionButtonView.setVisibility(View.GONE);
    }
  }

  @Nullable
  public final Uri getProfilePictureUri() {
    if (module instanceof KeywordSearchCentralEntityPagesModule) {
      return toUri(((KeywordSearchCentralEntityPagesModule) module).getPage().getProfilePicture());
    }
    if (module instanceof KeywordSearchCentralEntityUserModule) {
      return toUri(((KeywordSearchCentralEntityUserModule) module).getUser().getProfilePicture());
    }
    return null;
  }

  @Nullable
  public final Uri getCoverPhotoUri() {
    if (module instanceof KeywordSearchCentralEntityPagesModule) {
      return toUri(((KeywordSearchCentralEntityPagesModule) module).getPage().getCoverPhoto());
    }
    if (module instanceof KeywordSearchCentralEntityUserModule) {
      GraphQLUser user = ((KeywordSearchCentralEntityUserModule) module).getUser();
      return toUri(user.coverPhoto);
    }
    return null;
  }

  @Nullable
  private static Uri toUri(@Nullable GraphQLFocusedPhoto focusedPhoto) {
    if (focusedPhoto == null || focusedPhoto.photo == null) {
      return null;
    }
    return toUri(focusedPhoto.photo.getImage());
  }

  @Nullable
  private static Uri toUri(@Nullable GraphQLImage image) {
    if (image == null || Strings.isNullOrEmpty(image.getUriString())) {
      return null;
    }
    return Uri.parse(image.getUriString());
  }
}
