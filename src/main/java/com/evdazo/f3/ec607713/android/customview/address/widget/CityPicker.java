/*
 * A LinearLayout that reads region data from the area.json asset at construction, then in
 * onFinishInflate fills three linked ScrollerNumberPicker columns for province, city and county. A
 * finished scroll in the province column reloads the city and county columns, and one in the city
 * column reloads the county column. Each handler updates the stored province, city and area codes
 * and posts REFRESH_VIEW, which calls the registered listener with true. The code lists that
 * cityCodeUtil returns are read only after the getCity or getCouny call in the same step, so that
 * order must be kept. The string getters rebuild their text from the columns' current selection on
 * every call.
 */
package com.evdazo.f3.ec607713.android.customview.address.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.ScrollerNumberPicker;
import com.evdazo.f3.ec607713.android.module.address.CityInfo;
import com.evdazo.f3.ec607713.android.utils.CityCodeUtil;
import com.evdazo.f3.ec607713.android.utils.FileUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CityPicker extends LinearLayout {
    public static final String TAG = "CityPicker";
    private TextView tvCancelAddress;
    private TextView tvCommitAddress;
    /**
     * Last index handled by each column's endSelect. A value of -1 means none yet, so a reset
     * makes the next selection in that column count as a change.
     */
    private int tempProvinceIndex = -1;
    private int temCityIndex = -1;
    private int tempCounyIndex = -1;
    private List<CityInfo>provinceList = new ArrayList<CityInfo>();
    /**
     * Keys are the member names of the area1 object, looked up through getCity with a province
     * code. countryMap holds area2 in the same way, looked up by city code.
     */
    private ConcurrentHashMap<String,List<CityInfo>> cityMap = new ConcurrentHashMap<String,List<CityInfo>>();
    private ConcurrentHashMap<String, List<CityInfo>> countryMap = new ConcurrentHashMap<String, List<CityInfo>>();
    private CityCodeUtil cityCodeUtil;
    private String provinceId;
    private String cityId;
    private ScrollerNumberPicker provincePicker;
    private ScrollerNumberPicker cityPicker;
    private ScrollerNumberPicker countryPicker;
    private String city_string;
    private String city_code_string;
    private Context context;
    /**
     * Only message type the handler acts on.
     */
    private static final int REFRESH_VIEW = 0x001;
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Static, and holds the picker through a WeakReference, so a queued message does not keep the
     * view alive.
     */
    private static class MyHandler extends Handler{
        WeakReference<CityPicker> weakReference;
        public MyHandler(CityPicker cityPicker){
            weakReference = new WeakReference<CityPicker>(cityPicker);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case REFRESH_VIEW:
                    // The listener is told on every finished scroll, even when the index did not
                    // change.
                    if (weakReference.get().onSelectingListener!=null){
                        weakReference.get().onSelectingListener.selected(true);
                    }
                    break;
            }
        }
    }

    public CityPicker(Context context) {
        super(context);
        this.context = context;
        // Data is loaded here so it is ready before onFinishInflate reads it.
        getAddressInfo();
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getAddressInfo();
    }
    /**
     * The area0 object maps a province code to its name. The area1 and area2 objects map a parent
     * key to [name, id] pairs.
     */
    private void getAddressInfo(){
        JSONParser jsonParser = new JSONParser();
        String area = FileUtils.readAssets(context,"area.json");
        provinceList = jsonParser.getJSONParserResult(area,"area0");
        cityMap = jsonParser.getJSONParserResultArray(area,"area1");
        countryMap = jsonParser.getJSONParserResultArray(area,"area2");
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 绑定布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.address_picker, this);
        tvCommitAddress = (TextView) view.findViewById(R.id.tv_address_area_commit);
        tvCancelAddress = (TextView) view.findViewById(R.id.tv_address_area_cancle);
        // 添加change事件
        cityCodeUtil = CityCodeUtil.getSingleton();
        provincePicker = (ScrollerNumberPicker) findViewById(R.id.province);
        cityPicker = (ScrollerNumberPicker) findViewById(R.id.city);
        countryPicker = (ScrollerNumberPicker) findViewById(R.id.couny);
        // The start state is the first province, its cities, and the first city's counties. The
        // code lists are read at index 0 right after each fill.
        provincePicker.setData(cityCodeUtil.getProvince(provinceList));
        provincePicker.setDefault(0);
        cityPicker.setData(cityCodeUtil.getCity(cityMap,cityCodeUtil.getProvince_list_code().get(0)));
        cityPicker.setDefault(0);
        countryPicker.setData(cityCodeUtil.getCouny(countryMap,cityCodeUtil.getCity_list_code().get(0)));
        countryPicker.setDefault(0);
        // The area id starts as the first county's code.
        city_code_string = cityCodeUtil.getCouny_list_code().get(0);
        updateSelectedIds();
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                // Empty text is ignored entirely: no state change and no notification.
                if (text.equals(""))
                    return;
                // Only a new index rebuilds the lower columns. Picking the same index again still
                // notifies.
                if (tempProvinceIndex != id) {
                    String cityText = cityPicker.getSelectedText();
                    // If either other column has no text, the method returns before
                    // tempProvinceIndex is updated or the listener is told.
                    if (cityText == null || cityText.equals("")) {
                        return;
                    }
                    String countyText = countryPicker.getSelectedText();
                    if (countyText == null || countyText.equals("")) {
                        return;
                    }
                    cityPicker
                            .setData(cityCodeUtil.getCity(cityMap,cityCodeUtil.getProvince_list_code()
                                    .get(id)));
                    cityPicker.setDefault(0);
                    // Counties come from the first city of the new province, taken from the city
                    // code list that getCity has just refreshed.
                    countryPicker
                            .setData(cityCodeUtil.getCouny(countryMap,cityCodeUtil.getCity_list_code()
                                    .get(0)));
                    countryPicker.setDefault(0);
                    // The lower columns were rebuilt, so their next selection must count as a
                    // change.
                    temCityIndex = -1;
                    tempCounyIndex = -1;
                    int listSize = provincePicker.getListSize();
                    // If the id exceeds the list size, the column moves to its last entry (size -
                    // 1).
                    if (id > listSize) {
                        provincePicker.setDefault(listSize - 1);
                    }
                    // With a new province the area id becomes the first county of the rebuilt
                    // list.
                    city_code_string = cityCodeUtil.getCouny_list_code().get(0);
                    updateSelectedIds();
                }
                tempProvinceIndex = id;
                // Sent through the handler, so the listener runs later on the handler's thread and
                // not inside this callback.
                Message msg = new Message();
                msg.what=REFRESH_VIEW;
                mHandler.sendMessage(msg);
            }
        });
        cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                if (text.equals(""))
                    return;
                if (temCityIndex != id) {
                    String provinceText = provincePicker.getSelectedText();
                    if (provinceText == null || provinceText.equals("")) {
                        return;
                    }
                    String countyText = countryPicker.getSelectedText();
                    if (countyText == null || countyText.equals("")) {
                        return;
                    }
                    // Counties are looked up with the code at the chosen city's index in the
                    // current city code list.
                    countryPicker
                            .setData(cityCodeUtil.getCouny(countryMap,cityCodeUtil.getCity_list_code()
                                    .get(id)));
                    countryPicker.setDefault(0);
                    // Only the county column is rebuilt here, so the province index stays as it
                    // is.
                    tempCounyIndex = -1;
                    int listSize = cityPicker.getListSize();
                    if (id > listSize) {
                        cityPicker.setDefault(listSize - 1);
                    }
                    // The area id becomes the first county of the new list, as for a new province.
                    city_code_string = cityCodeUtil.getCouny_list_code().get(0);
                    updateSelectedIds();
                }
                temCityIndex = id;
                Message msg = new Message();
                msg.what=REFRESH_VIEW;
                mHandler.sendMessage(msg);
            }
        });
        countryPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }
            @Override
            public void endSelect(int id, String text) {
                if (text.equals("")){
                    return;
                }
                if (tempCounyIndex != id) {
                    String provinceText = provincePicker.getSelectedText();
                    if (provinceText == null || provinceText.equals("")) {
                        return;
                    }
                    String cityText = cityPicker.getSelectedText();
                    if (cityText == null || cityText.equals("")) {
                        return;
                    }
                    // A county change reloads nothing. It only updates the area id and the stored
                    // ids.
                    int listSize = countryPicker.getListSize();
                    if (id > listSize) {
                        countryPicker.setDefault(listSize - 1);
                    }
                    updateSelectedIds();
                    // The area id is the county code at the chosen index. For example, id 2 takes
                    // the third code of the current county list.
                    city_code_string = cityCodeUtil.getCouny_list_code().get(id);
                }
                tempCounyIndex = id;
                Message msg = new Message();
                msg.what=REFRESH_VIEW;
                mHandler.sendMessage(msg);
            }
        });
    }
    /**
     * Maps the selected province and city indexes to codes. A selection of -1 leaves the earlier
     * code in place.
     */
    private void updateSelectedIds() {
        int pickProvinceSelect = provincePicker.getSelected();
        if (pickProvinceSelect!=-1){
            provinceId = cityCodeUtil.getProvince_list_code().get(pickProvinceSelect);
        }
        int pickCitySelect = cityPicker.getSelected();
        if (pickCitySelect!=-1){
            cityId = cityCodeUtil.getCity_list_code().get(pickCitySelect);
        }
        countryPicker.getSelected();
    }
    /**
     * Only one listener is kept. A later call replaces it, and passing null stops notifications.
     */
    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    private OnSelectingListener onSelectingListener;

    public String getAreaId() {
        return city_code_string;
    }
    public String getProvinceId() {
        return provinceId;
    }
    public String getCityId() {
        return cityId;
    }
    /**
     * Joins province, city and county with single spaces. A city or county that equals a
     * placeholder string is skipped, and a county equal to the city is skipped when the city is
     * shown. For example, province "A", city "B" and county "B" give "A B".
     */
    public String getCity_string() {
        city_string = provincePicker.getSelectedText();
        String cityString = cityPicker.getSelectedText();
        String countyString = countryPicker.getSelectedText();
        boolean condition1 = isCityNeedToShow(cityString);
        if (condition1){
            city_string = city_string+" ";
            city_string = city_string+cityString;
        }
        // When the city is a placeholder, the county is still added if it is a real name.
        if (condition1){
            if (!countyString.equals(cityString)){
                if (isCityNeedToShow(countyString)){
                    city_string = city_string+" ";
                    city_string = city_string+countyString;
                }
            }
        }else {
            if (isCityNeedToShow(countyString)){
                city_string = city_string+" ";
                city_string = city_string+countyString;
            }
        }
        return city_string;
    }

    /**
     * False only when the text equals one of the three placeholder string resources.
     */
    private boolean isCityNeedToShow(String cityString) {
        return !(cityString.equals(getContext().getString(R.string.address_county)) || cityString.equals(getContext().getString(R.string.address_descripe)) || cityString.equals(getContext().getString(R.string.address_city)));
    }

    /**
     * Returns "" when city and county match, when the city is the address_county placeholder, or
     * when the county is the address_descripe placeholder. Otherwise it returns the city text. The
     * result is also stored in city_string.
     */
    public String getCityString(){
        if (cityPicker.getSelectedText().equals(countryPicker.getSelectedText()) || cityPicker.getSelectedText().equals(getContext().getString(R.string.address_county)) || countryPicker.getSelectedText().equals(getContext().getString(R.string.address_descripe))){
            city_string ="";
        }else {
            city_string = cityPicker.getSelectedText();
        }
        return city_string;
    }
    public String getCountryString(){
        return countryPicker.getSelectedText();
    }

    public interface OnSelectingListener {
        public void selected(boolean selected);
    }
    /**
     * Null until onFinishInflate has run.
     */
    public TextView getCommitAddressTextView(){
        if (tvCommitAddress!=null){
            return tvCommitAddress;
        }
        return null;
    }
    public TextView getCancelAddressTextView(){
        if (tvCancelAddress!=null){
            return tvCancelAddress;
        }
        return null;
    }
    /**
     * Builds CityInfo lists from Gson's tree model. As a side effect it appends every key or id it
     * reads to the public code lists, which grow across calls on the same instance.
     */
    public static class JSONParser{
		public JSONParser(){
		}
        /**
         * Filled by getJSONParserResult with each province key in the order read.
         */
        public ArrayList<String> province_list_code = new ArrayList<String>();
        /**
         * Filled by every getJSONParserResultArray call. Using one parser for area1 and area2 puts
         * city and county ids in one list.
         */
        public ArrayList<String> city_list_code = new ArrayList<String>();
        public List<CityInfo> getJSONParserResult(String JSONString, String arrayName){
            List<CityInfo> jsonBean = new ArrayList<CityInfo>();
            JsonParser parser = new JsonParser();
            // The input must be a JSON object whose arrayName member is itself an object.
            JsonObject obj = parser.parse(JSONString).getAsJsonObject();
            JsonObject array = obj.getAsJsonObject(arrayName);
            // Gson's JsonObject keeps members in insertion order, so the province list follows the
            // order of the file.
            Set<Map.Entry<String, JsonElement>> entrySet = array.entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet){
                CityInfo cityInfo = new CityInfo();
                cityInfo.setCity_name(entry.getValue().getAsString());
                cityInfo.setId(entry.getKey());
                province_list_code.add(entry.getKey());
                jsonBean.add(cityInfo);
            }
            return jsonBean;
        }
        public ConcurrentHashMap<String,List<CityInfo>> getJSONParserResultArray(String JSONString, String arrayName){
            ConcurrentHashMap<String,List<CityInfo>> jsonBean = new ConcurrentHashMap<String, List<CityInfo>>();
            JsonParser parser = new JsonParser();
            JsonObject obj = parser.parse(JSONString).getAsJsonObject();
            JsonObject array = obj.getAsJsonObject(arrayName);
            Set<Map.Entry<String, JsonElement>> entrySet = array.entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet){
                List<CityInfo> cityInfos = new ArrayList<CityInfo>();
                // Each value must be an array of two-element arrays. For example, "p1":
                // [["Aa","c1"],["Bb","c2"]] maps "p1" to two CityInfo entries with ids c1 and c2.
                JsonArray asJsonArray = entry.getValue().getAsJsonArray();
                for (int i=0;i<asJsonArray.size();i++){
                    CityInfo cityInfo = new CityInfo();
                    JsonArray element = asJsonArray.get(i).getAsJsonArray();
                    cityInfo.setCity_name(element.get(0).getAsString());
                    cityInfo.setId(element.get(1).getAsString());
                    city_list_code.add(element.get(1).getAsString());
                    cityInfos.add(cityInfo);
                }
                jsonBean.put(entry.getKey(),cityInfos);
            }
            return jsonBean;
        }
    }
}
