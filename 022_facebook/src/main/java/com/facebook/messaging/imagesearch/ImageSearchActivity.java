/*
 * Runs a paged image search screen: a query from the text box or the search button goes to
 * ImageSearchManager, whose callbacks (set in onStart, cleared in onStop) deliver a result that
 * fills the grid and the pager, or an error message. Tapping a grid cell asks the manager to
 * download that image's media URL. The downloaded file comes back through the same callbacks and
 * is returned to the caller as the result Uri before the activity finishes. Dependencies are
 * injected before creation, a charges warning dialog must be confirmed once, and that choice and
 * the last result survive state saves.
 */
package com.facebook.messaging.imagesearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.binaryresource.FileBinaryResource;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.FbInjector;
import com.facebook.widget.listview.EmptyListViewItem;
import com.facebook.widget.titlebar.FbActionBarUtil;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.zero.ui.FbZeroDialogController;

import javax.inject.Inject;

public class ImageSearchActivity extends FbFragmentActivity implements AnalyticsActivity {
    private static final String TAG = ImageSearchActivity.class.getSimpleName();
    private AnalyticsTagger analyticsTagger;
    private ImageSearchManager imageSearchManager;
    InputMethodManager inputMethodManager;
    private ImageSearchListAdapter listAdapter;
    EditText queryInput;
    private GridView resultGrid;
    private Button searchButton;
    private FbZeroDialogController zeroDialogController;
    /**
     * Last result shown, null until the first result arrives; it supplies the query and page to
     * navigatePage and is saved and restored with the instance state.
     */
    private ImageSearchResult searchResult = null;
    private RelativeLayout pageRangeContainer;
    private TextView pageRangeText;
    private TextView prevPageButton;
    private TextView nextPageButton;
    private EmptyListViewItem emptyItem;

    /**
     * Taken from FbActionBarUtil at injection; it chooses between the action bar overrider and the
     * plain title bar setup.
     */
    private boolean actionBarEnabled;

    private ActionBarActivityOverrider actionBarOverrider;
    /**
     * True once the user confirms the charges dialog; while false, onActivityCreate shows the
     * dialog, and the value is written to the saved state under "extraChargesWarningConfirmed".
     */
    boolean chargesWarningConfirmed;

