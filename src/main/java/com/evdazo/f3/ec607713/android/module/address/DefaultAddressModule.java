/*
 * Holds the default delivery address reply as one flat DataBean. Each region is stored twice:
 * province, city and area hold codes, while the matching Remark fields hold names, so code and
 * name are read from separate fields. Every field is a plain getter and setter pair with no
 * checks. Nothing keeps a code and its name in step when only one of them is changed.
 */
package com.evdazo.f3.ec607713.android.module.address;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 默认收货地址。
 */
public class DefaultAddressModule extends BaseModule {
    /**
     * Null until set, so check getData() before reading any address field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Address id; 0 when the reply has none.
         */
        private int id;
        private String name;
        /**
         * The phone number is kept as a string with no format check.
         */
        private String phone;
        /**
         * 省、市、区的编号。
         */
        private String province;
        /**
         * City and area codes are strings like province, so any leading zeros are kept and no
         * numeric parsing is needed.
         */
        private String city;
        private String area;
        /**
         * 省、市、区的名称。
         */
        private String provinceRemark;
        /**
         * City and area names pair with the codes above; setting a code does not update its name.
         */
        private String cityRemark;
        private String areaRemark;
        /**
         * Kept as a single free-text string beside the region fields; nothing here joins it with
         * the region names.
         */
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getProvinceRemark() {
            return provinceRemark;
        }

        public void setProvinceRemark(String provinceRemark) {
            this.provinceRemark = provinceRemark;
        }

        public String getCityRemark() {
            return cityRemark;
        }

        public void setCityRemark(String cityRemark) {
            this.cityRemark = cityRemark;
        }

        public String getAreaRemark() {
            return areaRemark;
        }

        public void setAreaRemark(String areaRemark) {
            this.areaRemark = areaRemark;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
