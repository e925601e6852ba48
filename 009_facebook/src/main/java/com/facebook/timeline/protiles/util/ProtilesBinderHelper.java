/*
 * Builds the binders that put profile-tile data onto views: one per tile image, one for the
 * horizontal pager and one for the loading/retry tile. An item binder works in two phases: prepare
 * reads the GraphQL item and the model once and caches display values in its fields, then bind
 * copies those cached values onto a ProtilesImageView. Because of this, prepare must run before
 * bind. Tile clicks are routed to ProtilesClickHandler and also post a CLICK_ITEM event on
 * EventsStream. The retry button on a failed loading tile reloads the model through
 * ProtilesFetchHelper.
 */
package com.facebook.timeline.protiles.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.pager.RowViewPager;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.timeline.protiles.events.ProtilesActionEvent;
import com.facebook.timeline.protiles.events.ProtilesActionEvent$Type;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.model.ProtileModel$ItemLoadState;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLInterfaces$ProtileItemFields;
import com.facebook.timeline.protiles.rows.OnAddFriendClickListenerProvider;
import com.facebook.timeline.protiles.rows.ProtilesPagerPartDefinition;
import com.facebook.timeline.protiles.views.ProtileLoadingView;
import com.facebook.timeline.protiles.views.ProtilesImageView;
import com.facebook.widget.CustomViewUtils;
import com.facebook.widget.loadingindicator.LoadingIndicator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProtilesBinderHelper {
  /**
   * Holds the lazily created singleton; it is volatile so that the unlocked null check in
   * getInstance sees a fully constructed object.
   */
  private static volatile ProtilesBinderHelper instance;

  final Resources resources;
  final EventsStream eventsStream;
  final ProtilesClickHandler profilesClickHandler;
  final ProtilesFetchHelper profilesFetchHelper;
  final OnAddFriendClickListenerProvider onAddFriendClickListenerProvider;

  /**
   * One caller context shared by every item binder, so all tile image loads are attributed to the
   * pager part definition under the timeline analytics tag.
   */
  static final CallerContext CALLER_CONTEXT = new CallerContext(ProtilesPagerPartDefinition.class,
      AnalyticsTag.TIMELINE);

  /**
   * Resolves each collaborator from the given injector; the add-friend listener provider comes
   * from the injector's on-demand assisted provider lookup and is cast to its concrete type.
   */
  private static ProtilesBinderHelper createInstance(InjectorLike like) {
    return new ProtilesBinderHelper(ResourcesMethodAutoProvider.getInstance(like),
        EventsStream.getInstance(like),
        ProtilesClickHandler.getInstance(like),
        ProtilesFetchHelper.getInstance(like),
        (OnAddFriendClickListenerProvider) (Object) like.getOnDemandAssistedProviderForStaticDi(
            OnAddFriendClickListenerProvider.class));
  }

  // Lazily creates the singleton inside the singleton scope of the application injector.
  public static ProtilesBinderHelper getInstance(@Nullable InjectorLike like) {
    if (instance == null) {
      synchronized (ProtilesBinderHelper.class) {
        // Checks again under the lock so that only one thread builds the instance; with a null
        // injector nothing is built and null is returned.
        if (instance == null && like != null) {
          ScopeSet set = ScopeSet.get();
          // Saves the current scope state so the finally block can restore it even if construction
          // throws.
          byte previousState = set.getScope();
          try {
            InjectorThreadStack stack =
                like.getInstance(SingletonScope.class).enterScope();
            try {
              // Builds from the application injector, so the singleton's dependencies are resolved
              // at application level rather than from whatever injector the caller passed.
              instance = createInstance(like.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            set.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public ProtilesBinderHelper(Resources resources, EventsStream eventsStream,
      ProtilesClickHandler profilesClickHandler, ProtilesFetchHelper profilesFetchHelper,
      OnAddFriendClickListenerProvider onAddFriendClickListenerProvider) {
    this.resources = resources;
    this.eventsStream = eventsStream;
    this.profilesClickHandler = profilesClickHandler;
    this.profilesFetchHelper = profilesFetchHelper;
    this.onAddFriendClickListenerProvider = onAddFriendClickListenerProvider;
  }

  /**
   * PHOTOS tiles use the large dimension. Every other section type, including null, gets the
   * standard size.
   */
  public final int getImageSize(GraphQLProfileTileSectionType sectionType) {
    if (sectionType == GraphQLProfileTileSectionType.PHOTOS) {
      return resources.getDimensionPixelSize(R.dimen.protiles_image_large_size);
    }
    return resources.getDimensionPixelSize(R.dimen.protiles_image_size);
  }

  /**
   * The returned binder captures model, item and imageSize; everything derived from them is
   * computed in prepare, not in bind.
   */
  public final Binder<ProtilesImageView> createItemBinder(
      final ProtileModel model, final FetchProtilesGraphQLInterfaces$ProtileItemFields item, final int imageSize) {
    return new BaseBinder<ProtilesImageView>() {
      // Values cached by prepare and read by bind and by the click listener.
      Uri imageUri;
      private PointF focusPoint;
      String title;
      private String subtitle;
      String viewMediasetId;
      private Drawable addFriendDrawable;
      private View.OnClickListener clickListener;
      private View.OnClickListener addFriendClickListener;
      private GraphQLFriendshipStatus friendshipStatus;

      @Override
      public final void bind(ProtilesImageView view) {
        bindImage(view);
      }

      @Override
      public final void unbind(ProtilesImageView view) {
        unbindImage(view);
      }

      @Override
      public final void prepare(BinderContext context) {
        imageUri = parseImageUri(item, model.getSectionType());
        focusPoint = getFocusPoint(item);
        // A missing title or subtitle object leaves the text null rather than failing.
        title = item.getTitle() != null ? item.getTitle().getText() : null;
        subtitle = item.getSubtitle() != null ? item.getSubtitle().getText() : null;
        viewMediasetId = model.getViewMediasetId();
        // If the node or its status is missing, this falls back to CANNOT_REQUEST, which matches
        // no case in createAddFriendDrawable and so yields no icon.
        friendshipStatus = item.getNode() != null && item.getNode().getFriendshipStatus() != null
            ? item.getNode().getFriendshipStatus()
            : GraphQLFriendshipStatus.CANNOT_REQUEST;
        addFriendDrawable = createAddFriendDrawable(friendshipStatus);
        // The click listener is built with the section type as it stands now; it reads imageUri,
        // viewMediasetId and title from this binder at click time.
        clickListener = createClickListener(item, model.getSectionType());
        addFriendClickListener = createAddFriendClickListener();
      }

      // Applies only values already cached by prepare; without a prior prepare every field would
      // still be null.
      private void bindImage(ProtilesImageView imageView) {
        imageView.setImageSize(imageSize);
        imageView.setImage(imageUri, CALLER_CONTEXT);
        imageView.setProfilePictureFocusPoint(focusPoint);
        imageView.setTitle(title);
        imageView.setSubtitle(subtitle);
        imageView.setAddFriendDrawable(addFriendDrawable);
        imageView.setOnClickListener(clickListener);
        imageView.setOnAddFriendClickListener(addFriendClickListener);
      }

      // Clears only the two listeners, so a recycled view cannot trigger this item's actions; the
      // image and text stay until the next bind overwrites them.
      private void unbindImage(ProtilesImageView imageView) {
        imageView.setOnClickListener(null);
        imageView.setOnAddFriendClickListener(null);
      }

      private Drawable createAddFriendDrawable(GraphQLFriendshipStatus status) {
        Drawable addFriendDrawable = null;
        // Only three statuses get an icon, and any other status returns null. The incoming and
        // can-request icons are tinted white, while the outgoing icon is tinted accent blue;
        // SRC_IN replaces the drawable's colours with the tint and keeps its alpha.
        switch (status) {
          case INCOMING_REQUEST:
            addFriendDrawable = resources.getDrawable(R.drawable.fbui_friend_confirm_l);
            addFriendDrawable.setColorFilter(new PorterDuffColorFilter(
                    resources.getColor(R.color.fbui_white), PorterDuff.Mode.SRC_IN));
            break;
          case CAN_REQUEST:
            addFriendDrawable = resources.getDrawable(R.drawable.fbui_friend_add_l);
            addFriendDrawable.setColorFilter(new PorterDuffColorFilter(
                    resources.getColor(R.color.fbui_white), PorterDuff.Mode.SRC_IN));
            break;
          case OUTGOING_REQUEST:
            addFriendDrawable = resources.getDrawable(R.drawable.fbui_friend_sent_l);
            addFriendDrawable.setColorFilter(new PorterDuffColorFilter(
                    resources.getColor(R.color.fbui_accent_blue), PorterDuff.Mode.SRC_IN));
            break;
        }

        return addFriendDrawable;
      }

      private View.OnClickListener createClickListener(
          final FetchProtilesGraphQLInterfaces$ProtileItemFields item,
          final GraphQLProfileTileSectionType sectionType) {
        // Without a node there is no id to open, so no listener is returned.
        if (item.getNode() == null) {
          return null;
        }
        return new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The id is read from the item when the click happens, and the section is opened
            // before the click event is posted.
            String id = item.getNode().getId();
            profilesClickHandler.openSection(v.getContext(), sectionType, id, imageUri,
                viewMediasetId, title);
            eventsStream.post(new ProtilesActionEvent(
                ProtilesActionEvent$Type.CLICK_ITEM, model));
          }
        };
      }

      private Uri parseImageUri(
          FetchProtilesGraphQLInterfaces$ProtileItemFields item, GraphQLProfileTileSectionType sectionType) {
        Uri imageUri = null;
        // PHOTOS tiles load the large image, and all other sections load the regular one; a
        // missing image object gives a null Uri.
        if (sectionType == GraphQLProfileTileSectionType.PHOTOS) {
          imageUri = item.getLargeImage() != null
              ? Uri.parse(item.getLargeImage().getUri()) : null;
        } else {
          imageUri = item.getImage() != null
              ? Uri.parse(item.getImage().getUri()) : null;
        }
        return imageUri;
      }

      private PointF getFocusPoint(FetchProtilesGraphQLInterfaces$ProtileItemFields item) {
        // When focus data is missing, this defaults to the centre of the image, (0.5, 0.5).
        return item.getNode() != null && item.getNode().getFocus() != null
            ? new PointF((float)item.getNode().getFocus().getX(),
                         (float)item.getNode().getFocus().getY())
            : new PointF(0.5f, 0.5f);
      }

      private View.OnClickListener createAddFriendClickListener() {
        // Checks the raw friendship status rather than the CANNOT_REQUEST fallback, so an item
        // with no status gets no add-friend listener. All three of node, id and status must be
        // present.
        return item.getNode() == null
            || item.getNode().getId() == null
            || item.getNode().getFriendshipStatus() == null
            ? null
            : onAddFriendClickListenerProvider.createListener(model, item);
      }
    };
  }

  /**
   * The pager binder gets a white background and horizontal padding only; its top and bottom
   * padding are always 0.
   */
  public final Binder<RowViewPager> createPagerBinder(
      final int extraStartPadding, final int extraEndPadding) {
    return new BaseBinder<RowViewPager>() {
      @Override
      public final void bind(RowViewPager view) {
        bindPager(view);
      }

      private void bindPager(RowViewPager view) {
        CustomViewUtils.setBackground(view, new ColorDrawable(Color.WHITE));
        view.setPadding(extraStartPadding, 0, extraEndPadding, 0);
      }
    };
  }

  /**
   * The loading tile is sized like the tiles it stands in for; only the FAILED state shows the
   * retry control, and any other state leaves the view as it is.
   */
  public final Binder<ProtileLoadingView> createLoadingBinder(final ProtileModel model) {
    return new BaseBinder<ProtileLoadingView>() {
      @Override
      public final void bind(ProtileLoadingView view) {
        bindLoading(view);
      }

      private void bindLoading(final ProtileLoadingView view) {
        view.setSize(getImageSize(model.getSectionType()));
        if (model.getLoadState() == ProtileModel$ItemLoadState.FAILED) {
          view.showRetry(new LoadingIndicator.RetryClickedListener() {
            @Override
            public void onRetryClicked() {
              // Marks the model as LOADING and switches the view to the spinner before posting the
              // load request, so a second bind shows loading rather than retry.
              model.setLoadState(ProtileModel$ItemLoadState.LOADING);
              view.showLoading();
              profilesFetchHelper.loadData(model);
            }
          });
        }
      }
    };
  }
}
