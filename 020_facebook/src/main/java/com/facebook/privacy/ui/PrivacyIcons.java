/*
 * Maps privacy option types to drawable resource ids for three display sizes: token, list and
 * composer footer. Three static immutable maps hold the ids, and each has the same fourteen types
 * as keys. getIconForImage derives a type from an image's name, getIconForType picks the map for
 * the size, and lookupIcon falls back to the custom icon for any type not in that map. A single
 * shared instance is created lazily through getInstance inside the injector's singleton scope.
 */
package com.facebook.privacy.ui;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLPrivacyOptionType;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrivacyIcons
{
  /**
   * Created on the first getInstance call that has an injector; read and written only under the
   * class lock.
   */
  private static PrivacyIcons instance;

  /**
   * Every map must keep a CUSTOM entry: lookupIcon falls back to it, and a null there would make
   * the unboxing to int throw a NullPointerException.
   */
  @VisibleForTesting
  static final Map<GraphQLPrivacyOptionType, Integer> tokenIcons;
  @VisibleForTesting
  static final Map<GraphQLPrivacyOptionType, Integer> listIcons;
  @VisibleForTesting
  static final Map<GraphQLPrivacyOptionType, Integer> footerIcons;

  static
  {
    // ImmutableMap's builder throws IllegalArgumentException at build time on a repeated key, so
    // each type may appear only once per map.
    tokenIcons = ImmutableMap.<GraphQLPrivacyOptionType, Integer>builder()
        .put(GraphQLPrivacyOptionType.EVERYONE, Integer.valueOf(R.drawable.audience_public_blue))
        .put(GraphQLPrivacyOptionType.FRIENDS, Integer.valueOf(R.drawable.audience_friends_blue))
        .put(GraphQLPrivacyOptionType.FRIENDS_EXCEPT_ACQUAINTANCES, Integer.valueOf(R.drawable.audience_friendsexcept_blue))
        .put(GraphQLPrivacyOptionType.ONLY_ME, Integer.valueOf(R.drawable.audience_onlyme_blue))
        .put(GraphQLPrivacyOptionType.FACEBOOK, Integer.valueOf(R.drawable.audience_facebook_blue))
        .put(GraphQLPrivacyOptionType.GENERIC_LIST, Integer.valueOf(R.drawable.audience_friendlist_blue))
        .put(GraphQLPrivacyOptionType.CUSTOM, Integer.valueOf(R.drawable.audience_custom_blue))
        .put(GraphQLPrivacyOptionType.FRIENDS_OF_FRIENDS, Integer.valueOf(R.drawable.audience_friendsoffriends_blue))
        .put(GraphQLPrivacyOptionType.CLOSE_FRIENDS, Integer.valueOf(R.drawable.audience_closefriends_blue))
        .put(GraphQLPrivacyOptionType.ACQUAINTANCES, Integer.valueOf(R.drawable.audience_acquaintances_blue))
        .put(GraphQLPrivacyOptionType.FAMILY_LIST, Integer.valueOf(R.drawable.audience_family_blue))
        .put(GraphQLPrivacyOptionType.LOCATION_LIST, Integer.valueOf(R.drawable.audience_location_blue))
        .put(GraphQLPrivacyOptionType.SCHOOL_LIST, Integer.valueOf(R.drawable.audience_school_blue))
        .put(GraphQLPrivacyOptionType.WORK_LIST, Integer.valueOf(R.drawable.audience_work_blue))
        .build();
    listIcons = new ImmutableMap.Builder()
        .put(GraphQLPrivacyOptionType.EVERYONE, Integer.valueOf(R.drawable.audience_everyone))
        .put(GraphQLPrivacyOptionType.FRIENDS, Integer.valueOf(R.drawable.audience_friends))
        .put(GraphQLPrivacyOptionType.FRIENDS_EXCEPT_ACQUAINTANCES, Integer.valueOf(R.drawable.audience_friends_except_acquaintances))
        .put(GraphQLPrivacyOptionType.ONLY_ME, Integer.valueOf(R.drawable.audience_only_me))
        .put(GraphQLPrivacyOptionType.FACEBOOK, Integer.valueOf(R.drawable.audience_facebook))
        .put(GraphQLPrivacyOptionType.GENERIC_LIST, Integer.valueOf(R.drawable.audience_lists))
        .put(GraphQLPrivacyOptionType.CUSTOM, Integer.valueOf(R.drawable.audience_custom))
        .put(GraphQLPrivacyOptionType.FRIENDS_OF_FRIENDS, Integer.valueOf(R.drawable.audience_fofs))
        .put(GraphQLPrivacyOptionType.CLOSE_FRIENDS, Integer.valueOf(R.drawable.audience_close_friends))
        .put(GraphQLPrivacyOptionType.ACQUAINTANCES, Integer.valueOf(R.drawable.audience_acquaintances))
        .put(GraphQLPrivacyOptionType.FAMILY_LIST, Integer.valueOf(R.drawable.audience_family_list))
        .put(GraphQLPrivacyOptionType.LOCATION_LIST, Integer.valueOf(R.drawable.audience_location_list))
        .put(GraphQLPrivacyOptionType.SCHOOL_LIST, Integer.valueOf(R.drawable.audience_school_list))
        .put(GraphQLPrivacyOptionType.WORK_LIST, Integer.valueOf(R.drawable.audience_work_list))
        .build();
    footerIcons = new ImmutableMap.Builder()
        .put(GraphQLPrivacyOptionType.EVERYONE, Integer.valueOf(R.drawable.audience_everyone_footer))
        .put(GraphQLPrivacyOptionType.FRIENDS, Integer.valueOf(R.drawable.audience_friends_footer))
        .put(GraphQLPrivacyOptionType.FRIENDS_EXCEPT_ACQUAINTANCES, Integer.valueOf(R.drawable.audience_friends_except_acquaintances_footer))
        .put(GraphQLPrivacyOptionType.ONLY_ME, Integer.valueOf(R.drawable.audience_only_me_footer))
        .put(GraphQLPrivacyOptionType.FACEBOOK, Integer.valueOf(R.drawable.audience_facebook_footer))
        .put(GraphQLPrivacyOptionType.GENERIC_LIST, Integer.valueOf(R.drawable.audience_lists_footer))
        .put(GraphQLPrivacyOptionType.CUSTOM, Integer.valueOf(R.drawable.audience_custom_footer))
        .put(GraphQLPrivacyOptionType.FRIENDS_OF_FRIENDS, Integer.valueOf(R.drawable.audience_fofs_footer))
        .put(GraphQLPrivacyOptionType.CLOSE_FRIENDS, Integer.valueOf(R.drawable.audience_close_friends_footer))
        .put(GraphQLPrivacyOptionType.ACQUAINTANCES, Integer.valueOf(R.drawable.audience_acquaintances_footer))
        .put(GraphQLPrivacyOptionType.FAMILY_LIST, Integer.valueOf(R.drawable.audience_family_footer))
        .put(GraphQLPrivacyOptionType.LOCATION_LIST, Integer.valueOf(R.drawable.audience_location_footer))
        .put(GraphQLPrivacyOptionType.SCHOOL_LIST, Integer.valueOf(R.drawable.audience_school_footer))
        .put(GraphQLPrivacyOptionType.WORK_LIST, Integer.valueOf(R.drawable.audience_work_footer))
        .build();
  }

  @Inject
  public PrivacyIcons()
  {
  }

  private static PrivacyIcons createInstance(InjectorLike injector)
  {
    return new PrivacyIcons();
  }

  /**
   * With no instance yet and a null injector, this returns null. If creation throws, both finally
   * blocks still restore the scope state, instance stays null, and the next call tries again.
   */
  public static PrivacyIcons getInstance(@Nullable InjectorLike injector)
  {
    synchronized (PrivacyIcons.class)
    {
      if ((instance == null) && (injector != null))
      {
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope state is saved here and restored in the outer finally, whatever
        // happens inside.
        byte savedState = scopeSet.getScope();
        try
        {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // Creation runs inside the singleton scope so the new object is built as a singleton;
          // the returned stack is needed to leave that scope again.
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try
          {
            instance = createInstance(injector.getInjector());
          }
          finally
          {
            singletonScope.exitScope(threadStack);
          }
        }
        finally
        {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }

  /**
   * Any type missing from the map resolves to that map's CUSTOM id. For example, a type outside
   * the fourteen keys, looked up in the token map, yields R.drawable.audience_custom_blue.
   */
  private int lookupIcon(Map<GraphQLPrivacyOptionType, Integer> icons, GraphQLPrivacyOptionType type)
  {
    Integer icon = icons.get(type);
    // Unknown types fall back to the custom icon
    return icon == null ? icons.get(GraphQLPrivacyOptionType.CUSTOM) : icon;
  }

  /**
   * A null image or an image without a name is treated as CUSTOM. For example, a null image at
   * LIST size yields R.drawable.audience_custom.
   */
  public int getIconForImage(GraphQLImage image, PrivacyIcons$Size size)
  {
    GraphQLPrivacyOptionType type = GraphQLPrivacyOptionType.CUSTOM;
    if ((image != null) && (image.getName() != null))
      type = typeFromIconName(image.getName());
    return getIconForType(type, size);
  }

  /**
   * A null size makes the enum switch throw a NullPointerException; any size constant without a
   * case reaches the default branch and throws UnsupportedOperationException.
   */
  public int getIconForType(GraphQLPrivacyOptionType type, PrivacyIcons$Size size)
  {
    int icon;
    switch (size)
    {
    case TOKEN:
      icon = lookupIcon(tokenIcons, type);
      break;
    case LIST:
      icon = lookupIcon(listIcons, type);
      break;
    case COMPOSER_FOOTER:
      icon = lookupIcon(footerIcons, type);
      break;
    default:
      throw new UnsupportedOperationException();
    }
    return icon;
  }

  /**
   * Whatever type this returns passes through lookupIcon, so a type without an entry still gets
   * the custom icon.
   */
  private GraphQLPrivacyOptionType typeFromIconName(String iconName)
  {
    return GraphQLPrivacyOptionType.fromIconName(iconName);
  }
}
