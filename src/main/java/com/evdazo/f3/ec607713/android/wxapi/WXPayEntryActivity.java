/*
 * Receives WeChat payment results from the WeChat SDK and turns them into in-app broadcasts and
 * toasts. Both onCreate and onNewIntent pass the incoming intent to an IWXAPI, which calls back
 * onResp. onResp picks its reaction from the response error code together with the static
 * BaseConstant.WX_PAY_TYPE, so that value must be set before a payment starts. Each broadcast is
 * limited to this app's package, and the activity finishes after each response.
 */
package com.evdazo.f3.ec607713.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.constants.BaseConstant;
import com.evdazo.f3.ec607713.android.utils.EasyToast;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The false argument turns off the SDK's signature check, and api must be set here before
        // onNewIntent uses it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent pointing at the newest intent when this activity is reused instead of
		// recreated.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		// For example, a type 1 success sends payState 0 to the reward receiver and shows the
		// reward success toast.
		case BaseResp.ErrCode.ERR_OK:
            sendBoradCast();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
            // Type 3 only shows a toast, type 2 broadcasts resultState 0 with no toast, and other
            // types do nothing.
            if (BaseConstant.WX_PAY_TYPE == 3) {
                showToast(R.string.alipay_pay_cancel);
            } else if (BaseConstant.WX_PAY_TYPE == 1) {
                sendRewardBorad(1);
                showToast(R.string.alipay_pay_reward_cancel);
            } else if(BaseConstant.WX_PAY_TYPE == 2){
                Intent intent = new Intent("com.evdazo.f3.ec607713.android.wxpay.success.orderdetail");
                intent.setPackage(getPackageName());
                intent.putExtra("resultState", 0);
                sendBroadcast(intent);
            }
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
            // Type 3 gets no reaction on denial, unlike on cancel.
            if (BaseConstant.WX_PAY_TYPE == 2) {
                showToast(R.string.alipay_pay_error);
            } else if (BaseConstant.WX_PAY_TYPE == 1) {
                sendRewardBorad(3);
                showToast(R.string.alipay_pay_reward_error);
            }
			break;
		// Other codes show and send nothing but still reach finish.
		default:
			break;
		}
        finish();
	}


    private void sendBoradCast() {
        switch (BaseConstant.WX_PAY_TYPE) {
            case 1:
                sendRewardBorad(0);
                showToast(R.string.alipay_pay_reward_success);
                break;
            case 2:
                // This success broadcast carries no resultState extra, while the type 2 cancel
                // path sends 0.
                Intent intent = new Intent("com.evdazo.f3.ec607713.android.wxpay.success.orderdetail");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                showToast(R.string.alipay_pay_success);
                break;
            case 3:
                Intent intent1 = new Intent("com.evdazo.f3.ec607713.android.wxpay.success.orderlistdetail");
                intent1.setPackage(getPackageName());
                sendBroadcast(intent1);
                showToast(R.string.alipay_pay_success);
                break;
            default:
                break;
        }
        // Reset only after success, so a cancel or denial leaves the previous type in place.
        BaseConstant.WX_PAY_TYPE = -1;
    }

    private void showToast(int textResId) {
        EasyToast.showLong(this, textResId);
    }

    /**
     * payState tells the reward receiver the outcome. 0 is success, 1 is user cancel and 3 is failure.
     */
    public void sendRewardBorad(int payState) {
        Intent intent = new Intent("com.evdazo.f3.ec607713.android.wxpay.success.reward");
        intent.setPackage(getPackageName());
        intent.putExtra("payState", payState);
        sendBroadcast(intent);
    }
}
