/*
 * Runs the launch screen. It starts the player and download services, asks for privacy consent on
 * first run, or asks the server whether the privacy protocol changed, then fetches startup adverts
 * and plays them in a pager before routing to the guide, login or main screen. Consent and the
 * last accepted protocol time are kept in the "system" shared preferences, which checkIsAgree,
 * ProtocolCallback and the agree handlers read and write. Every path except declining a dialog
 * ends in initData, whose AdvertCB plays a non-empty advert list; the pager's finish callback, the
 * skip button or an advert tap then leads to enterHome. An auto-login request runs alongside and
 * stores the session, user id and profile fields through PreferencesManager.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.WelcomeAdvertAdapter;
import com.evdazo.f3.ec607713.android.base.ServiceCompat;
import com.evdazo.f3.ec607713.android.customview.AutoScrollViewPager;
import com.evdazo.f3.ec607713.android.customview.dialog.PrivacyHintDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.PrivacyUpdateDialog;
import com.evdazo.f3.ec607713.android.entity.ProtocolUpdateModel;
import com.evdazo.f3.ec607713.android.module.LoginBean;
import com.evdazo.f3.ec607713.android.module.WelcomeAdvertModule;
import com.evdazo.f3.ec607713.android.module.personal.UserInfoModule;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.AppInitUtil;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.UserHm;
import com.evdazo.f3.ec607713.android.viewholder.WelcomeAdvertViewHodler;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WelcomeActivity extends Activity {

	int ENTER_MAIN_ACT = 0x01;
	/**
	 * Milliseconds used as the duration of the welcome image's alpha animation.
	 */
	int WAIT_TIME = 2000;
	protected ActivityManager mActivityManager;
	private List<WelcomeAdvertModule.DataBean.ListBean> mAdveryList;
	/**
	 * Set by goHome so that the pager's finish callback does not route a second time after the
	 * skip button or an advert tap has already called enterHome.
	 */
	private boolean skipState;
	private WelcomeAdvertAdapter mWelcomeAdvertAdapter;

	AutoScrollViewPager mActivityWelcomeAdvertVp;
	FrameLayout mActivityWelcomeAdvertFl;
	ImageView mIvWelcome;
	public WelcomeActivity() {
		// Obtained at construction so that onCreate can register this activity with putActivity.
		mActivityManager = ActivityManager.getActivityManager(this);
	}
	/**
	 * Without the "isAgree" flag, a hint dialog decides: declining closes the screen, and agreeing
	 * runs app init, stores the flag and a baseline "updateTime", then loads adverts. With the
	 * flag, a stored time leads to a protocol check, and an empty time goes straight to adverts.
	 */
	public void checkIsAgree(){
		boolean isAgree = getSharedPreferences("system", MODE_PRIVATE).getBoolean("isAgree",false);
		if(!isAgree){
			PrivacyHintDialog dialog = new PrivacyHintDialog(this);
			dialog.setmDialogListener(new PrivacyHintDialog.DialogListener() {
				@Override
				public void onDisAgree() {
					finish();
				}

				@Override
				public void agree() {

					// AppInitUtil's init runs at the moment of consent, before the flag is
					// written.
					AppInitUtil.getInstance().init();
					SharedPreferences sp = getSharedPreferences("system", MODE_PRIVATE);
					sp.edit().putBoolean("isAgree",true).commit();
					// This timestamp becomes the baseline that ProtocolCallback later compares
					// with the server's protocol update time.
					sp.edit().putString("updateTime", TimeUtils.getTime(new Date())).commit();
					initData();
				}
			});
			// Back or an outside touch cannot close the dialog, so the user must pick agree or
			// disagree; either choice moves the flow on.
			dialog.setCancelable(false);
			dialog.show();
		}else{
             String updateTime = getSharedPreferences("system", MODE_PRIVATE).getString("updateTime","");
			if(updateTime.isEmpty()){
				//不进行更新检测
				initData();
			}else{
				//进行更新检测
				getProtocol();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Services start before consent is checked and regardless of its outcome.
		initService();
		// 把当前的activity自己管理起来
		mActivityManager.putActivity(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		// 去掉信息栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_app_welcome);
		// Must follow setContentView and precede initAdapter: the binding fills
		// mActivityWelcomeAdvertVp, which initAdapter dereferences, and it wires the skip view to
		// onClick.
		ButterKnife.bind(this);
		checkIsAgree();
		initAdapter();
		mIvWelcome = (ImageView) findViewById(R.id.iv_welcome);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f,1.0f);
		alphaAnimation.setDuration(WAIT_TIME);
		// 自动登录
		autoLogin();
	}

	/**
	 * The adapter starts with no data; AdvertCB supplies the list later through setDatas.
	 */
	private void initAdapter() {
		mWelcomeAdvertAdapter = new WelcomeAdvertAdapter(this, null, new WelcomeAdvertViewHodler.ClickListener() {
			@Override
			public void onClick(int position) {
				// Guards against taps before any adverts have arrived, when the data is null or
				// empty.
				if (mWelcomeAdvertAdapter != null &&
						mWelcomeAdvertAdapter.getDatas() != null && mWelcomeAdvertAdapter.getDatas().size() > 0) {
					WelcomeAdvertModule.DataBean.ListBean listBean = mWelcomeAdvertAdapter.getDatas().get(position);
					String title = listBean.getExplains();
					String url = listBean.getLinkUrl();
					if (!TextUtils.isEmpty(url)) {
						Intent intent = new Intent(WelcomeActivity.this, AppWebActivity.class);
						intent.putExtra("title", title);
						intent.putExtra("url", url);
						// goHome starts the next screen and finishes this one first, so the web
						// page opens on top of it, and back from the page returns to that screen
						// rather than here.
						goHome();
						startActivity(intent);
					}
				}
			}
		});
		mActivityWelcomeAdvertVp.setAdapter(mWelcomeAdvertAdapter);
		// Reaching the end of playback routes onward only if no skip or advert tap has already
		// done so.
		mActivityWelcomeAdvertVp.setOnAdvertPlayerFinshListener(new AutoScrollViewPager.AdvertPlayerFinshListener() {
			@Override
			public void finsh() {
				if (!skipState)
					enterHome();
			}
		});
	}

	/**
	 * Each timeout is 2000 ms, so a slow advert server holds the splash only briefly; AdvertCB
	 * handles the result.
	 */
	private void initData() {
		OkHttpUtils
				.post()
				.url("https://app-server.example/sysStartupImgClient/nl/findSysStartupImgMapList")
				.build()
				.connTimeOut(2000L)
				.readTimeOut(2000L)
				.writeTimeOut(2000L)
				.execute(new AdvertCB());
	}
	/**
	 * Uses the same 2000 ms timeouts; ProtocolCallback decides whether to show the update dialog.
	 */
	private void getProtocol() {
		OkHttpUtils
				.get()
				.url("https://app-server.example/privacy/update")
				.build()
				.connTimeOut(2000L)
				.readTimeOut(2000L)
				.writeTimeOut(2000L)
				.execute(new ProtocolCallback());
	}
	/**
	 * Shared by the skip button and advert taps.
	 */
	public void goHome(){
		skipState = true;
		enterHome();
	}

	private void enterHome() {
		SharedPreferences sp = App.getInstance().sp;
		// The default of -1 never equals a real version, so the first launch after install always
		// shows the guide. For example, with stored 5 and current 6, the guide opens and 6 is
		// saved; the next launch compares 6 with 6 and goes to main if the saved user id and login
		// type are both positive, or to login otherwise.
		int lastVeriosn = sp.getInt("version", -1);
		int nowVersion = Utils.getVersion(getApplicationContext());
		Intent intent;
		if (lastVeriosn == nowVersion) {//3.判断当前版本和上次版本是否相同
			if (PreferencesManager.getUserId() > 0 && PreferencesManager.getLoginType() > 0){
				intent = new Intent(WelcomeActivity.this, MainActivity.class);
			}else{
                intent = new Intent(WelcomeActivity.this, LoginActivity.class);
				intent.putExtra("isFromWelcome",true);
            }
		} else {
			//4.进入导航页
			intent = new Intent(WelcomeActivity.this, GuideActivity.class);
			//5.保存当前的版本号
			App.getInstance().sp.edit().putInt("version", nowVersion).commit();
		}
		startActivity(intent);
		// Finishing here keeps back navigation from the next screen from returning to the splash.
		finish();

	}

	/**
	 * 自动登录
	 */
	private void autoLogin() {
		// Called from onCreate whatever the consent state; the result never affects routing.
		UserHm.autoLogin(new LoginCallBack());
	}

	/**
	 * Bound to the skip view by WelcomeActivity_ViewBinding.
	 */
	public void onClick() {
		goHome();
	}
	/**
	 * 启动服务
	 */
	private void initService() {
		ServiceCompat.startService(this, new Intent(this, PlayerService.class));
		ServiceCompat.startService(this, new Intent(this, DownService.class));
	}


	/**
	 * A body that fails checkResponse parses to null, and onResponse treats that like a failed
	 * result.
	 */
	public class AdvertCB extends Callback<WelcomeAdvertModule> {
		@Override
		public WelcomeAdvertModule parseNetworkResponse(Response response, int id) throws Exception {
			String s = response.body().string();
			if (checkResponse(s)) {
				return JSON.parseObject(s, WelcomeAdvertModule.class);
			}
			return null;
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			// A network failure skips the adverts and routes directly.
			enterHome();
		}

		@Override
		public void onResponse(WelcomeAdvertModule response, int id) {
			if (response != null && response.isSuccess()) {
				mAdveryList = response.getData().getList();
				if (mAdveryList.size() > 0) {
					mWelcomeAdvertAdapter.setDatas(mAdveryList);
					int times = response.getData().getShowTimes();
					// Zero or negative showTimes falls back to 3; for example, a server value of 0
					// makes startPlay(3).
					if (times <= 0) times = 3;
					mActivityWelcomeAdvertVp.startPlay(times);
				} else {
					onError();
				}
			} else {
				onError();
			}
		}
	}

	/**
	 * 自动登录
	 */
	private class LoginCallBack extends Callback<LoginBean> {

		@Override
		public LoginBean parseNetworkResponse(Response response, int id) throws Exception {
			String s = response.body().string();
			if (!StringUtils.isStringEmpty(s)) {
				return JSON.parseObject(s, LoginBean.class);
			}

			return null;
		}

		@Override
		public void onError(Call call, Exception e, int id) {

		}

		@Override
		public void onResponse(LoginBean response, int id) {
			if (response != null) {
				String message = "" + response.getMessage();
				if (response.isSuccess()) {
					int code = response.getCode();
					// Only code 1 counts as logged in; other codes, and unsuccessful responses,
					// toast the server message.
					if (code == 1) {
						LoginBean.DataBean.UserLoginCustomBean userLoginCustomBean = response.getData().getUserLoginCustom();
						if (userLoginCustomBean != null) {
							int userId = userLoginCustomBean.getUserId();
							// 保存 Session（先于获取用户信息：请求建立时读取它作 Cookie）
							String userOtherCustom = response.getData().getUserOtherCustom();
							if (!StringUtils.isStringEmpty(userOtherCustom)) {
								// Stored with a "JSESSIONID=" prefix, in cookie form.
								PreferencesManager.setSession("JSESSIONID=" + userOtherCustom);
							}

							// 获取用户信息
							OkHttpUtils
									.post()
									.url("https://app-server.example/userInfoClient/getUserInfoById")
									.addParams("id", userId)
									.build()
									.execute(new GetUserInfoCallBack());

							String nickName = userLoginCustomBean.getNickName();
							// The user id is saved only together with a non-empty nickname.
							if (!StringUtils.isStringEmpty(nickName)) {
								PreferencesManager.setNickName(nickName);
								PreferencesManager.setUserId(userId);
							}

							// 获取用户信息
							LoginBean.DataBean.UserInfoCustomBean userInfoCustomBean = response.getData().getUserInfoCustom();
							if (userInfoCustomBean != null) {
								// 用户头像
								String headimgUrl = userInfoCustomBean.getHeadimgUrl();
								if (!StringUtils.isStringEmpty(headimgUrl)) {
									PreferencesManager.setHeadImageUrl(headimgUrl);
								}

								String personSigna = userInfoCustomBean.getPersonSigna();
								if (!StringUtils.isStringEmpty(personSigna)) {
									PreferencesManager.setPersonSigna(personSigna);
								}

							}

						}
					} else {
						EasyToast.showShort(message);
					}
				} else {
					EasyToast.showShort(message);
				}
			}
		}
	}

	/**
	 * Follows auto-login and saves the full user info only when the response succeeds with code 1.
	 */
	private class GetUserInfoCallBack extends Callback<UserInfoModule> {
		@Override
		public void onAfter(int id) {
			super.onAfter(id);
		}
		@Override
		public UserInfoModule parseNetworkResponse(Response response, int id) throws Exception {
			String s = response.body().string();
			if (!StringUtils.isStringEmpty(s)) {
				return JSON.parseObject(s, UserInfoModule.class);
			}
			return null;
		}

		@Override
		public void onError(Call call, Exception e, int id) {

		}

		@Override
		public void onResponse(UserInfoModule response, int id) {
			if (response != null) {
				String message = "" + response.getMessage();
				if (response.isSuccess()) {
					int code = response.getCode();
					if (code == 1) {
						// Any exception from reading the nested data or saving it is swallowed, so
						// a malformed profile cannot crash the splash.
						try {
							UserInfoModule.DataBean.UserInfoCustomBean userInfoCustomBean = response.getData().getUserInfoCustom();
							if (userInfoCustomBean != null) {
								PreferencesManager.saveUserInfo(userInfoCustomBean);
							}
						} catch (Exception ignored) {
						}
					}
				}else{
					// A successful response with a code other than 1 is dropped without a toast;
					// only unsuccessful ones show the message.
					EasyToast.showShort(message);
				}
			}
		}
	}
	//协议更新检测
	public class ProtocolCallback extends Callback<ProtocolUpdateModel> {

		@Override
		public ProtocolUpdateModel parseNetworkResponse(Response response, int id) throws Exception {
			String s = response.body().string();
			// Logs the raw protocol response at error level.
			Log.e("tag", "parseNetworkResponse: "+s );
			if (checkResponse(s)) {
				return JSON.parseObject(s, ProtocolUpdateModel.class);
			}
			return null;
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			Log.e("tag", "onError: "+e );
            // A failed check does not block startup; the adverts load as if nothing changed.
            initData();
		}

		@Override
		public void onResponse(ProtocolUpdateModel response, int id) {
			if (response != null) {
				final String time = response.getUpdatetime();
				String updateTime= getSharedPreferences("system", MODE_PRIVATE).getString("updateTime","");
				// compareTime between the stored time and the server's time decides. When it is
				// true, a non-cancelable dialog asks for agreement again; otherwise, and for a
				// null response, the adverts load.
				boolean needUpdate = TimeUtils.compareTime(updateTime,time);
				if (needUpdate){
					PrivacyUpdateDialog dialog = new PrivacyUpdateDialog(WelcomeActivity.this);
					dialog.setmDialogListener(new PrivacyUpdateDialog.DialogListener() {
						@Override
						public void onDisAgree() {
							   finish();
						}

						@Override
						public void agree() {
							// The server's time replaces the stored baseline, so the next launch
							// compares against the version just accepted.
							getSharedPreferences("system", MODE_PRIVATE).edit().putString("updateTime",time).commit();
							initData();
						}
					});
					dialog.setCancelable(false);
					dialog.show();
				}else{
					initData();
				}
			}else{
				initData();
			}
		}
	}
}
