/*
 * Shows a dismissable flyout listing actors, taken from setParams or from the saved "profilesList"
 * list when the fragment is recreated. The injector supplies the event bus and adapter factory
 * during onFragmentCreate, and buildView then picks the list adapter from the kind of the first
 * actor. The listening callbacks register and unregister a subscriber manager on the event bus.
 * releaseViews and releaseCollection drop what buildView created, so buildView must run again
 * before the list is shown.
 */
package com.facebook.ufiservices.flyout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.api.feed.data.AppendOnlyGraphQLObjectCollection;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ufiservices.flyout.params.FlyoutAggrEntParams;
import com.facebook.ui.flyout.FlyoutFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A flyout fragment that displays a list of aggregated entities in a listView.
 */
public class AggregatedEntitiesFlyoutFragment extends FlyoutFragment {

  /**
   * Either the liker adapter or the aggregated adapter, depending on the first actor; set in
   * buildView and cleared in releaseViews.
   */
  private BaseAdapter adapter;
  private AppendOnlyGraphQLObjectCollection<GraphQLActor> actorCollection;
  private FlyoutAdapterFactory adapterFactory;

  private ListView listView;

  private UFIFlyoutFragment$FlyoutType flyoutType;

  /**
   * Stays null if setParams got no entities and no saved state held the list; buildView must cope
   * with that.
   */
  private ArrayList<GraphQLActor> actors;
  private FlyoutEventBus eventBus;
  private FbEventSubscriberListManager subscriberManager;

  @Inject
  public final void injectDependencies(
      FlyoutEventBus eventBus,
      FlyoutAdapterFactory adapterFactory) {
    this.eventBus = eventBus;
    this.adapterFactory = adapterFactory;
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Fills eventBus and adapterFactory, which onStartListening and buildView later use.
    FbInjector.inject(AggregatedEntitiesFlyoutFragment.class, this);

    // Restored state replaces any list set earlier by setParams, even with null if the key is
    // missing.
    if (savedInstanceState != null) {
      actors = savedInstanceState.getParcelableArrayList("profilesList");
    }
    // Creates the manager only once, so onStartListening always has one to register.
    ensureSubscriberManager();
  }

  @Override
  public void onStartListening() {
    super.onStartListening();
    subscriberManager.register(eventBus);
  }

  @Override
  public void onStopListening() {
    super.onStopListening();
    subscriberManager.unregister(eventBus);
  }

  @Override
  public void saveState(Bundle outState) {
    super.saveState(outState);
    // The key must match the one read back in onFragmentCreate.
    outState.putParcelableArrayList("profilesList", actors);
  }

  @Override
  protected void buildView(LayoutInflater inflater, ViewGroup container) {
    //Inflate layout in to the container
    View rootView = inflater.inflate(R.layout.aggregated_entities_flyout_fragment, container, true);
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    // List view with an empty view.
    listView = (ListView) rootView.findViewById(R.id.flyout_aggregated_profile_list_view);
    // The empty view shows whenever the adapter has no rows, for example when actors is null.
    listView.setEmptyView(rootView.findViewById(android.R.id.empty));

    flyoutType = UFIFlyoutFragment$FlyoutType.FLYOUT_NEWSFEED;

    // Only the first actor is checked: a list whose first entry is a User uses the liker adapter
    // even if later entries are not users.
    if ((actors != null) && !actors.isEmpty() &&
        (actors.get(0).getObjectType() != null) && (actors.get(0).getObjectType().getType() == GraphQLObjectType.ObjectType.User)) {
      actorCollection = new AppendOnlyGraphQLObjectCollection<GraphQLActor>();
      // The cursor comes from a freshly built page info, not from any server response.
      actorCollection.append(actors, new GraphQLPageInfo().getEndCursor());
      adapter = adapterFactory.newLikerAdapter(actorCollection, flyoutType);
    } else {
      adapter = adapterFactory.newAggregatedAdapter(actors);
    }

    listView.setAdapter(adapter);
  }

  /**
   * Call the super impl and reset all view references to null.
   */
  @Override
  public void releaseViews() {
    super.releaseViews();
    listView = null;
    adapter = null;
  }

  /**
   * Call the super impl and reset the collection to null.
   */
  @Override
  public void releaseCollection() {
    super.releaseCollection();
    actorCollection = null;
  }

  private void ensureSubscriberManager() {
    if (subscriberManager == null) {
      subscriberManager = new FbEventSubscriberListManager();
    }
  }

  public void setParams(FlyoutAggrEntParams params) {
    // A null params, null entities or an empty list leaves the current actors untouched.
    if (params != null && params.entities != null && params.entities.size() != 0) {
      actors = GraphQLActor.fromEntities(params.entities);
    }
  }
}
