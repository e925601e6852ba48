/*
 * Abstract fragment that links a tokenized autocomplete input to a list of typeahead results.
 * Subclasses supply the layout, matcher, row factory, item-click listener, text watcher and token
 * handling. Dependencies are injected in onFragmentCreate, before onCreateView inflates the layout
 * and sets up first the list and then the input. Scrolling the list or touching the padding hides
 * the keyboard. showInput and hideInput switch the root's visibility and call the matching hooks.
 * onDestroyView detaches the list listeners and drops the view references.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.userinteraction.DefaultUserInteractionController;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ImmutableSectionedListSection;
import com.facebook.widget.tokenizedtypeahead.TokenPickerTokenUtil;
import com.facebook.widget.tokenizedtypeahead.TokenSpan;
import com.facebook.widget.tokenizedtypeahead.TokenizedAutoCompleteTextView;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.BaseTokenMatcher;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/**
 * Base class for fragments that edit privacy using a tokenized typeahead input.
 */
public abstract class PrivacyTypeaheadFragmentBase extends FbFragment {
  protected BetterListView listView;
  protected TokenizedAutoCompleteTextView autocompleteInput;
  protected View rootView;
  protected View paddingView;

  protected List<BaseToken> pickedTokens = Lists.newArrayList();

  protected InputMethodManager inputMethodManager;
  protected UserInteractionController interactionController;
  protected TypeaheadAdapter adapter;
  protected TokenPickerTokenUtil tokenUtil;
  protected FbErrorReporter errorReporter;

  protected TextWatcher textWatcher;

  protected abstract int getLayoutResId();
  protected abstract void onTokenSelected(BaseToken token, TokenizedAutoCompleteTextView autocompleteInput);
  protected abstract AdapterView.OnItemClickListener getItemClickListener();
  protected abstract BaseTokenMatcher getTokenMatcher();
  protected abstract TypeaheadAdapter.ViewFactory getViewFactory();
  protected abstract TextWatcher createTextWatcher();

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Must run before onCreateView, which needs the adapter, and before any listener reads
    // inputMethodManager or interactionController.
    injectComponent(PrivacyTypeaheadFragmentBase.class, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(getLayoutResId(), null);

    // onDestroyView nulls the adapter, so a view created again gets a fresh one from the injector.
    if (adapter == null) {
      adapter = TypeaheadAdapter.newInstance(FbInjector.get(getContext()));
    }

    setupListView(rootView);
    setupAutocompleteInput(rootView);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    // The listeners are removed before the references are dropped, because both of them call back
    // into this fragment.
    listView.setOnScrollListener(null);
    listView.setOnItemClickListener(null);

    autocompleteInput = null;
    listView = null;
    adapter = null;
    super.onDestroyView();
  }

  protected void onInputShown() {}
  protected void onInputHidden() {}

  protected void showInput() {
    // Only acts when isResumed() holds and the root is not already visible, so repeated calls do not
    // refire onInputShown.
    if (isResumed() && (rootView.getVisibility() != View.VISIBLE)) {
      rootView.setVisibility(View.VISIBLE);
      autocompleteInput.requestFocus();
      onInputShown();

      // On small screens the keyboard is hidden again right after the input takes focus.
      if (isSmallScreen()) {
        hideKeyboard();
      }
    }
  }

  protected void hideInput() {
    // Unlike showInput, this method does not check isResumed; the visibility check alone stops
    // onInputHidden from firing twice.
    if (rootView.getVisibility() != View.GONE) {
      rootView.setVisibility(View.GONE);
      onInputHidden();
    }
  }

  protected boolean isSmallScreen() {
    return screenSizeUtil.isSmallScreen();
  }

