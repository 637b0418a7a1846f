/*
 * Form for creating or editing a delivery address. initUI binds the views, fills the fields from
 * intent extras in edit mode and attaches a text watcher to each field. Each edit runs
 * commitEnabled, which sets mCanCommitAddress and the button background. Tapping the area field
 * opens an AddressDialog whose listener records the province, city and area ids. Tapping commit
 * posts to either the add or the update endpoint. AddAddressCallBack parses the reply and, on
 * success with code 1, returns the address id and field values with RESULT_OK before finishing.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.dialog.AddressDialog;
import com.evdazo.f3.ec607713.android.module.address.AddAddressModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.title_left_back)
    LinearLayout mTitleLeftBack;
    @BindView(R.id.title_tv_name)
    TextView mTitleTvName;
    @BindView(R.id.et_address_name)
    EditText mEtAddressName;
    @BindView(R.id.et_address_phone)
    EditText mEtAddressPhone;
    @BindView(R.id.et_address_area)
    EditText mEtAddressArea;
    @BindView(R.id.et_address_detail)
    EditText mEtAddressDetail;
    @BindView(R.id.btn_address_commit)
    Button mBtnAddressCommit;
    @BindView(R.id.rl_address_root)
    RelativeLayout mRlAddressRoot;

    /**
     * Built on the first tap of the area field and reused afterwards, so its commit and cancel
     * handlers are attached only once.
     */
    private AddressDialog mAddressDialog;
    /**
     * Set by the dialog listener or, in edit mode, by the intent extras; sent as the province,
     * city and area parameters.
     */
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    /**
     * Copied into the area field only when the dialog's commit view is tapped.
     */
    private String mAreaStr;
    /**
     * Read once from the "isEditAddress" extra; when true, commit calls updateAddress instead of
     * addAddress.
     */
    boolean isEditAddress;

    /**
     * Only records the values; the visible area text is set separately by the commit view handler
     * in getAddressDialog.
     */
    private AddressDialog.ISelectedListener mSelectedListener = new AddressDialog.ISelectedListener() {
        @Override
        public void onSelected(String provinceId, String cityId, String areaId, String areaStr) {
            mProvinceId = provinceId;
            mCityId = cityId;
            mAreaId = areaId;
            mAreaStr = areaStr;
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        isEditAddress = intent.getBooleanExtra("isEditAddress", false);
        // In edit mode addressId falls back to -1 and each string to "". The province id is read
        // under the key "proviceId" exactly as spelled, so callers must use that key.
        if (isEditAddress) {
            Bundle extras = intent.getExtras();
            addressId = extras.getInt("addressId", -1);
            String addressName = extras.getString("addressName", "");
            // Prefilling happens before the text watchers are added, so it does not run
            // commitEnabled, and the commit flag stays false until the user edits a field.
            mEtAddressName.setText(addressName);
            String addressPhone = extras.getString("addressPhone", "");
            mEtAddressPhone.setText(addressPhone);
            String addressArea = extras.getString("addressArea", "");
            mEtAddressArea.setText(addressArea);
            String addressDetail = extras.getString("addressDetail", "");
            mEtAddressDetail.setText(addressDetail);
            mProvinceId = extras.getString("proviceId", "");
            mCityId = extras.getString("cityId", "");
            mAreaId = extras.getString("areaId", "");
        }
        mTitleTvName.setText(getString(R.string.order_address_manager));
        /**
         * 设置文字改变监听
         */
        mEtAddressName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The changed field is passed untrimmed from s while the other three are trimmed,
                // so the name is checked by isAddressName exactly as typed.
                commitEnabled(s.toString(), mEtAddressPhone.getText().toString().trim(), mEtAddressArea.getText().toString().trim(), mEtAddressDetail.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtAddressPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                commitEnabled(mEtAddressName.getText().toString().trim(), s.toString(), mEtAddressArea.getText().toString().trim(), mEtAddressDetail.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtAddressArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                commitEnabled(mEtAddressName.getText().toString().trim(), mEtAddressPhone.getText().toString().trim(), s.toString(), mEtAddressDetail.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                commitEnabled(mEtAddressName.getText().toString().trim(), mEtAddressPhone.getText().toString().trim(), mEtAddressArea.getText().toString().trim(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables commit only when the name passes isAddressName, the phone passes isMobilePhone, and
     * area and detail are non-empty. For example, a valid name and phone with an empty detail
     * leave mCanCommitAddress false and set the gray background. The button itself stays
     * clickable; onViewClick checks the flag.
     */
    private void commitEnabled(String edAddressName, String edAddressPhone, String edAddressArea, String edAddressDetail) {
        if (StringUtils.isAddressName(edAddressName)
                && StringUtils.isMobilePhone(edAddressPhone)
                && !StringUtils.isStringEmpty(edAddressArea)
                && !StringUtils.isStringEmpty(edAddressDetail)) {
            mBtnAddressCommit.setBackgroundResource(R.drawable.shape_add_address_bg);
            mCanCommitAddress = true;
        } else {
            mCanCommitAddress = false;
            mBtnAddressCommit.setBackgroundResource(R.drawable.shape_add_address_gray_bg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.title_left_back, R.id.et_address_area, R.id.btn_address_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.et_address_area:
                getAddressDialog();
                break;
            case R.id.btn_address_commit:
                // The flag also works as an in-flight guard. It is cleared before the request and
                // set back to true in both onError and onResponse, so taps during a request do
                // nothing.
                if (mCanCommitAddress) {
                    mCanCommitAddress = false;
                    if (isEditAddress) {
                        updateAddress();
                    } else {
                        addAddress();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds and wires the dialog on first use, then shows it; later calls only show the existing
     * instance.
     */
    private void getAddressDialog() {
        if (null == mAddressDialog) {
            mAddressDialog = new AddressDialog(this, R.style.MaterialDialogStyle);
            mAddressDialog.setISelectedListener(mSelectedListener);
            mAddressDialog.show();
            // The commit and cancel views are fetched after show() and null-checked; a missing
            // view gets no handler.
            TextView commitAddressTextView = mAddressDialog.getCommitAddressTextView();
            if (null != commitAddressTextView) {
                commitAddressTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //播放点击音效
                        OnClickSoundUtil.playOnClickSound();
                        // setText fires the area watcher, which re-runs commitEnabled with the new
                        // area text.
                        mEtAddressArea.setText(StringUtils.isStrEmptyInit(mAreaStr));
                        mAddressDialog.dismiss();
                    }
                });
            }
            TextView cancelAddressTextView = mAddressDialog.getCancelAddressTextView();
            if (null != cancelAddressTextView) {
                cancelAddressTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnClickSoundUtil.playOnClickSound();
                        mAddressDialog.dismiss();
                    }
                });
            }
        } else {
            mAddressDialog.show();
        }
    }

    /**
     * Written by commitEnabled and by the callback, and read by onViewClick so that only one
     * commit runs at a time.
     */
    boolean mCanCommitAddress;
    /**
     * Server id of the address being edited, -1 when the extra is missing; only updateAddress
     * sends it.
     */
    int addressId;

    /**
     * Posts a new address with isDefault "1". Province, city and area are the ids recorded from
     * the dialog, not the displayed area text.
     */
    private void addAddress() {
        OkHttpUtils.post()
                .url("https://portal.example/shopOrderAddressClient/addShopOrderAddress")
                .addParams("name", mEtAddressName.getText().toString().trim())
                .addParams("phone", mEtAddressPhone.getText().toString().trim())
                .addParams("province", mProvinceId)
                .addParams("city", mCityId)
                .addParams("area", mAreaId)
                .addParams("address", mEtAddressDetail.getText().toString().trim())
                .addParams("isDefault", "1")
                .build()
                .execute(new AddAddressCallBack());
    }

    /**
     * Sends the same parameters as addAddress plus the id of the edited address, and uses the same
     * callback.
     */
    private void updateAddress() {
        OkHttpUtils.post()
                .url("https://portal.example/shopOrderAddressClient/updateShopOrderAddress")
                .addParams("id", addressId + "")
                .addParams("name", mEtAddressName.getText().toString().trim())
                .addParams("phone", mEtAddressPhone.getText().toString().trim())
                .addParams("province", StringUtils.isStrEmptyInit(mProvinceId))
                .addParams("city", StringUtils.isStrEmptyInit(mCityId))
                .addParams("area", StringUtils.isStrEmptyInit(mAreaId))
                .addParams("address", mEtAddressDetail.getText().toString().trim())
                .addParams("isDefault", "1")
                .build()
                .execute(new AddAddressCallBack());
    }

    /**
     * Used by both add and update: it turns the body into an AddAddressModule and decides whether
     * the form closes.
     */
    private class AddAddressCallBack extends Callback<AddAddressModule> {
        @Override
        public AddAddressModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            // An empty body gives null, and onResponse then only re-enables commit.
            if (!StringUtils.isStringEmpty(string)) {
                return JSON.parseObject(string, AddAddressModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Sets the flag back so the user can tap commit again after a network failure.
            mCanCommitAddress = true;
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(AddAddressModule response, int id) {
            mCanCommitAddress = true;
            if (null != response) {
                String message = response.getMessage() + "";
                // A success flag with a code other than 1 does nothing more, and a failed reply
                // shows the server message. Appending "" turns a null message into the text
                // "null".
                if (response.isSuccess()) {
                    //请求成功处理数据
                    if (response.getCode() == 1) {
                        // The id is read from data.shopOrderAddressInfo for both additions and
                        // edits, and it is returned together with the trimmed form values.
                        int id1 = response.getData().getShopOrderAddressInfo().getId();
                        Intent intent = new Intent();
                        intent.putExtra("addressId", id1);
                        intent.putExtra("addressName", mEtAddressName.getText().toString().trim());
                        intent.putExtra("addressPhone", mEtAddressPhone.getText().toString().trim());
                        intent.putExtra("addressArea", mEtAddressArea.getText().toString().trim());
                        intent.putExtra("addressDetail", mEtAddressDetail.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    EasyToast.showShort(message);
                }
            }
        }
    }
}
