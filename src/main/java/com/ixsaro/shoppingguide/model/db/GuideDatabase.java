/*
 * Keeps two SQLite tables in shopping_guide.db: search words keyed by name, and browsed goods
 * stored as Gson JSON keyed by id. Both writers use replace, which deletes any row with the same
 * key and inserts a fresh one, so a repeated entry moves to the end of rowid order. Both readers
 * sort by rowid descending and so list the newest first. get hands out one instance per
 * application context.
 */
package com.ixsaro.shoppingguide.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.ixsaro.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库: the search history and the footprint (browsed goods), newest first, no duplicates.
 */
public class GuideDatabase extends SQLiteOpenHelper {

    private static GuideDatabase instance;

    private final Context context;

    /**
     * Re-creates the singleton when the caller's application context differs from the stored one;
     * synchronized so two threads cannot each build an instance.
     */
    public static synchronized GuideDatabase get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GuideDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private GuideDatabase(Context context) {
        super(context, "shopping_guide.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both keys are TEXT, so each table keeps SQLite's implicit rowid, which the readers sort
        // by.
        db.execSQL("CREATE TABLE search_history (name TEXT PRIMARY KEY, describe TEXT, act INTEGER)");
        db.execSQL("CREATE TABLE footprint (id TEXT PRIMARY KEY, goods TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveSearch(Goods_Search_Hot_New word) {
        ContentValues values = new ContentValues();
        values.put("name", word.getName());
        values.put("describe", word.getDescribe());
        values.put("act", word.getAct());
        // Example: saving "shoes", then "bag", then "shoes" again leaves two rows, and
        // getSearchHistory returns shoes, bag.
        getWritableDatabase().replace("search_history", null, values);
    }

    public List<Goods_Search_Hot_New> getSearchHistory() {
        List<Goods_Search_Hot_New> words = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("search_history", new String[]{"name", "describe", "act"},
                null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                // Column indexes 0 to 2 follow the projection order name, describe, act.
                word.setName(cursor.getString(0));
                word.setDescribe(cursor.getString(1));
                word.setAct(cursor.getInt(2));
                words.add(word);
            }
        }
        return words;
    }

    public void clearSearchHistory() {
        getWritableDatabase().delete("search_history", null, null);
    }

    public void recordFootprint(NormGoodsBean goods) {
        ContentValues values = new ContentValues();
        values.put("id", goods.getId());
        // The whole bean is serialised, so getFootprint can rebuild it without a network call.
        values.put("goods", new Gson().toJson(goods));
        getWritableDatabase().replace("footprint", null, values);
    }

    public List<NormGoodsBean> getFootprint() {
        List<NormGoodsBean> goods = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("footprint", new String[]{"goods"},
                null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                goods.add(new Gson().fromJson(cursor.getString(0), NormGoodsBean.class));
            }
        }
        return goods;
    }
}
