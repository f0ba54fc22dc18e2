/*
 * Runs the search entry page. Hot words and categories are loaded as tags from the API, and
 * history tags from GuideDatabase. Every tag flow sends its clicks to this class, which passes the
 * tag to view.searchKeyword. Typing asks "related_words" for suggestions. search saves the word,
 * refreshes the history and opens SearchActivity with the keyword.
 */
package com.ixsaro.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ixsaro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixsaro.shoppingguide.model.db.GuideDatabase;
import com.ixsaro.shoppingguide.model.db.Today_Classify;
import com.ixsaro.shoppingguide.network.ApiClient;
import com.ixsaro.shoppingguide.network.ApiResponse;
import com.ixsaro.shoppingguide.page.search.DtkSearchView;
import com.ixsaro.shoppingguide.page.search.SearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 搜索入口P层: hot words, categories and history as tags, related words while typing; a search opens the results. */
public class DtkSearchPresenterImpl implements DtkSearchPresenter, TagFlowLayout.OnTagClickListener {

    /**
     * Shared by the hot-words and related-words calls, which both return plain strings.
     */
    private static final Type WORDS = new TypeToken<ApiResponse<List<String>>>() {
    }.getType();

    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    /**
     * The two API loads run independently; the history comes from the database right away.
     */
    @Override
    public void loadData() {
        loadTags("hot_words", WORDS, view.getHotListLayout(), view.getHotFlowLayout());
        // Categories are parsed as Today_Classify, so their tags use the titles.
        loadTags("categories", new TypeToken<ApiResponse<List<Today_Classify>>>() {
        }.getType(), view.getCategoryListLayout(), view.getCategoryFlowLayout());
        onRefocus();
    }

    /**
     * The callback is typed List<Object> because Gson fills the list from the Type given. The
     * items are Strings or Today_Classify depending on the call.
     */
    private void loadTags(String path, Type type, final LinearLayout block, final TagFlowLayout flow) {
        ApiClient.post(path, Collections.<String, String>emptyMap(), type, new ApiClient.Callback<ApiResponse<List<Object>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Object>> response) {
                List<String> tags = new ArrayList<>();
                for (Object item : response.getData()) {
                    // Any item that is not Today_Classify is cast to String, so only those two
                    // types are handled.
                    tags.add(item instanceof Today_Classify ? ((Today_Classify) item).getTitle() : (String) item);
                }
                showTags(block, flow, tags);
            }

            @Override
            public void onFailure(String message) {
                // A failed load hides its whole block.
                block.setVisibility(View.GONE);
            }
        });
    }

    private void showTags(LinearLayout block, TagFlowLayout flow, List<String> tags) {
        // An empty list hides the block heading as well as its tags.
        block.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setTags(tags);
        // One listener for all three flows, since every tag click does the same thing.
        flow.setOnTagClickListener(this);
    }

    @Override
    public void onTagClick(int position, String tag) {
        view.searchKeyword(tag);
    }

    @Override
    public void initEvents() {
        // The entry page reuses the results page's search bar handling.
        AllSearchPresenterImpl.bindSearch(view);
        view.getClearHistoryLayout().setOnClickListener(v -> {
            // The history is cleared in the database first, so onRefocus then finds it empty and
            // hides the history block.
            GuideDatabase.get(v.getContext()).clearSearchHistory();
            onRefocus();
        });
        final ListView list = view.getRelativeWordList();
        final View layout = view.getRelativeWordLayout();
        // A tapped related word is searched as it is shown.
        list.setOnItemClickListener((parent, v, position, id) -> view.searchKeyword((String) parent.getItemAtPosition(position)));
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input only hides the related-word list and sends no request.
                final String keyword = s.toString().trim();
                if (keyword.isEmpty()) {
                    layout.setVisibility(View.GONE);
                    return;
                }
                // One request per text change; stale answers are filtered in onSuccess below.
                ApiClient.post("related_words", Collections.singletonMap("keyword", keyword), WORDS,
                        new ApiClient.Callback<ApiResponse<List<String>>>() {
                            @Override
                            public void onSuccess(ApiResponse<List<String>> response) {
                                // only for the text still typed, not for a word just searched
                                if (keyword.equals(view.getSearchKeyword())
                                        && !keyword.equals(view.getSearchKeywordText().getText().toString())) {
                                    // A new adapter for each accepted answer replaces the earlier
                                    // suggestions.
                                    list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, response.getData()));
                                    // An empty answer hides the list.
                                    layout.setVisibility(response.getData().isEmpty() ? View.GONE : View.VISIBLE);
                                }
                            }

                            // Failures are ignored, so any earlier suggestions stay.
                            @Override
                            public void onFailure(String message) {
                            }
                        });
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New word) {
        Activity activity = view.getHostActivity();
        GuideDatabase.get(activity).saveSearch(word);
        onRefocus();
        // Hides the suggestions so they are gone when the user comes back.
        view.getRelativeWordLayout().setVisibility(View.GONE);
        // The keyword extra makes SearchActivity open its results page.
        activity.startActivity(new Intent(activity, SearchActivity.class).putExtra(SearchActivity.KEYWORD, word.getName()));
    }

    /** Reloads the history tags. */
    @Override
    public void onRefocus() {
        // Reads the whole history from the database on every call, so it always matches what is
        // stored.
        List<String> names = new ArrayList<>();
        for (Goods_Search_Hot_New word : GuideDatabase.get(view.getHostActivity()).getSearchHistory()) {
            names.add(word.getName());
        }
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(), names);
    }
}
