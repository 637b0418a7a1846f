/*
 * Plain picker entry holding a string id and a display name. The underscore name city_name is used
 * as it stands in its getter and setter.
 */
package com.evdazo.f3.ec607713.android.module.address;

/**
 * 省、市、区选择器中的一项：编号和名称。
 */
public class CityInfo {
    private String id;
    private String city_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
