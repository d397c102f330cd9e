/*
 * Holds a DataService and a DatabaseHelper given at construction. The search-history save, query
 * and delete calls each forward directly to the helper, so their behavior on null, empty or
 * duplicate input is whatever the helper does.
 */
package com.norvaren.zhengbaooncloud.manager;

import com.norvaren.zhengbaooncloud.bean.SearchHistoryBean;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;

import java.util.List;

public class DataManager {

    private DataService dataService;

    private DatabaseHelper databaseHelper;

    /**
     * Both dependencies are stored as passed, with no null check, so a null helper fails only when
     * a history method runs.
     */
    public DataManager(DataService dataService, DatabaseHelper databaseHelper) {
        super();
        this.dataService = dataService;
        this.databaseHelper = databaseHelper;
    }

    /**
     * 存储搜索历史
     *
     * @param history
     */
    public void saveSearchHistory(String history) {
        databaseHelper.saveSearchHistory(history);
    }

    /**
     * 查询历史记录
     */
    public List<SearchHistoryBean> querySearchHistory() {
        return databaseHelper.querySearchHistory();
    }

    /**
     * 删除历史记录
     */
    public void deleteSearchHistory() {
        databaseHelper.deleteSearchHistory();
    }
}
