/*
 * A full-width dialog pinned to the bottom of the screen that wraps a CityPicker inflated from
 * pop_address_picker. Every constructor runs init, which wires the picker's selection callback to
 * the ISelectedListener. Picker choices therefore reach the caller as province, city and area ids
 * plus the picker's city string. The commit and cancel text views are exposed so the caller can
 * attach its own handlers to them.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.address.widget.CityPicker;

public class AddressDialog extends Dialog {
    private CityPicker mCityPicker;
    private ISelectedListener mListener;

    /**
     * Must be set before the picker reports a selection, because the selection callback calls it
     * directly.
     */
    public void setISelectedListener(ISelectedListener mListener) {
        this.mListener = mListener;
    }
    public AddressDialog(Context context) {
        super(context);
        //设置布局
        init(context);
    }

    public AddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected AddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.pop_address_picker, null);
        mCityPicker = (CityPicker) view.findViewById(R.id.address_picker);
        mCityPicker.setOnSelectingListener(new CityPicker.OnSelectingListener() {
            @Override
            public void selected(boolean selected) {
                // The selected flag is ignored: every callback forwards the picker's current three
                // ids and its city text.
                mListener.onSelected(mCityPicker.getProvinceId(), mCityPicker.getCityId(), mCityPicker.getAreaId(), mCityPicker.getCity_string());
            }
        });
        setContentView(view);
        setCancelable(true);
        // The window settings come after setContentView and make the layout fill the screen width,
        // fit its content height and sit at the bottom edge.
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * These views belong to the picker and the dialog adds no click behaviour to them, so the
     * caller must dismiss the dialog.
     */
    public TextView getCommitAddressTextView() {
        return  mCityPicker.getCommitAddressTextView();
    }

    public TextView getCancelAddressTextView() {
        return  mCityPicker.getCancelAddressTextView();
    }

    //接口回调
    public interface ISelectedListener {
        void onSelected(String province, String city, String area, String city_string);
    }
}
