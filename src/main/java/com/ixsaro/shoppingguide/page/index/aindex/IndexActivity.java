/*
 * Hosts the five bottom tabs in one container and switches between them with showTab. showTab
 * hides the current fragment and adds or shows the picked one, creating each fragment only on
 * first use. A launch or new intent that carries push_cid stores that id in PushCidCache and
 * raises isPushJump; a new intent also moves to the home tab and asks IndexHomeFragment to jump.
 * Key presses go first to the current tab's static helper.
 */
package com.ixsaro.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.config.push.PushCidCache;
import com.ixsaro.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.ixsaro.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.ixsaro.shoppingguide.page.index.home.IndexHomeFragment;
import com.ixsaro.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.ixsaro.shoppingguide.page.index.personal.IndexPersonalFragment;

/**
 * 主页: the five tabs (home, 咚咚抢, 9块9, favourites, mine). A tab's fragment is added when it is
 * first picked, then shown and hidden.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 推送的分类id, stored with PushCidCache
     */
    public static final String EXTRA_PUSH_CID = "push_cid";

    /**
     * Set when a push brought a category id; IndexHomeFragment.jumpToPushedCategory clears it.
     */
    public static boolean isPushJump = false;

    /**
     * The tab constants are indexes into TAB_IDS and fragments, so the order of TAB_IDS and of
     * newTab's cases must match them.
     */
    public static final int TAB_HOME = 0, TAB_DDQ = 1, TAB_NINE = 2, TAB_COLLECT = 3, TAB_PERSONAL = 4;

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_ddq, R.id.tab_nine, R.id.tab_collect, R.id.tab_personal};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab hides nothing.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // The push is read before the first tab is built, so the cache and flag are already set
        // when the home fragment is created.
        readPush(getIntent());
        showTab(TAB_HOME);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one.
        setIntent(intent);
        if (readPush(intent)) {
            showTab(TAB_HOME);
            IndexHomeFragment.jumpToPushedCategory();
        }
    }

    private boolean readPush(Intent intent) {
        String cid = intent.getStringExtra(EXTRA_PUSH_CID);
        if (cid != null) {
            PushCidCache.setPushCid(cid);
            isPushJump = true;
        }
        return cid != null;
    }

    public void showTab(int index) {
        // Re-picking the shown tab returns before any transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.index_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // Committed now, so the transaction has run before showTab returns, for example before
        // onNewIntent calls jumpToPushedCategory; allowing state loss avoids an exception when
        // this runs after state was saved.
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
        // Only the picked tab's button is marked selected.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case TAB_HOME:
                return IndexHomeFragment.newInstance("home");
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance("ddq");
            case TAB_NINE:
                return IndexNineNewFragment.newInstance("nine");
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance("collect");
            default:
                return IndexPersonalFragment.newInstance("personal");
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The matching position in TAB_IDS is the tab index.
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // HOME takes handleBackKey's result, DDQ the negation of isBackKey, and NINE and PERSONAL
        // isNotBackKey's result; the favourites tab never handles keys here.
        switch (currentTab) {
            case TAB_HOME:
                handled = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case TAB_DDQ:
                handled = !IndexDdqNewFragment.isBackKey(keyCode, event);
                break;
            case TAB_NINE:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_PERSONAL:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        // When the tab did not handle the key, the activity's default key handling runs.
        return handled || super.onKeyDown(keyCode, event);
    }
}
