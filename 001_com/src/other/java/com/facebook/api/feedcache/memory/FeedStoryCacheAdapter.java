/*
 * Creates cache visitors that rewrite GraphQL models held in a cache. Each factory method captures
 * its arguments in an anonymous visitor whose visit() walks the given data with a
 * RecursiveModelTransformer. Story visitors share one matching rule in StoryVisitor: a story goes
 * to applyToStory only when its cache id, id or legacy API story id equals the target id, and
 * every other story is returned unchanged. The place-and-node visitor instead chains two
 * transformers that set the unideal flag on places and nodes with a given id. Each visitor reports
 * its single target id through getCacheIds(), and edits go through FeedStoryMutator or the model
 * builders, with the injected Clock stamping a new fetch time in several of them.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.graphql.executor.cache.GraphQLCachingVisitor;
import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.facebook.graphql.model.GraphQLPlace;
import com.facebook.graphql.model.GraphQLPlace$Builder;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

// Builds cache visitors that apply story mutations to the cached GraphQL models.
public class FeedStoryCacheAdapter {
  /**
   * Performs the story edits that need more than one builder setter; used by the replacement,
   * message, chaining, story set, action link and app collection visitors.
   */
  final FeedStoryMutator mutator;
  /**
   * Source of the fetch time written by the visibility, negative feedback and privacy visitors.
   */
  final Clock clock;

  /**
   * Each call builds a new adapter from the injector, and getInstance adds no caching, so every
   * caller gets a distinct instance.
   */
  private static FeedStoryCacheAdapter create(InjectorLike injector) {
    return new FeedStoryCacheAdapter(FeedStoryMutator.getInstance(injector), SystemClockMethodAutoProvider.getInstance(injector));
  }

  public static FeedStoryCacheAdapter getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public FeedStoryCacheAdapter(FeedStoryMutator mutator, Clock clock) {
    this.mutator = mutator;
    this.clock = clock;
  }

  /**
   * Matched stories are rebuilt with the new visibility and feed position, and with a fetch time
   * from clock.now() read when the visitor runs, not when it is created.
   */
  StoryVisitor withVisibility(final String storyId, final HideableUnit$StoryVisibility storyVisibility, final int feedPosition) {
    return new StoryVisitor(storyId) {
      @Override
      public GraphQLStory applyToStory(GraphQLStory probablyMine) {
        return GraphQLStory$Builder.from(probablyMine)
            .setVisibility(storyVisibility)
            .setFeedPosition(feedPosition)
            .setFetchTimeMs(clock.now())
            .build();
      }
    };
  }

  /**
   * A null id yields no visitor at all, because the StoryVisitor constructor rejects a null id;
   * callers therefore receive null. Otherwise the matched story gets the action and a fresh fetch
   * time.
   */
  StoryVisitor withNegativeFeedback(final String noReason, final GraphQLNegativeFeedbackAction negativeFeedback) {
    return noReason == null ? null : new StoryVisitor(noReason) {
      @Override
      public GraphQLStory applyToStory(GraphQLStory probablyNotMe) {
        return GraphQLStory$Builder.from(probablyNotMe)
          .setNegativeFeedbackAction(negativeFeedback)
          .setFetchTimeMs(clock.now())
          .build();
      }
    };
  }

  /**
   * Rebuilds a matched story with the given privacy scope and a fetch time read from the clock at
   * visit time.
   */
  StoryVisitor withPrivacyScope(final String storyId, final GraphQLPrivacyScope privacyScope) {
    return new StoryVisitor(storyId) {
      @Override
      public GraphQLStory applyToStory(GraphQLStory possiblyMine) {
        return GraphQLStory$Builder.from(possiblyMine)
            .setPrivacyScope(privacyScope)
            .setFetchTimeMs(clock.now())
            .build();
        }
      };
  }

  /**
   * The replacement is merged through FeedStoryMutator.replaceStory, and only the story from its
   * result is kept.
   */
  StoryVisitor withReplacementStory(final String storyId, final GraphQLStory replacementStory) {
    return new StoryVisitor(storyId) {
      @Override
      protected GraphQLStory applyToStory(GraphQLStory oldStory) {
        return mutator.replaceStory(oldStory, replacementStory).getStory();
      }
    };
  }

  /**
   * Both arguments are checked when the visitor is created, so a null message fails here and not
   * during a later cache walk; the false flag goes to updateMessage as given.
   */
  StoryVisitor withTextEntities(final String storyId, final GraphQLTextWithEntities timelineStoryMessage) {
    Preconditions.checkNotNull(timelineStoryMessage);
    Preconditions.checkNotNull(storyId);
    return new StoryVisitor(storyId) {
      @Override
      public GraphQLStory applyToStory(GraphQLStory probablyMyStory) {
        return mutator.updateMessage(probablyMyStory, timelineStoryMessage, false).getStory();
      }
    };
  }

  /**
   * Unlike the story visitors, this one matches places and nodes whose id equals nodeId and sets
   * their unideal flag; its cache id set still holds only nodeId.
   */
  CacheVisitor withPlaceAndNodeReplacement(final String nodeId, final boolean unideal) {
    return new GraphQLCachingVisitor() {
      // The place and node transformers are built once per visitor and reused by every visit call.
      final RecursiveModelTransformer<GraphQLPlace> placeTransformer = new RecursiveModelTransformer<GraphQLPlace>(GraphQLPlace.class, new RecursiveModelTransformer.Transform<GraphQLPlace>() {
        public Object apply(Object input) {
          return transformPlace((GraphQLPlace) input);
        }

        @Nullable
        public GraphQLPlace transformPlace(@Nullable GraphQLPlace maybePlace) {
          // A null or non-matching place passes through as the same object; only a match is copied
          // through the builder.
          if (maybePlace != null && nodeId.equals(maybePlace.id)) {
            return GraphQLPlace$Builder.from(maybePlace)
                .setUnideal(unideal)
                .build();
          }
          return maybePlace;
        }

        // equals always returns false, so this transform compares unequal to any object, itself
        // included.
        @Override
        public boolean equals(@Nullable Object maybe) {
          return false;
        }
      });

      final RecursiveModelTransformer<GraphQLNode> nodeTransformer = new RecursiveModelTransformer<GraphQLNode>(GraphQLNode.class, new RecursiveModelTransformer.Transform<GraphQLNode>() {
        public Object apply(Object input) {
          return transformNode((GraphQLNode) input);
        }

        @Nullable
        public GraphQLNode transformNode(@Nullable GraphQLNode maybeNode) {
          if (maybeNode != null && nodeId.equals(maybeNode.id)) {
            GraphQLNode$Builder builder = GraphQLNode$Builder.from(maybeNode);
            builder.setUnideal(unideal);
            return builder.build();
          }
          return maybeNode;
        }

        // Same always-false equals as the place transform.
        @Override
        public boolean equals(@Nullable Object maybeOther) { return false; }
      });

      @Override
      public <T> T visit(T data) {
        // Nodes are rewritten first and the place transformer then runs over that result, so one
        // visit covers both model types.
        return (T) placeTransformer.transform(nodeTransformer.transform(data));
      }

      @Override
      public Set<String> getCacheIds() {
        return ImmutableSet.of(nodeId);
      }
    };
  }

  /**
   * The chained unit may be null and is handed to setChainedUnit as is; the view state is then set
   * directly on the returned story object rather than through a builder.
   */
  StoryVisitor withChainingUnitState(final String storyId, @Nullable final FeedUnit nullableUnit, final GraphQLStory$ChainingSectionViewState chainingSectionViewState) {
    return new StoryVisitor(storyId) {
      @Override
      public GraphQLStory applyToStory(GraphQLStory story) {
        GraphQLStory ret = mutator.setChainedUnit(story, nullableUnit);
        ret.setChainingSectionViewState(chainingSectionViewState);
        return ret;
      }
    };
  }

  /**
   * The argument is a section node id but is matched like any story id, against cache id, id and
   * legacy API story id. The matched story is changed in place and returned; a fetch time of 1000
   * becomes 1001.
   */
  StoryVisitor withChainingViewState(String nextSectionNodeId, final GraphQLStory$ChainingSectionViewState chainingSectionViewState) {
    return new StoryVisitor(nextSectionNodeId) {
      @Override
      public GraphQLStory applyToStory(GraphQLStory story) {
        story.setChainingSectionViewState(chainingSectionViewState);
        // Bump the fetch time so the story counts as changed.
        story.setFetchTimeMs(story.getFetchTimeMs() + 1);
        return story;
      }
    };
  }

  /**
   * Delegates wholly to FeedStoryMutator.setStorySet; the story it returns replaces the matched
   * one.
   */
  StoryVisitor withStorySet(String storyId, final GraphQLStorySet storySet) {
    return new StoryVisitor(storyId) {
      @Override
      public GraphQLStory applyToStory(GraphQLStory story) {
        return mutator.setStorySet(story, storySet);
      }
    };
  }

  StoryVisitor withPageActionLink(String fetchedId, final boolean pageHasCroutons) {
    return new StoryVisitor(fetchedId) {
      @Override
      public GraphQLStory applyToStory(GraphQLStory story) {
        GraphQLStoryActionLink actionLink = story.getStoryActionLink();
        // The mutator runs only when the page's croutons flag differs from pageHasCroutons; when
        // they agree the story comes back unchanged. The story's existing action link is what gets
        // passed on.
        if (actionLink.page.hasCroutons() != pageHasCroutons) {
          return mutator.updateActionLink(story, actionLink).getStory();
        }
        return story;
      }
    };
  }

  /**
   * App id, app name and collection action go straight to the mutator, whose returned story
   * replaces the match.
   */
  StoryVisitor withTimelineAppCollection(String id, final String appId, final String appName, final UpdateTimelineAppCollectionParams.Action action) {
    return new StoryVisitor(id) {
      @Override
      public GraphQLStory applyToStory(GraphQLStory story) {
        return mutator.updateTimelineAppCollection(story, appId, appName, action);
      }
    };
  }

  /**
   * Base of the story visitors: it is both the cache visitor and the transform that its own
   * RecursiveModelTransformer calls back into for each GraphQLStory it reaches.
   */
  abstract static class StoryVisitor extends GraphQLCachingVisitor implements RecursiveModelTransformer.Transform<GraphQLStory> {
    final RecursiveModelTransformer<GraphQLStory> storyTransformer;
    final String storyId;

    /**
     * Callback from storyTransformer; every GraphQLStory reached by the walk comes through here
     * and is filtered by id.
     */
    @Override
    public Object apply(Object input) {
      return applyToMatchingStory((GraphQLStory) input);
    }

    public StoryVisitor(String storyId) {
      Preconditions.checkNotNull(storyId);
      // Passing this makes the visitor its own transform, so the walk started in visit calls back
      // into apply.
      storyTransformer = new RecursiveModelTransformer<GraphQLStory>(GraphQLStory.class, this);
      this.storyId = storyId;
    }

    /**
     * Null input gives null; a story with no matching id is returned as the same object, so only
     * the target story is replaced in the walk.
     */
    public final GraphQLStory applyToMatchingStory(@Nullable GraphQLStory maybeStory) {
      if (maybeStory == null) {
        return null;
      }

      // Any one of the three ids may match; a visitor built with a legacy API story id still finds
      // a story whose cache id is different.
      if (storyId.equals(maybeStory.getCacheId())
          || storyId.equals(maybeStory.getId())
          || storyId.equals(maybeStory.getLegacyApiStoryId())) {
        return applyToStory(maybeStory);
      }

      return maybeStory;
    }

    /**
     * The unchecked cast assumes the transformer returns data of the same type it was given.
     */
    @Override
    public <T> T visit(T data) {
      return (T) storyTransformer.transform(data);
    }

    @Override
    public Set<String> getCacheIds() {
      return ImmutableSet.of(storyId);
    }

    /**
     * @param story must be a non-null GraphQLStory with the same ID as the storyId for our visitor
     * @return the modified story to be replaced in the link traversal.
     */
    protected abstract GraphQLStory applyToStory(GraphQLStory story);
  }
}
