/*
 * Loads a province, city, area and county hierarchy from the area.json asset and turns selections
 * into display text and ids. initAreaJsonData parses the asset once on a background thread. The
 * result goes into options1Items as beans, and into options2Items, options3Items and options4Items
 * as nested name lists for each lower level. Callers either pass picker indexes, which the int
 * overloads resolve through options1Items, or pass ids to getAreaFromID, which scans the beans and
 * loads them itself if the background load has not filled them yet. All text is built by the
 * three-string showSelectArea, which merges repeated names.
 */
package com.renvodor.wenshuo.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvodor.wenshuo.base.BaseApplication;
import com.renvodor.wenshuo.entity.JsonAreaBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 省市区数据读取
 */
public class JsonAreaUtil {
    /**
     * Set on the first call and never cleared, so the load runs at most once per process, and
     * later calls return at once even if that load produced nothing.
     */
    private static Thread thread = null; //子线程
    /**
     * The loader replaces this list in one assignment, so readers see either the initial empty
     * list or the full parse result.
     */
    public static ArrayList<JsonAreaBean> options1Items = new ArrayList<>();
    /**
     * Each of these lists is indexed by province first: options3Items.get(p).get(c) holds the area
     * names of city c in province p. They grow while the loader runs, so a reader before it
     * finishes can see them partly built.
     */
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<ArrayList<String>>>> options4Items = new ArrayList<>();

