/*
 * A singleton that turns province, city and county CityInfo lists into name lists for the picker
 * wheels. In the same pass it refills a parallel code list, so index i in a name list and index i
 * in its code list refer to the same entry. Each call replaces the previous codes for its level,
 * so a code list reflects only the most recent name call for that level and must be read after it.
 */
package com.evdazo.f3.ec607713.android.utils;

import com.evdazo.f3.ec607713.android.module.address.CityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地址选择器的省、市、区列表：取名称给滚轮显示，同时按相同顺序记下对应的编码，
 * 编码列表按滚轮位置读取。数据来自 assets/area.json（见 CityPicker）。
 */
public class CityCodeUtil {

    private static CityCodeUtil sSingleton;

    private ArrayList<String> province_list_code = new ArrayList<String>();
    private ArrayList<String> city_list_code = new ArrayList<String>();
    private ArrayList<String> couny_list_code = new ArrayList<String>();

    private CityCodeUtil() {
    }

    public static synchronized CityCodeUtil getSingleton() {
        if (sSingleton == null) {
            sSingleton = new CityCodeUtil();
        }
        return sSingleton;
    }

    /**
     * 省份名称；编码记入 province_list_code
     */
    public ArrayList<String> getProvince(List<CityInfo> provinceList) {
        return names(provinceList, province_list_code);
    }

    /**
     * 某省的城市名称；编码记入 city_list_code
     */
    public ArrayList<String> getCity(Map<String, List<CityInfo>> cityMap, String provinceCode) {
        // A province code that is missing from the map yields null, and names() then returns empty
        // name and code lists.
        return names(cityMap.get(provinceCode), city_list_code);
    }

    /**
     * 某市的区县名称；编码记入 couny_list_code
     */
    public ArrayList<String> getCouny(Map<String, List<CityInfo>> countyMap, String cityCode) {
        return names(countyMap.get(cityCode), couny_list_code);
    }

    private static ArrayList<String> names(List<CityInfo> list, ArrayList<String> codes) {
        ArrayList<String> names = new ArrayList<String>();
        // The codes are cleared even when the list is null, so a failed lookup leaves the level's
        // code list empty rather than holding stale codes.
        codes.clear();
        if (list != null) {
            for (CityInfo info : list) {
                names.add(info.getCity_name());
                codes.add(info.getId());
            }
        }
        return names;
    }

    /**
     * Returns the live list rather than a copy; a later getProvince call changes its contents in
     * place.
     */
    public ArrayList<String> getProvince_list_code() {
        return province_list_code;
    }

    public ArrayList<String> getCity_list_code() {
        return city_list_code;
    }

    public ArrayList<String> getCouny_list_code() {
        return couny_list_code;
    }
}