  private void setupListView(View view) {
    // The adapter gets its matcher and row factory before it is attached to the list, and starts
    // with two empty sections.
    adapter.init(getTokenMatcher(), getViewFactory());
    adapter.setSections(ImmutableList.of(
        new ImmutableSectionedListSection(),
        new ImmutableSectionedListSection()));

    listView = (BetterListView) view.findViewById(R.id.list_view);
    listView.setAdapter(adapter);
    listView.setOnScrollListener(scrollListener);
    listView.setOnItemClickListener(getItemClickListener());

    paddingView = view.findViewById(R.id.padding);
    paddingView.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        // Returning true consumes the touch, so taps on the padding do not reach the views beneath
        // it.
        return true;
      }
    });
  }

  /**
   * Returns the tokens in the order of the spans the input reports, or an empty list when none are
   * picked.
   */
  protected List<BaseToken> getPickedTokens(TokenizedAutoCompleteTextView autocompleteInput) {
    TokenSpan[] tokenSpans = autocompleteInput.getPickedTokenSpans();
    List<BaseToken> currentFilterTokens = Lists.newArrayList();
    for (TokenSpan span : tokenSpans) {
      currentFilterTokens.add(span.getToken());
    }
    return currentFilterTokens;
  }

  private void hideKeyboard() {
    inputMethodManager.hideSoftInputFromWindow(autocompleteInput.getWindowToken(), 0);
  }

  private void setupAutocompleteInput(View view) {
    textWatcher = createTextWatcher();
    autocompleteInput = (TokenizedAutoCompleteTextView) view.findViewById(
        R.id.audience_picker_autocomplete_input);
    autocompleteInput.addTextChangedListener(textWatcher);
    // There is no dropdown because the suggestions are shown in listView through the adapter.
    autocompleteInput.setDropdownMode(TokenizedAutoCompleteTextView.DropdownMode.NO_DROPDOWN);
    autocompleteInput.setTextMode(TokenizedAutoCompleteTextView.TextMode.PLAIN_TEXT);
    autocompleteInput.setTokenTextColor(getResources().getColor(R.color.fbui_accent_blue));
    autocompleteInput.setLongClickable(false);
    autocompleteInput.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Backspace on an empty input removes the last picked token
        if (keyCode == KeyEvent.KEYCODE_DEL
            && event.getAction() == KeyEvent.ACTION_DOWN) {
          List<BaseToken> currentFilterTokens = getPickedTokens(autocompleteInput);
          // Tokens are removed only when no text is typed; with text present the key falls through
          // and deletes a character as usual.
          if (autocompleteInput.length() == 0 && currentFilterTokens.size() > 0) {
            // When the last remaining token is removed, the text is cleared and the cursor is put
            // back at the end, which is position 0.
            if (currentFilterTokens.size() == 1) {
              autocompleteInput.setText("");
              autocompleteInput.setSelection(autocompleteInput.length());
            }
            // Removes the newest token; for example, with tokens A and B and empty text, backspace
            // removes B.
            autocompleteInput.minusTokenWithValue(
                currentFilterTokens.get(currentFilterTokens.size() - 1));
            // The event is consumed only on key down, so a single press removes only one token.
            return true;
          }
        }
        return false;
      }
    });
  }

  /**
   * Called only from injectWithContext; it must set screenSizeUtil before isSmallScreen is used.
   */
  @Inject
  final public void injectDependencies(
      InputMethodManager inputMethodManager,
      UserInteractionController interactionController,
      TypeaheadAdapter adapter,
      TokenPickerTokenUtil tokenUtil,
      ComposerScreenSizeUtil screenSizeUtil,
      FbErrorReporter errorReporter) {
    this.inputMethodManager = inputMethodManager;
    this.interactionController = interactionController;
    this.adapter = adapter;
    this.tokenUtil = tokenUtil;
    this.screenSizeUtil = screenSizeUtil;
    this.errorReporter = errorReporter;
  }

  private static <T extends InjectableComponentWithContext> void injectComponent(Class<T> componentClass, T component) {
    // Uses the fragment's own context to find the injector.
    injectWithContext(componentClass, component, component.getContext());
  }

  /**
   * Casts the component to this class whatever componentClass is, and builds each dependency from
   * the context's injector.
   */
  private static void injectWithContext(Class componentClass, Object component, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PrivacyTypeaheadFragmentBase) component).injectDependencies(
        InputMethodManagerMethodAutoProvider.getInputMethodManager(injector),
        (UserInteractionController) DefaultUserInteractionController.getInstance(injector),
        TypeaheadAdapter.newInstance(injector),
        TokenPickerTokenUtil.getInstance(injector),
        ComposerScreenSizeUtil.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * Assigned in injectDependencies and read by isSmallScreen.
   */
  protected ComposerScreenSizeUtil screenSizeUtil;

  /**
   * Scroll listener attached to the BetterListView.
   * Notifies the interaction controller and hides the keyboard while scrolling.
   */
  protected final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Flings and touch scrolls both start an interaction and hide the keyboard; reaching idle
        // ends the interaction.
        switch (scrollState) {
          case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
          case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            interactionController.onInteractionStarted(getView());
            hideKeyboard();
            break;
          case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            interactionController.onInteractionEnded(getView());
            break;
        }
      }

      @Override
      public void onScroll(
          AbsListView view,
          int firstVisibleItem,
          int visibleItemCount,
          int totalItemCount) {
        // Nothing to do.
      }
  };
}
