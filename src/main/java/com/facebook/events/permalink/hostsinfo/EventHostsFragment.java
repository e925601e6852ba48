package com.facebook.events.permalink.hostsinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.facebook.base.fragment.FbFragment;
import com.facebook.events.model.EventUser;
import com.facebook.events.model.EventUser$Builder;
import com.facebook.events.model.EventUser$EventUserType;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The hosts (or artists) of one event, one row each with picture and name, as the event's
 * permalink passed them (see EventPermalinkController.openUserList). Tapping a row opens that
 * person's profile or that page.
 */
public class EventHostsFragment extends FbFragment {
  private ImmutableList<EventUser> hosts = ImmutableList.of();
  private EventPermalinkController controller;

  /**
   * @param extras the "event_id" and the host lists the permalink put in the intent; may be null
   */
  public static EventHostsFragment newInstance(@Nullable Bundle extras) {
    EventHostsFragment fragment = new EventHostsFragment();
    fragment.setArguments(extras);
    return fragment;
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    hosts = readHosts(getArguments());
    controller = EventPermalinkController.getInstance(FbInjector.get(getContext()));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ListView listView = new ListView(inflater.getContext());
    listView.setAdapter(new EventHostsFragment$HostsAdapter(hosts));
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        controller.openUserProfile(view.getContext(), hosts.get(position));
      }
    });
    return listView;
  }

  ImmutableList<EventUser> getHosts() {
    return hosts;
  }

  /**
   * The hosts from the intent's extras: one per id, with the name, picture link and kind at the
   * same position (missing ones left null; a missing kind is a person). No ids, no hosts.
   */
  static ImmutableList<EventUser> readHosts(@Nullable Bundle extras) {
    if (extras == null) {
      return ImmutableList.of();
    }
    String[] ids = extras.getStringArray(EventPermalinkController.EXTRA_USER_IDS);
    if (ids == null) {
      return ImmutableList.of();
    }
    String[] names = extras.getStringArray(EventPermalinkController.EXTRA_USER_NAMES);
    String[] pictureUris = extras.getStringArray(EventPermalinkController.EXTRA_USER_PICTURE_URIS);
    String[] types = extras.getStringArray(EventPermalinkController.EXTRA_USER_TYPES);
    ImmutableList.Builder<EventUser> users = ImmutableList.builder();
    for (int i = 0; i < ids.length; i++) {
      String type = at(types, i);
      users.add(new EventUser$Builder()
          .setId(ids[i])
          .setName(at(names, i))
          .setProfilePictureUri(at(pictureUris, i))
          .setType(EventUser$EventUserType.PAGE.name().equals(type)
              ? EventUser$EventUserType.PAGE
              : EventUser$EventUserType.USER)
          .build());
    }
    return users.build();
  }

  @Nullable
  private static String at(@Nullable String[] values, int index) {
    return values != null && index < values.length ? values[index] : null;
  }
}
