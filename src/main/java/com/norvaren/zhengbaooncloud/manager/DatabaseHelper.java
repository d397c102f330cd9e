/*
 * Stores search keywords in one SQLite table with an auto-increment _id and a keyword column,
 * opened from the application context. Each public method opens the database, does one insert,
 * query or delete, and then closes the helper, so no connection stays open between calls.
 */
package com.norvaren.zhengbaooncloud.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the search history in the app's SQLite database "search_history.db", oldest first. A
 * keyword searched twice is stored twice.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "search_history.db";
    private static final String TABLE = "search_history";

    public DatabaseHelper() {
        super(MyApplication.getInstance(), DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT)");
    }

    /**
     * With the version fixed at 1 in the constructor, Android calls this only after that number is
     * raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 存储搜索历史
     */
    public void saveSearchHistory(String history) {
        ContentValues values = new ContentValues();
        values.put("keyword", history);
        getWritableDatabase().insert(TABLE, null, values);
        close();
    }

    /**
     * 查询历史记录
     */
    public List<SearchHistoryBean> querySearchHistory() {
        List<SearchHistoryBean> list = new ArrayList<SearchHistoryBean>();
        // Rows come back in ascending _id order; a null keyword that was saved comes back as null
        // from getString.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"keyword"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setKeyword(cursor.getString(0));
            list.add(bean);
        }
        cursor.close();
        // close() shuts the helper's database, so the cursor is closed first.
        close();
        return list;
    }

    /**
     * 删除历史记录
     */
    public void deleteSearchHistory() {
        getWritableDatabase().delete(TABLE, null, null);
        close();
    }
}
