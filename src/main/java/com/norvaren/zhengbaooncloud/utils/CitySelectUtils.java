/*
 * Builds a three-level province, city and district picker from a JSON raw resource. The
 * constructor keeps the caller's lists and creates the picker. CityData reads the resource through
 * readRawFile and parses it with Gson into a BaseJson of provinces. It flattens the result into
 * three aligned lists and hands them to the picker. Call CityData before showDialo, or the picker
 * has no options.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.content.Context;
import android.content.res.Resources;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.AreaBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.CityBean;
import com.norvaren.zhengbaooncloud.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CitySelectUtils {
    private Context context;
    public OptionsPickerView pvOptions;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();

    /**
     * The lists are the caller's own objects, and CityData appends to them. The caller therefore
     * sees the filled data, and a second CityData call adds every entry again.
     */
    public CitySelectUtils(Context context, ArrayList<ProvinceBean> options1Items, ArrayList<ArrayList<CityBean>> options2Items, ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items) {
        this.context = context;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        //选项选择器
        pvOptions = new OptionsPickerView(context);
        pvOptions.setCancelable(true);
    }

    public void CityData() {
        String rawData = readRawFile();
        Gson gson = new Gson();
        Type type = new TypeToken<BaseJson<ArrayList<ProvinceBean>>>() {
        }.getType();
        BaseJson<ArrayList<ProvinceBean>> provinceBeanBaseJson = gson.fromJson(rawData, type);
        ArrayList<ProvinceBean> datas = provinceBeanBaseJson.getData();
        // The lists stay index-aligned. options2Items.get(i) holds the cities of province i, and
        // options3Items.get(i).get(j) holds the districts of city j in that province. The copies
        // keep only the id and name.
        for (ProvinceBean provinceBean : datas) {
            options1Items.add(new ProvinceBean(provinceBean.getAreaId(), provinceBean.getAreaName()));
            List<CityBean> data = provinceBean.getChild_city();
            ArrayList<CityBean> childCityBeans = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> childAreeBeans = new ArrayList<>();

            for (CityBean cityBean : data) {
                childCityBeans.add(new CityBean(cityBean.getAreaId(), cityBean.getAreaName()));

                List<AreaBean> childArea = cityBean.getChild_area();
                ArrayList<AreaBean> dist = new ArrayList<>();
                if (childArea != null) {
                    for (AreaBean dis : childArea) {
                        dist.add(new AreaBean(dis.getAreaId(), dis.getAreaName()));
                    }
                } else {
                    // 区级为空时，区级用市的 id 和名称代替
                    dist.add(new AreaBean(cityBean.getAreaId(), cityBean.getAreaName()));
                }
                childAreeBeans.add(dist);
            }
            options2Items.add(childCityBeans);
            options3Items.add(childAreeBeans);
        }
        // The final true links the columns, so picking a province or city refreshes the columns
        // after it.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        //设置选择的三级单位
        pvOptions.setTitle("");  //设置标题
        pvOptions.setCyclic(false, false, false);//设置循环滚动
    }

    /**
     * 读取省市区地址配置文件
     */
    public String readRawFile() {
        Resources resources = context.getResources();
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(R.raw.citys);
            // available() is taken as the whole size of the resource, and the bytes are read in
            // one call. They are decoded with the platform default charset.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return new String(buffer);
        } catch (IOException e) {

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        // Reached only when opening or reading the resource throws; callers then receive an empty
        // string instead of JSON.
        return "";
    }


    public static String cityId;
    public static String address;
    public static String provinceId;
    public static String areaId;
    public static String address_id;

    /**
     * Shows whatever options CityData has loaded so far.
     */
    public void showDialo() {
        pvOptions.show();
    }
}