    @Override // com.facebook.analytics.tagging.AnalyticsActivity
    public AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.IMAGE_SEARCH_ACTIVITY_NAME;
    }

    @Override
    protected void onBeforeActivityCreate(Bundle savedInstanceState) {
        // Injection has to come first: it sets actionBarEnabled and actionBarOverrider, which the
        // check below reads, and the setup in onActivityCreate needs the adapter and managers.
        injectFromContext(ImageSearchActivity.class, this);
        if (this.actionBarEnabled) {
            // The overrider is hosted by this activity and registered only when the action bar is
            // enabled; otherwise onActivityCreate falls back to the title bar utility.
            this.actionBarOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
            addOverrider(this.actionBarOverrider);
        }
    }

    /**
     * Called once by injectMembers with instances from the injector; only the boolean the action
     * bar util reports at this moment is kept.
     */
    @Inject
    final void injectFields(ImageSearchListAdapter listAdapter, InputMethodManager inputMethodManager, FbZeroDialogController zeroDialogController, AnalyticsTagger analyticsTagger, ImageSearchManager imageSearchManager, FbActionBarUtil fbActionBarUtil, ActionBarActivityOverrider actionBarOverriderHolder) {
        this.listAdapter = listAdapter;
        this.inputMethodManager = inputMethodManager;
        this.zeroDialogController = zeroDialogController;
        this.analyticsTagger = analyticsTagger;
        this.imageSearchManager = imageSearchManager;
        this.actionBarEnabled = fbActionBarUtil.isActionBarEnabled();
        this.actionBarOverrider = actionBarOverriderHolder;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.orca_image_search);
        if (!this.actionBarEnabled) {
            FbTitleBarUtil.setUpTitleBar(this);
        }
        this.queryInput = (EditText) findView(R.id.image_search_query);
        this.searchButton = (Button) findView(R.id.image_search_button);
        this.resultGrid = (GridView) findView(R.id.image_search_grid);
        this.pageRangeContainer = (RelativeLayout) findView(R.id.image_search_page_range_container);
        this.pageRangeText = (TextView) findView(R.id.image_search_page_range);
        this.prevPageButton = (TextView) findView(R.id.image_search_page_range_prev);
        this.nextPageButton = (TextView) findView(R.id.image_search_page_range_next);
        this.emptyItem = (EmptyListViewItem) findView(R.id.image_search_empty_item);
        this.analyticsTagger.tagView(this.resultGrid, AnalyticsTag.IMAGE_SEARCH, getClass());
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Both the button and the editor action hide the keyboard before calling
                // submitQuery, which itself ignores an empty query.
                ImageSearchActivity.this.inputMethodManager.hideSoftInputFromWindow(ImageSearchActivity.this.queryInput.getWindowToken(), 0);
                ImageSearchActivity.this.submitQuery();
            }
        });
        this.queryInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 2, or a key event with key code 66, submits; any other
                // action returns false and leaves it to the text view's default handling.
                if (actionId != 2 && (event == null || event.getKeyCode() != 66)) {
                    return false;
                }
                ImageSearchActivity.this.inputMethodManager.hideSoftInputFromWindow(ImageSearchActivity.this.queryInput.getWindowToken(), 0);
                ImageSearchActivity.this.submitQuery();
                return true;
            }
        });
        // The page arrows are plain text views made clickable; prev passes backward true and next
        // passes false to navigatePage.
        this.prevPageButton.setClickable(true);
        this.prevPageButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ImageSearchActivity.this.navigatePage(true);
            }
        });
        this.nextPageButton.setClickable(true);
        this.nextPageButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ImageSearchActivity.this.navigatePage(false);
            }
        });
        this.resultGrid.setAdapter(this.listAdapter);
        // A tap passes the grid position to onImagePicked, which looks the item up in this same
        // adapter.
        this.resultGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageSearchActivity.this.onImagePicked(position);
            }
        });
        // The flag is read from the saved bundle here as well as in onRestoreInstanceState because
        // the dialog decision is made now, before that later restore runs.
        this.chargesWarningConfirmed = false;
        if (savedInstanceState != null) {
            this.chargesWarningConfirmed = savedInstanceState.getBoolean("extraChargesWarningConfirmed", false);
        }
        if (!this.chargesWarningConfirmed) {
            // Confirming sets the flag so a recreated activity skips the dialog; cancelling
            // finishes the activity without setting a result.
            this.zeroDialogController.setupDialog(ZeroFeatureKey.IMAGE_SEARCH, getString(R.string.zero_image_search_dialog_content), new ZeroDialogController.Listener() {
                @Override // com.facebook.zero.common.ui.ZeroDialogController.Listener
                public void onConfirm(Parcelable mode) {
                    ImageSearchActivity.this.chargesWarningConfirmed = true;
                }

                @Override // com.facebook.zero.common.ui.ZeroDialogController.Listener
                public void onCancel(Parcelable mode) {
                    ImageSearchActivity.this.finish();
                }
            });
            this.zeroDialogController.showDialog(ZeroFeatureKey.IMAGE_SEARCH, getSupportFragmentManager());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start installs fresh callbacks that route results, failures and finished downloads
        // into this activity; onSearchStarted does nothing, as startSearch sets the loading state
        // itself.
        this.imageSearchManager.setCallbacks(new ImageSearchManager.Callbacks() {
            @Override // com.facebook.messaging.imagesearch.ImageSearchManager.Callbacks
            public void onSearchResult(ImageSearchResult result) {
                ImageSearchActivity.this.handleResult(result);
            }

            @Override // com.facebook.messaging.imagesearch.ImageSearchManager.Callbacks
            public void onSearchStarted(String query) {
            }

            @Override // com.facebook.messaging.imagesearch.ImageSearchManager.Callbacks
            public void onSearchFailed() {
                ImageSearchActivity.this.showLoadError();
            }

            @Override // com.facebook.messaging.imagesearch.ImageSearchManager.Callbacks
            public void onImageDownloaded(FileBinaryResource resource) {
                ImageSearchActivity.this.returnPickedImage(resource);
            }
        });
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The item with this fixed id cancels with RESULT_CANCELED and finishes; every other item
        // goes to the superclass.
        if (menuItem.getItemId() == 16908332) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("extraChargesWarningConfirmed", this.chargesWarningConfirmed);
        // The result is written only when one exists, so onRestoreInstanceState uses containsKey
        // to tell whether a result was shown.
        if (this.searchResult != null) {
            outState.putParcelable("search_result", this.searchResult);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.chargesWarningConfirmed = savedInstanceState.getBoolean("extraChargesWarningConfirmed");
        if (savedInstanceState.containsKey("search_result")) {
            // The restored result is redrawn at once, which also gives the adapter its image list
            // again through showResults.
            this.searchResult = (ImageSearchResult) savedInstanceState.getParcelable("search_result");
            showResults(this.searchResult);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears what onStart set, pairing the callbacks with the started period of the activity.
        this.imageSearchManager.setCallbacks((ImageSearchManager.Callbacks) null);
    }

    /**
     * A query that StringUtil.isEmpty rejects starts nothing; any other text searches from page 0.
     */
    final void submitQuery() {
        String query = this.queryInput.getText().toString();
        if (!StringUtil.isEmpty(query)) {
            startSearch(query, 0);
        }
    }

    /**
     * Reuses the query and page of the last shown result and moves one page, staying within 0 to
     * pageCount - 1; at currentPage 0 backward is ignored, and with pageCount 8 at currentPage 7
     * forward is ignored.
     */
    private void navigatePage(boolean backward) {
        String query = this.searchResult.query;
        int page = this.searchResult.currentPage;
        if (backward && page > 0) {
            startSearch(query, page - 1);
        } else if (!backward && page < this.searchResult.pageCount - 1) {
            startSearch(query, page + 1);
        }
    }

    /**
     * The loading state (grid and pager hidden, empty item with progress and loading text) is
     * shown only when search returns true; when it returns false the screen stays as it was.
     */
    private void startSearch(String query, int page) {
        if (this.imageSearchManager.search(query, page)) {
            this.resultGrid.setVisibility(View.GONE);
            this.pageRangeContainer.setVisibility(View.GONE);
            this.emptyItem.setVisibility(View.VISIBLE);
            this.emptyItem.showProgress(true);
            this.emptyItem.setMessage(getString(R.string.image_search_loading));
        }
    }

    /**
     * Keeps the result for paging and state saving before drawing it.
     */
    private void handleResult(ImageSearchResult result) {
        this.searchResult = result;
        showResults(this.searchResult);
    }

    /**
     * Turns the progress off and shows the failure text in the empty item with the grid hidden.
     */
    final void showLoadError() {
        this.emptyItem.showProgress(false);
        this.emptyItem.setMessage(getString(R.string.image_search_failed_to_load_images));
        this.emptyItem.setVisibility(View.VISIBLE);
        this.resultGrid.setVisibility(View.GONE);
    }

    /**
     * An empty image list shows the no-results message and hides grid and pager; otherwise the
     * grid gets the new list, and the pager appears only for a known page (not -1) with at least
     * two pages.
     */
    private void showResults(ImageSearchResult result) {
        this.emptyItem.showProgress(false);
        if (result.imageUris.isEmpty()) {
            this.emptyItem.setVisibility(View.VISIBLE);
            this.emptyItem.setMessage(getString(R.string.image_search_no_results));
            this.pageRangeContainer.setVisibility(View.GONE);
            this.resultGrid.setVisibility(View.GONE);
            return;
        }
        this.resultGrid.setVisibility(View.VISIBLE);
        this.emptyItem.setVisibility(View.GONE);
        this.listAdapter.setResults(result.imageUris);
        if (result.currentPage != -1 && result.pageCount >= 2) {
            this.pageRangeContainer.setVisibility(View.VISIBLE);
            // The label is 1-based: currentPage 2 with pageCount 8 passes 3 and 8 to the format
            // string.
            this.pageRangeText.setText(getString(R.string.image_search_range, new Object[]{Integer.valueOf(result.currentPage + 1), Integer.valueOf(result.pageCount)}));
            // INVISIBLE rather than GONE keeps the pager label in place when an arrow is
            // hidden.
            this.prevPageButton.setVisibility(result.currentPage > 0 ? 0 : 4);
            // The next arrow hides at the last index, pageCount - 1; with pageCount 8 that is
            // currentPage 7, the same bound navigatePage checks.
            this.nextPageButton.setVisibility(result.currentPage >= result.pageCount + (-1) ? 4 : 0);
            return;
        }
        this.pageRangeContainer.setVisibility(View.GONE);
    }

    /**
     * Called from onImageDownloaded; a null resource returns false and leaves the activity open,
     * otherwise the file's Uri becomes the intent data of a RESULT_OK result and the activity
     * finishes.
     */
    private boolean returnPickedImage(FileBinaryResource resource) {
        if (resource == null) {
            return false;
        }
        Uri uri = Uri.fromFile(resource.getFile());
        Intent intent = new Intent();
        intent.setData(uri);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return true;
    }

    /**
     * The position indexes the adapter's current list, and the full media URL rather than the
     * thumbnail goes to the manager; the picked file arrives later through onImageDownloaded.
     */
    final void onImagePicked(int index) {
        ImageSearchUri searchUri = (ImageSearchUri) this.listAdapter.getItem(index);
        this.imageSearchManager.downloadImage(searchUri.mediaUrl);
    }

    /**
     * Generic wrapper that passes the same object as both instance and context.
     */
    private static <T extends Context> void injectFromContext(Class<T> cls, T context) {
        injectMembers(cls, context, context);
    }

    private static void injectMembers(Class cls, Object instance, Context context) {
        // Each dependency is fetched from the injector for this context and handed to injectFields
        // in its parameter order; the cast holds because the only caller passes this activity.
        FbInjector injector = FbInjector.get(context);
        ((ImageSearchActivity) instance).injectFields(ImageSearchListAdapter.getInstance(injector), InputMethodManagerMethodAutoProvider.getInputMethodManager(injector), FbZeroDialogController.getInstance(injector), AnalyticsTagger.getInstance(injector), ImageSearchManager.getInstance(injector), FbActionBarUtil.getInstance(injector), ActionBarActivityOverrider.getInstance(injector));
    }
}
