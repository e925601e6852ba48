/*
 * Builds the header row of a live-conversations story: the actor's profile picture, name with a
 * relative creation time, and bio text as a subtitle. The row type creates the header view, and
 * getBinder creates one binder per story. The binder's prepare builds a click listener that opens
 * the actor's profile. bind copies story fields into the view and attaches that listener, and
 * unbind detaches it. isNeeded follows the keyword search flag. Instances are cached per context
 * by getInstance, using the same scope-key scheme as the group part.
 */
package com.facebook.search.liveconversations.rows.sections;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.liveconversations.rows.sections.ui.LiveConversationsFeedHeaderView;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;

import javax.inject.Inject;

/**
 * Header used in LiveConversation stories containing the Header view.
 */
@ContextScoped
public class LiveConversationsHeaderPartDefinition 
    implements SinglePartDefinition<GraphQLStory, LiveConversationsFeedHeaderView> {

  /**
   * A single shared row type, so every header row reuses the same view type. Each view is created
   * with its parent's context.
   */
  public static final FeedRowType VIEW_TYPE = new FeedRowType() {
    @Override
    public final View createView(ViewGroup group) {
      return new LiveConversationsFeedHeaderView(group.getContext());
    }
  };

  /**
   * These three fields are package-private so that the nested binder can reach them through its
   * definition reference.
   */
  final Context context;
  final DefaultTimeFormatUtil timeFormatUtil;
  final FbUriIntentHandler uriIntentHandler;
  private final KeywordSearchConfig searchConfig;

  /**
   * Each story gets a fresh binder holding the story and this definition, so per-row state such as
   * the listener is never shared between rows.
   */
  @Override
  public final Binder<LiveConversationsFeedHeaderView> getBinder(GraphQLStory story) {
    return new LiveConversationsHeaderBinder(this, story);
  }
  
  @Override
  public final FeedRowType getRowType() {
    return VIEW_TYPE;
  }

  private boolean isEnabled() {
    return searchConfig.isLiveConversationsEnabled();
  }

  @Override
  public final boolean isNeeded(GraphQLStory model) {
    return isEnabled();
  }

  /**
   * Same per-context caching as the group part: the key doubles as the property-bag key and as the
   * lock, and instance is the fallback when the context has no bag.
   */
  private static volatile Object scopeKey;
  private static LiveConversationsHeaderPartDefinition instance;

  private static LiveConversationsHeaderPartDefinition createInstance(InjectorLike injector) {
    return new LiveConversationsHeaderPartDefinition(
        injector.getInstance(Context.class),
        DefaultTimeFormatUtil.getInstance(injector),
        FbUriIntentHandler.getInstance(injector),
        KeywordSearchConfigMethodAutoProvider.getInstance(injector));
  }

  public static LiveConversationsHeaderPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (LiveConversationsHeaderPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    final byte scopeSetSize = scopeSet.enterScope((byte) 8);
    LiveConversationsHeaderPartDefinition definition;

    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();

      // Without a current context the instance could not be scoped, so provisioning stops here.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);

      // Lookup and store happen under one lock, so a context never ends up with two header
      // definitions.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          definition = (LiveConversationsHeaderPartDefinition) propertyBag.getProperty(scopeKey);
        } else {
          definition = instance;
        }

        if (definition == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(context, injectorThreadStack);

          try {
            definition = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }

          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(scopeSetSize);
    }

    return definition;
  }

  @Inject
  public LiveConversationsHeaderPartDefinition(
      Context context,
      DefaultTimeFormatUtil timeFormatUtil,
      FbUriIntentHandler uriIntentHandler,
      KeywordSearchConfig searchConfig) {
    this.context = context;
    this.timeFormatUtil = timeFormatUtil;
    this.uriIntentHandler = uriIntentHandler;
    this.searchConfig = searchConfig;
  }

  /**
   * The expected call order is prepare, then bind, then unbind. bind attaches whatever prepare
   * stored, so binding before prepare would attach a null listener.
   */
  static class LiveConversationsHeaderBinder
      extends BaseBinder<LiveConversationsFeedHeaderView> {
    final GraphQLStory story;
    private View.OnClickListener userProfileListener;
    final LiveConversationsHeaderPartDefinition definition;

    public LiveConversationsHeaderBinder(LiveConversationsHeaderPartDefinition definition, GraphQLStory story) {
      this.definition = definition;
      this.story = story;
    }

    @Override
    public final void unbind(LiveConversationsFeedHeaderView view) {
      unbindView(view);
    }

    @Override
    public final void bind(LiveConversationsFeedHeaderView view) {
      bindView(view);
    }

    @Override
    public final void prepare(BinderContext binderContext) {
      // The story and its primary actor are checked again when the click happens. If either is
      // missing, the click does nothing.
      userProfileListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if ((story != null) && (story.getPrimaryActor() != null)) {
            // The profile URI is made by formatting the actor's id into the FBLinks profile
            // pattern with a locale-safe formatter.
            String uri = StringLocaleUtil.format(
                FBLinks.PROFILE_FORMAT, story.getPrimaryActor().getId());

            // The URI is opened with the definition's injected context, not with the clicked
            // view's context.
            definition.uriIntentHandler.open(definition.context, uri);
          }
        }
      };
    }

    private void bindView(LiveConversationsFeedHeaderView view) {
      // The primary actor may be null. Each field below then falls back to null instead of
      // failing.
      GraphQLActor primaryActor = story.getPrimaryActor();

      view.setActorImageUrl(primaryActor == null 
          ? null : Uri.parse(primaryActor.getProfileImageUri()));

      // A creation time of zero counts as missing and leaves the badge empty. Any other value is
      // multiplied by 1000 before formatting, treating it as seconds; for example, 1500 becomes
      // 1,500,000 milliseconds.
      String creationTime = 
          story.getCreationTime() == 0 ? null : 
            definition.timeFormatUtil.formatTime(
                TimeFormatUtil.TimeFormatStyle.EXACT_STREAM_RELATIVE_STYLE, 
                story.getCreationTime() * 1000);
      view.setTitleAndCreationTime(
          primaryActor == null ? null : primaryActor.getSafeName(),
          creationTime);
      // The subtitle is set only when both the actor and its bio exist, and is cleared otherwise,
      // so a recycled view keeps no stale bio.
      view.setSubtitle(primaryActor != null && primaryActor.getBioText() != null
          ? primaryActor.getBioText().getText() : null);
      view.setUserProfileListener(userProfileListener);

    }

    /**
     * Clearing the listener drops the view's reference to it. That listener holds this binder, its
     * story and the definition.
     */
    private static void unbindView(LiveConversationsFeedHeaderView view) {
      // Remove references
      view.setUserProfileListener(null);
    }
  }
}