    /**
     * Returns without waiting for the load, so the lists may still be empty right after this call.
     */
    public static void initAreaJsonData() {
        if (thread == null) {//如果已创建就不再重新创建子线程了
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonAreaData();
                }
            });
            thread.start();
        }
    }

    // 把省市区数据放到options(current)items中，一个 Items 代表一个级别
    static void jsonAreaData() {
        // A read or parse failure gives an empty or shortened list rather than an exception, so
        // the loops below just build fewer entries.
        ArrayList<JsonAreaBean> jsonAreaData = parseData(getJson(BaseApplication.getInstance().getApplicationContext(), "area.json"));
        options1Items = jsonAreaData;//添加省份

        // The name lists are only appended to and never cleared, so a second run adds a second
        // full set. Example: a province whose first city has areas A and B and whose second city
        // has none adds [c1, c2] to options2Items, [[A, B], [""]] to options3Items, and [[A's
        // counties, B's counties]] to options4Items.
        for (int i = 0; i < jsonAreaData.size(); i++) {//遍历省份
            ArrayList<String> options2Items_CityName = new ArrayList<>(); //该省的城市列表
            ArrayList<ArrayList<String>> areaAll = new ArrayList<>(); //该省的所有地区列表
            ArrayList<ArrayList<ArrayList<String>>> countyAll = new ArrayList<>();   // 该省的所有县区列表

            for (int j = 0; j < jsonAreaData.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                options2Items_CityName.add(jsonAreaData.get(i).getCityList().get(j).getName());//添加城市名
                ArrayList<String> areaName = new ArrayList<>();//该城市的所有地区列表
                if (jsonAreaData.get(i).getCityList().get(j).getArea()==null ||
                        jsonAreaData.get(i).getCityList().get(j).getArea().size()==0){
                    // A city without areas still gets a one-element list holding an empty name. No
                    // county entry is added for it, so countyAll gains entries only for cities
                    // that have areas.
                    areaName.add("");
                } else {
                    ArrayList<ArrayList<String>> countyName = new ArrayList<>();   // 城市所有县区列表
                    for (int k = 0; k < jsonAreaData.get(i).getCityList().get(j).getArea().size(); k++) {
                        areaName.add(jsonAreaData.get(i).getCityList().get(j).getArea().get(k).getName());
                        ArrayList<String> county = new ArrayList<>();  // 县区列表
                        if (jsonAreaData.get(i).getCityList().get(j).getArea().get(k).getCounty() == null ||
                                jsonAreaData.get(i).getCityList().get(j).getArea().get(k).getCounty().size() == 0) {
                            // Likewise, an area without counties gets a list holding one empty
                            // name.
                            county.add("");
                        } else {
                            for (int l = 0; l < jsonAreaData.get(i).getCityList().get(j).getArea().get(k).getCounty().size(); l++) {
                                county.add(jsonAreaData.get(i).getCityList().get(j).getArea().get(k).getCounty().get(l).getName());
                            }
                        }
                        countyName.add(county);
                    }
                    countyAll.add(countyName);
                }
                areaAll.add(areaName);
            }

            options2Items.add(options2Items_CityName); //添加城市数据
            options3Items.add(areaAll); //添加地区数据
            options4Items.add(countyAll);  // 添加县区数据
        }
    }

    public static String getAreaFromID(String proviceId, String cityId, String areaId) {
        // options1Items stays an empty list until the background load has finished, so the lookup
        // then reads the data itself.
        if (options1Items ==null || options1Items.isEmpty()){
            // Only the beans are loaded here; the name lists keep whatever they held.
            options1Items = parseData(getJson(BaseApplication.getInstance().getApplicationContext(), "area.json"));
        }
        String provice = "";
        String city = "";
        String area = "";
        // Every province, city and area is scanned whether or not its parent matched, and a later
        // id match overwrites an earlier one. An id that matches nothing leaves its name empty,
        // and a missing province or city name makes the whole result empty.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            if (options1Items.get(i).getId().equals(proviceId)){
                provice = options1Items.get(i).getName();
            }
            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                if (options1Items.get(i).getCityList().get(j).getId().equals(cityId)){
                    city = options1Items.get(i).getCityList().get(j).getName();
                }
                if (options1Items.get(i).getCityList().get(j).getArea()!=null &&
                        options1Items.get(i).getCityList().get(j).getArea().size() != 0) {
                    for (int k = 0; k < options1Items.get(i).getCityList().get(j).getArea().size(); k++) {
                        if (options1Items.get(i).getCityList().get(j).getArea().get(k).getId().equals(areaId)){
                            area = options1Items.get(i).getCityList().get(j).getArea().get(k).getName();
                        }
                    }
                }
            }
        }

        return showSelectArea(provice, city, area);
    }

    /**
     * Returns empty when province or city is empty. Otherwise repeated names are merged: (P, C,
     * "") gives PC, (P, P, A) gives PA, (P, P, P) gives P, and (P, C, A) gives PCA.
     */
    public static String showSelectArea(String province, String city, String area) {
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(area)) {
            sb.append(province).append(city);
        } else {//同名的时候，省和市同名北京时，直接显示北京，上海同理
            if (province.equals(city) && city.equals(area)) {
                return area;
            } else if (province.equals(city)) {//北京市东城区
                sb.append(city).append(area);
            } else {
                sb.append(province).append(city).append(area);
            }
        }
        return sb.toString();
    }

    /**
     * The county is appended even when the three-level text is empty, so ("", C, A, X) returns X
     * alone.
     */
    public static String showSelectArea(String province, String city, String area, String county) {
        if (TextUtils.isEmpty(county)) {
            return showSelectArea(province, city, area);
        } else {
            return showSelectArea(province, city, area) + county;
        }
    }

    /**
     * Indexes refer to options1Items, so this returns empty text until the beans are loaded. A
     * null area list yields province plus city, but an empty area list makes get(area) throw, so
     * the whole result is empty.
     */
    public static String showSelectArea(int province, int city, int area) {
        try {
            if (options1Items.get(province).getCityList().get(city).getArea() != null){
                return showSelectArea(options1Items.get(province).getName(), options1Items.get(province).getCityList().get(city).getName(),
                        options1Items.get(province).getCityList().get(city).getArea().get(area).getName());
            }else {
                return showSelectArea(options1Items.get(province).getName(), options1Items.get(province).getCityList().get(city).getName(), "");
            }

        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    /**
     * A county index out of range falls back to the three-level text. Bad province or city indexes
     * also land in that fallback, which then returns empty text.
     */
    public static String showSelectArea(int province, int city, int area, int county) {
        try {
            // A null area list or bad indexes fall back to the three-level text.
            if (options1Items.get(province).getCityList().get(city).getArea() == null
                    || options1Items.get(province).getCityList().get(city).getArea().get(area).getCounty() == null
                    || options1Items.get(province).getCityList().get(city).getArea().get(area).getCounty().size() == 0) {
                return showSelectArea(province, city, area);
            }else {
                return showSelectArea(province, city, area) + options1Items.get(province).getCityList().get(city).getArea().get(area).getCounty().get(county).getName();
            }
        } catch (IndexOutOfBoundsException e) {
            return showSelectArea(province, city, area);
        }
    }

    /**
     * There is no bounds check, so a bad index, or a call made before loading, throws
     * IndexOutOfBoundsException.
     */
    public static String getProvinceId(int province) {
        return options1Items.get(province).getId();
    }

    /**
     * Like getProvinceId, a bad province or city index throws.
     */
    public static String getCityId(int province, int city) {
        return options1Items.get(province).getCityList().get(city).getId();
    }

    /**
     * Returns empty for a city whose area list is null. An out-of-range area index returns the
     * city id, for example index 0 on a city with an empty area list. A bad province or city index
     * still throws, from inside the catch block.
     */
    public static String getAreaId(int province, int city, int area) {
        try {
            if (options1Items.get(province).getCityList().get(city).getArea()==null){
                return "";
            }
            return options1Items.get(province).getCityList().get(city).getArea().get(area).getId();
        } catch (IndexOutOfBoundsException e) {
            return options1Items.get(province).getCityList().get(city).getId();
        }
    }

    /**
     * Returns empty when the area list or the county list is null. A bad area or county index
     * returns the city id rather than the area id. A bad province or city index throws, as in
     * getAreaId.
     */
    public static String getCountyId(int province, int city, int area, int county) {
        try {
            if (options1Items.get(province).getCityList().get(city).getArea() == null
                    || options1Items.get(province).getCityList().get(city).getArea().get(area).getCounty() == null) {
                return "";
            }
            return options1Items.get(province).getCityList().get(city).getArea().get(area).getCounty().get(county).getId();
        } catch (IndexOutOfBoundsException e) {
            return options1Items.get(province).getCityList().get(city).getId();
        }
    }
    /**
     * 读取省市区 json
     * @param fileName json文件名称
     */
    private static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // The reader uses the platform default charset and is closed after reading. Lines are
        // joined without separators, which JSON parsing tolerates.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // After an IOException the text read so far, possibly empty, is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    private static ArrayList<JsonAreaBean> parseData(String result) {//Gson 解析
        ArrayList<JsonAreaBean> detail = new ArrayList<>();
        try {
            // Empty or malformed text makes JSONArray throw, which leaves an empty list. A failure
            // partway through keeps the provinces parsed before it.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is serialised back to text and mapped by Gson. A non-object element
                // gives null from optJSONObject, and the exception that follows ends the loop.
                JsonAreaBean province = gson.fromJson(data.optJSONObject(i).toString(), JsonAreaBean.class);
                detail.add(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
