/*
 * Lists, as cards, the items of a collection fetched by a GraphQL query, and lets each card act
 * through this fragment. onActivityCreated registers the star rating subscriber and starts
 * fetchItems. showItems and toUnit turn the result into units, and setUnits puts them behind the
 * adapter. A composer result refetches the list once the review posts; a privacy editor result
 * rebuilds every unit with the chosen option. onDestroyView unregisters the subscriber and cancels
 * any fetch still running.
 */
package com.facebook.ratingsection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.ratingsection.cards.RatingSectionItemsCardView;
import com.facebook.ratingsection.event.RatingSectionEventBus;
import com.facebook.ratingsection.event.RatingSectionEvents.StarRatingEvent;
import com.facebook.ratingsection.event.RatingSectionEvents.StarRatingEventSubscriber;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitData$RatingSectionItemsQueryString;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel;
import com.facebook.ratingsection.ui.RatingSectionNuxController;
import com.facebook.ratingsection.units.RatingSectionUnit;
import com.facebook.ratingsection.units.RatingSectionUnitItem;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler$PostReviewCallbackBase;
import com.facebook.widget.listview.BetterListView;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The rating section: one card for each place of a collection that the viewer has not rated yet
 * (the collection's id comes in the intent under {@link #EXTRA_COLLECTION_ID}). A card rates its
 * place, opens the review composer and the privacy editor through this fragment; the review the
 * composer returns is posted, which reloads the cards, an audience picked applies to every card.
 */
public class RatingSectionFragment extends FbFragment {
  public static final String EXTRA_COLLECTION_ID = "collection_id";
  /**
   * Request codes matched in onActivityResult to tell a composer result from a privacy editor
   * result.
   */
  static final int REQUEST_CODE_COMPOSER = 1;
  static final int REQUEST_CODE_EDIT_PRIVACY = 2;
  /**
   * How many items one fetch asks for; it is sent as the items_count query parameter.
   */
  static final int ITEMS_COUNT = 10;

  /**
   * Backs the adapter. setUnits replaces its whole contents on each load or audience change and
   * then notifies the adapter.
   */
  private final List<RatingSectionUnit> units = Lists.newArrayList();
  private final RatingSectionUnitsAdapter adapter = new RatingSectionUnitsAdapter();
  /**
   * Registered in onActivityCreated and unregistered in onDestroyView, so it only hears events
   * while the view exists.
   */
  private final StarRatingEventSubscriber starRatingSubscriber = new StarRatingEventSubscriber() {
    @Override
    public void handleEvent(StarRatingEvent event) {
      // The user found the stars: the hint has done its job.
      if (nuxController != null) {
        nuxController.hide();
      }
    }
  };
  /**
   * Set in onCreateView, and null until then, so the subscriber checks it before hiding the hint.
   */
  @Nullable private RatingSectionNuxController nuxController;
  @Nullable private RatingSectionEventBus eventBus;
  @Nullable private TextView titleView;
  /**
   * Non-null while a fetch is in flight. fetchItems returns early while it is set, so only one
   * query runs at a time. Both callbacks clear it.
   */
  @Nullable private ListenableFuture<GraphQLResult<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel>>
      pendingFetch;

  public static RatingSectionFragment newInstance(Intent intent) {
    RatingSectionFragment fragment = new RatingSectionFragment();
    Bundle extras = intent.getExtras();
    // An intent without extras still gives an empty Bundle, so getArguments() is non-null in
    // fetchItems; with no collection id there, fetchItems simply does nothing.
    fragment.setArguments(extras != null ? extras : new Bundle());
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.rating_section_fragment, container, false);
    titleView = (TextView) view.findViewById(R.id.rating_section_title);
    ((BetterListView) view.findViewById(R.id.rating_section_list)).setAdapter(adapter);
    nuxController = RatingSectionNuxController.getInstance(getInjector());
    // The hint is attached to this view; the star rating subscriber hides it.
    nuxController.attachView(view.findViewById(R.id.rating_section_nux));
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    eventBus = RatingSectionEventBus.getInstance(getInjector());
    eventBus.register(starRatingSubscriber);
    // Registers before fetching, so a rating made on the first cards already reaches the
    // subscriber.
    fetchItems();
  }

  @Override
  public void onDestroyView() {
    if (eventBus != null) {
      eventBus.unregister(starRatingSubscriber);
    }
    if (pendingFetch != null) {
      // Cancelling a Guava future makes addCallback call onFailure, which also clears the field.
      // Clearing it here as well lets a recreated view fetch again right away.
      pendingFetch.cancel(false);
      pendingFetch = null;
    }
    titleView = null;
    super.onDestroyView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled composer or editor changes nothing, so any result other than RESULT_OK is
    // ignored.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    if (requestCode == REQUEST_CODE_COMPOSER) {
      // The review is posted; the reviewed place, rated then, leaves the viewer's unrated items.
      ReviewComposerLauncherAndHandler.getInstance(getInjector()).handleActivityResult(
          requestCode, data, Optional.of(new ReviewComposerLauncherAndHandler$PostReviewCallbackBase() {
            @Override
            public void onSuccess(OperationResult result) {
              // Reloading drops the rated place, since the query lists only items still unrated.
              fetchItems();
            }
          }));
    } else if (requestCode == REQUEST_CODE_EDIT_PRIVACY && data != null) {
      GraphQLPrivacyOption option =
          data.getParcelableExtra(EditPrivacyIntentBuilder.EXTRA_PRIVACY_OPTION);
      if (option != null) {
        applyPrivacyOption(option);
      }
    }
  }

  /**
   * Builds new units with the same item and the new option rather than changing the old ones, then
   * replaces the list. Example: three cards with different audiences all get the chosen one.
   */
  private void applyPrivacyOption(GraphQLPrivacyOption option) {
    List<RatingSectionUnit> updated = Lists.newArrayListWithCapacity(units.size());
    for (RatingSectionUnit unit : units) {
      updated.add(new RatingSectionUnit(unit.getItem(), option));
    }
    setUnits(updated);
  }

  private void fetchItems() {
    String collectionId = getArguments().getString(EXTRA_COLLECTION_ID);
    if (collectionId == null || pendingFetch != null) {
      return;
    }
    GraphQLRequest<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel> request =
        GraphQLRequest.create(new GraphQLRatingSectionUnitData$RatingSectionItemsQueryString())
            .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
    // One dimension in pixels is used for both width and height, so the pictures requested are
    // square.
    int pictureSize = getResources().getDimensionPixelSize(R.dimen.fbui_content_view_tw3l_thumbnail_width_height);
    request.getQuery()
        .setParam("collection_id", collectionId)
        .setParam("items_count", String.valueOf(ITEMS_COUNT))
        .setParam("picture_width", String.valueOf(pictureSize))
        .setParam("picture_height", String.valueOf(pictureSize));
    pendingFetch = GraphQLQueryExecutor.getInstance(getInjector()).execute(request);
    // The callbacks run on the executor the injector gives for the UI thread, the thread that the
    // field, the list and the adapter are used on.
    Futures.addCallback(
        pendingFetch,
        new FutureCallback<GraphQLResult<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel>>() {
          @Override
          public void onSuccess(
              GraphQLResult<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel> result) {
            pendingFetch = null;
            GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel data =
                result != null ? result.getData() : null;
            // A result without data keeps the cards already shown, the same as a failure.
            if (data != null) {
              showItems(data);
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            // The cards shown stay as they were.
            pendingFetch = null;
          }
        },
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(getInjector()));
  }

  private void showItems(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel data) {
    // The title changes only when the response carries one; otherwise the previous text stays.
    if (titleView != null && data.getRatingTitle() != null) {
      titleView.setText(data.getRatingTitle().getText());
    }
    List<RatingSectionUnit> newUnits = Lists.newArrayList();
    ImmutableList<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel> edges =
        data.getItems() != null ? data.getItems().getEdges() : null;
    // Edges that give no unit are skipped. An empty or missing list of edges clears the cards,
    // because setUnits still runs.
    if (edges != null) {
      for (GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel edge : edges) {
        RatingSectionUnit unit = toUnit(edge.getNode());
        if (unit != null) {
          newUnits.add(unit);
        }
      }
    }
    setUnits(newUnits);
  }

  /**
   * A card rates the place of an item: its explicit place when it names one, else the item's own
   * page. An item with no audience to post to gives no card.
   */
  @Nullable
  private static RatingSectionUnit toUnit(
      @Nullable GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel node) {
    // Example: a node whose page has an explicit place named X, no rating prompt and no viewer
    // recommendation gives a card with the place's id, name X as its display text, and rating 0.
    // Without an explicit place, the page's own fields are used the same way.
    if (node == null || node.getNode() == null) {
      return null;
    }
    GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel page =
        node.getNode();
    GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel place = page.getExplicitPlace();
    String id = place != null ? place.getId() : page.getId();
    String name = place != null ? place.getName() : page.getName();
    int rating = place != null
        ? (place.getViewerRecommendation() != null ? place.getViewerRecommendation().getPageRating() : 0)
        : (page.getViewerRecommendation() != null ? page.getViewerRecommendation().getPageRating() : 0);
    GraphQLPrivacyOption privacyOption = getFirstPrivacyOption(place != null
        ? place.getRatingPrivacyOptions() : page.getRatingPrivacyOptions());
    // A card needs an id to rate and an audience to post to; without either, the item is dropped.
    // A missing name is not checked here.
    if (id == null || privacyOption == null) {
      return null;
    }
    // The prompt text replaces the name only when both the prompt and its text are non-null.
    String displayText = node.getRatingPrompt() != null && node.getRatingPrompt().getText() != null
        ? node.getRatingPrompt().getText()
        : name;
    return new RatingSectionUnit(new RatingSectionUnitItem(id, name, displayText, rating), privacyOption);
  }

  @Nullable
  private static GraphQLPrivacyOption getFirstPrivacyOption(
      @Nullable com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel options) {
    if (options == null || options.getEdges() == null) {
      return null;
    }
    // Skips null edges and edges with no node. Example: with edges [null, A, B], A is returned.
    for (GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel edge : options.getEdges()) {
      if (edge != null && edge.getNode() != null) {
        return edge.getNode();
      }
    }
    return null;
  }

  private void setUnits(List<RatingSectionUnit> newUnits) {
    units.clear();
    units.addAll(newUnits);
    // The adapter reads units directly, so it must be notified after each replacement for the list
    // to redraw.
    adapter.notifyDataSetChanged();
  }

  /** One {@link RatingSectionItemsCardView} for each unit, hosted by this fragment. */
  private class RatingSectionUnitsAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return units.size();
    }

    @Override
    public RatingSectionUnit getItem(int position) {
      return units.get(position);
    }

    @Override
    public long getItemId(int position) {
      // Ids are positions, so they change when the list reloads and do not follow an item.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Reuses a recycled card when it is one; otherwise a new card is made.
      RatingSectionItemsCardView card = convertView instanceof RatingSectionItemsCardView
          ? (RatingSectionItemsCardView) convertView
          : new RatingSectionItemsCardView(parent.getContext());
      // Set on each bind, because the card starts the composer and the privacy editor through this
      // fragment, whose onActivityResult handles their results.
      card.setHostFragment(RatingSectionFragment.this);
      card.bind(getItem(position));
      return card;
    }
  }
}
