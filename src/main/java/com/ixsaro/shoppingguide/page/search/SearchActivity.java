package com.ixsaro.shoppingguide.page.search;

import android.support.v7.app.AppCompatActivity;

public class SearchActivity extends AppCompatActivity {
}
