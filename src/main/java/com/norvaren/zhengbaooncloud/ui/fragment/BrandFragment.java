/*
 * Shows brands grouped by initial letter in two linked lists: a 14-column letter grid and a
 * three-column brand grid, both filled from one signed request. The response's letters are sorted
 * into mLeftList, then flattened into mRightList as one full-width header row per letter followed
 * by that letter's brands, and indexMap records each header's row. Tapping a letter scrolls the
 * brand grid to its header, and scrolling the brand grid selects the letter whose header is the
 * first visible row. Tapping a brand opens SelectionBigNamesActivity with its id.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.BrandsCategoryAdapter;
import com.norvaren.zhengbaooncloud.adapter.BrandsLetterAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.BrandsClassifyBean;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.activity.SelectionBigNamesActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.RecyclerViewUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 品牌
 */

public class BrandFragment extends BaseFragment {

    LinearLayout llReload;
    RecyclerView recyclerTypes;
    RecyclerView recyclerBrand;
    private BrandsCategoryAdapter brandsCategoryAdapter;
    private BrandsLetterAdapter brandsLetterAdapter;
    /**
     * One bean per letter in sorted order; its index in this list equals its bigSortId and the
     * letter's position in the letter grid.
     */
    private final List<BrandsClassifyBean> mLeftList = new ArrayList<>();
    /**
     * Flat rows of the brand grid: a header (viewType 0) per letter, then that letter's brands
     * (viewType 1); the span lookup and both click and scroll handlers index into it.
     */
    private final List<SortItem> mRightList = new ArrayList<>();
    private final List<String> letter_list = new ArrayList<>();
    /**
     * Maps a letter's index to the row of its header in mRightList; filled only after a successful
     * response.
     */
    private final Map<Integer, Integer> indexMap = new HashMap<>();

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Orientation 1 is vertical, so letters wrap into rows of 14 cells.
        recyclerTypes.setLayoutManager(new GridLayoutManager(mActivity, 14, 1, false));
        ((SimpleItemAnimator) recyclerTypes.getItemAnimator()).setSupportsChangeAnimations(false);
        brandsLetterAdapter = new BrandsLetterAdapter();
        brandsLetterAdapter.setListData(mLeftList);
        recyclerTypes.setAdapter(brandsLetterAdapter);
        brandsLetterAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<BrandsClassifyBean>() {
            @Override
            public void onItemClick(BrandsClassifyBean data, int position) {
                brandsLetterAdapter.setSelectedPosition(position);
                RecyclerViewUtils.moveToMiddle(recyclerTypes, position);
                ((GridLayoutManager) recyclerBrand.getLayoutManager()).scrollToPositionWithOffset(indexMap.get(position), 0);
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // letter headers span the full row
                if (mRightList.get(position).viewType == 0) {
                    // Taking all 3 spans forces a header onto its own row, so each letter's brands
                    // start on a fresh row.
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        recyclerBrand.setLayoutManager(manager);
        brandsCategoryAdapter = new BrandsCategoryAdapter(1);
        brandsCategoryAdapter.setListData(mRightList);
        recyclerBrand.setAdapter(brandsCategoryAdapter);
        brandsCategoryAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortItem>() {
            @Override
            public void onItemClick(SortItem data, int position) {
                // Opens the brand page only when isFastDoubleClick returns true and the row is a
                // brand; header rows never navigate.
                if (ButtonUtils.isFastDoubleClick() && mRightList.get(position).viewType == 1) {
                    startActivity(new Intent(mActivity, SelectionBigNamesActivity.class)
                            .putExtra("brand_id", mRightList.get(position).id));
                }
            }
        });
        recyclerBrand.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reads the first row shown, after every scroll step, including scrolls started by
                // a letter tap.
                int findFirstVisibleItemPosition = ((GridLayoutManager) recyclerBrand.getLayoutManager()).findFirstVisibleItemPosition();
                // Only header rows get a position assigned, so a value other than -1 marks a
                // header and holds its letter index. The letter bar then follows whichever header
                // is at the top of the brand grid. With no row shown there is no first position.
                if (findFirstVisibleItemPosition != RecyclerView.NO_POSITION && mRightList.get(findFirstVisibleItemPosition).position != -1) {
                    RecyclerViewUtils.moveToMiddle(recyclerTypes, mRightList.get(findFirstVisibleItemPosition).position);
                    brandsLetterAdapter.setSelectedPosition(mRightList.get(findFirstVisibleItemPosition).position);
                }
            }
        });
        // Data is requested once when the fragment's views are set up; onViewClicked requests it
        // again.
        httpBrandsData();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_brand;
    }

    /**
     * Builds and sends the brand request; the response rebuilds all three lists and indexMap.
     */
    private void httpBrandsData() {
        Map<String, String> map = new HashMap<>();
        // Missing preferences fall back to empty strings, so the request is still sent.
        map.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map2 = new HashMap<>();
        // Signs the joined map string plus Constants.SIGN_SECRET_KEY with MD5, and sends the same
        // string AES-encrypted under send_u_e, so both are derived from identical input.
        map2.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map2.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map2.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        // Logs only the parameter names, not their values.
        Logger.getLogger().d("-----" + map2.keySet());
        HttpService.getRetrofit().create(DataService.class).ClassifyBrandsData(map2).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Returns early when llReload is not set, so the callback touches no views.
                if (llReload == null) {
                    return;
                }
                if (response.body() != null && !response.body().equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        int code = jsonObject.getInt("code");
                        // Any other code leaves the lists and the reload view as they were.
                        if (code == Constants.SUCCESS) {
                            llReload.setVisibility(View.GONE);
                            // A repeated request's answer replaces the letters and brands.
                            letter_list.clear();
                            mLeftList.clear();
                            mRightList.clear();
                            JSONObject optJSONObjectData = jsonObject.optJSONObject("data");
                            // "data" is an object whose keys are the initial letters and whose
                            // values are arrays of brands.
                            Iterator<String> itrInitial = optJSONObjectData.keys();
                            while (itrInitial.hasNext()) {
                                Object next = itrInitial.next();
                                String str = String.valueOf(next);
                                letter_list.add(str);
                            }
                            // Sorts by string order, so an uppercase key comes before any
                            // lowercase key; case is only changed later, for display.
                            Collections.sort(letter_list);
                            for (int i = 0; i < letter_list.size(); i++) {
                                BrandsClassifyBean brandsClassifyBean = new BrandsClassifyBean();
                                // The letter's index doubles as its id, which the header row
                                // copies.
                                brandsClassifyBean.bigSortId = i;
                                brandsClassifyBean.bigSortName = letter_list.get(i);
                                JSONArray optJSONArray = optJSONObjectData.optJSONArray(letter_list.get(i));
                                List<BrandsClassifyBean.ListBean> listBeans = new ArrayList<>();
                                for (int j = 0; j < optJSONArray.length(); j++) {
                                    JSONObject optJSONObject = optJSONArray.optJSONObject(j);
                                    // optInt and optString supply 0 and "" for a missing id, name
                                    // or image.
                                    int smallSortId = optJSONObject.optInt("id");
                                    String name = optJSONObject.optString("name");
                                    String image = optJSONObject.optString("image");
                                    listBeans.add(new BrandsClassifyBean.ListBean(smallSortId, name, image));
                                }
                                brandsClassifyBean.list = listBeans;
                                mLeftList.add(brandsClassifyBean);
                            }
                            for (int i = 0; i < mLeftList.size(); i++) {
                                SortItem sortItem = new SortItem();
                                sortItem.viewType = 0;
                                sortItem.id = (mLeftList.get(i)).bigSortId;
                                sortItem.name = (mLeftList.get(i)).bigSortName.toUpperCase();
                                // Only header rows get their letter index here, which the scroll
                                // listener and the indexMap loop use to tell them apart.
                                sortItem.position = i;
                                mRightList.add(sortItem);
                                for (int j = 0; j < mLeftList.get(i).list.size(); j++) {
                                    SortItem sortItem3 = new SortItem();
                                    sortItem3.viewType = 1;
                                    sortItem3.id = (mLeftList.get(i)).list.get(j).smallSortId;
                                    sortItem3.name = (mLeftList.get(i)).list.get(j).smallSortName.toUpperCase();
                                    sortItem3.image = (mLeftList.get(i)).list.get(j).image;
                                    mRightList.add(sortItem3);
                                }

                            }
                            // Both adapters hold these same list instances, so notifying is enough
                            // to show the new rows.
                            brandsLetterAdapter.notifyDataSetChanged();
                            brandsCategoryAdapter.notifyDataSetChanged();
                            // Builds indexMap from the header rows; for the rows A, z, B, x, y it
                            // stores 0→0 and 1→2.
                            for (int i = 0; i < mRightList.size(); i++) {
                                if (mRightList.get(i).position != -1) {
                                    indexMap.put(mRightList.get(i).position, i);
                                }
                            }

                        }

                    } catch (IOException e) {
                        // Parse or read failures are only printed; the lists may stay half-filled
                        // from the cleared state.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body shows the reload view.
                    llReload.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Network failures show a toast and leave the reload view untouched.
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(throwable).message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Repeats the request; the success branch clears the lists first, so a repeat replaces the
     * data rather than appending to it.
     */
    public void onViewClicked() {
        httpBrandsData();
    }


}
