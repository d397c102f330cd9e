// Stand-in for AMap search's PoiSearch (com.amap.api:search 7.9.0), whose answers come from AMap's servers: only the members this app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Searches the places of PoiItem.all(): the query's keyword in title or snippet, its city when
 * one is given, and with a bound only the places within its radius, nearest first. The query's
 * page (counted from 1; 0 is the first page too) of its page size is answered on the main thread
 * with code 1000; a page past the end is empty.
 */
public class PoiSearch {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem p : PoiItem.all()) {
            if ((p.getTitle().contains(mQuery.mKeyword) || p.getSnippet().contains(mQuery.mKeyword))
                    && (TextUtils.isEmpty(mQuery.mCity) || p.getCityName().startsWith(mQuery.mCity))
                    && (mBound == null || p.distanceTo(mBound.mCenter) <= mBound.mRadius)) {
                found.add(p);
            }
        }
        if (mBound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(a.distanceTo(mBound.mCenter), b.distanceTo(mBound.mCenter));
                }
            });
        }
        int from = Math.min((Math.max(mQuery.mPageNum, 1) - 1) * mQuery.mPageSize, found.size());
        final PoiResult result = new PoiResult(mQuery, new ArrayList<>(found.subList(from, Math.min(from + mQuery.mPageSize, found.size()))));
        final OnPoiSearchListener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String mKeyword;
        private final String mCity;
        private int mPageSize = 20;
        private int mPageNum = 1;

        /** The keyword, a place type (all types here) and the city ("" for the whole country). */
        public Query(String keyword, String type, String city) {
            mKeyword = keyword;
            mCity = city;
        }

        public void setPageSize(int size) {
            mPageSize = size;
        }

        public void setPageNum(int num) {
            mPageNum = num;
        }

        public String getQueryString() {
            return mKeyword;
        }
    }

    public static class SearchBound {
        private final LatLonPoint mCenter;
        private final int mRadius;

        /** Places within radius metres of center. */
        public SearchBound(LatLonPoint center, int radius) {
            mCenter = center;
            mRadius = radius;
        }
    }
}
