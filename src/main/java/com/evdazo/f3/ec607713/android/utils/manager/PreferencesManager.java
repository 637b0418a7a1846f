/*
 * Wraps one private SharedPreferences file in static getters and setters for profile, login,
 * alarm, playback and download settings. Both the settings object and a single shared Editor are
 * created when the class loads, from App.CONTEXT; the constructor only swaps them for ones built
 * from another context. Every write goes through the shared editor and is committed at once, and
 * every getter supplies its own default when the key is absent. checkLoginState reads the stored
 * user id to decide whether to open LoginActivity, and saveUserInfo copies a server user record
 * into nine separate keys.
 */
package com.evdazo.f3.ec607713.android.utils.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.activity.LoginActivity;
import com.evdazo.f3.ec607713.android.module.personal.UserInfoModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;

/**
 * @moudle 本地变量存储
 * @des SharePreferenceUtil的SAVE封装类
 */
public class PreferencesManager {

    /**
     * 定义SharedPreferences文件的名称
     */
    public static final String PREFS_NAME = "com.evdazo.f3_preferences607713";

    /**
     * 初始化变量
     */
    private static SharedPreferences settings = App.CONTEXT.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);


    /**
     * 保存本地变量，公用方法
     */
    private static SharedPreferences.Editor editor = settings.edit();

    /**
     * -----------------------------------用户相关------------------------------
     */
    private static final String PASSWORD = "password";
    private static final String USER_ID = "userId";
    private static final String NICK_NAME = "nickName";
    private static final String PERSON_SIGNA = "personSigna";
    private static final String PHONE = "phone";
    private static final String BALANCE = "balance";
    private static final String SNAIL_SHELL_MONEY = "snailshellMoney";
    private static final String XMPUSH_REG_ID = "xmpushRegId";
    private static final String SETTING_PLAY_TIME = "settingPlayTime";//设置默认播放时间
    private static final String HEAD_IMAGE_URL = "headimgUrl";//头像
    private static final String SEX = "sex";//性别
    private static final String BABY_SEX = "babySex";//宝宝性别
    private static final String LEVEL = "levels";//用户年级
    private static final String SESSION = "session";//登录标识
    private static final String BABY_AGE = "babyBornTime";//宝宝生日
    /**
     * Read with a default of false, so this and the download flag below stay off until a setter
     * stores true; getNetworkDownload also consults NetUtils before answering.
     */
    private static final String NETWORK_PLAY = "networkPlay";//是否允许流量播放

    private static final String NETWORK_DOWNLOAD = "networkDownload";//是否允许流量下载

    // openAlarm  - -  已开启 / 已关闭
    public static final String OPEN_ALARM = "openAlarm";
// openAlarmDay  - - 每个闹铃单独一位  -0 没开 1 开启 默认 0,0,0,0,0,0,0
    public static final String OPEN_ALARM_DAY = "openAlarmDay";
    /**
     * -----------------------------------推荐相关------------------------------
     */
    public static final String RECOMMENDED_TOGGLE = "recommendedToggle";//发现的开关


    /**
     * -----------------------------播放相关-----------------------------------------
     */
    public static final String SETTING_ONCLICK_PLAY = "settingOnClickPlay";//点击音效

    /**
     * 构造方法
     *
     * @param ctx
     */
    public PreferencesManager(Context ctx) {
        // Both fields are static, so after this every static call uses this context's preferences;
        // the editor is rebuilt together with settings so that writes go to the newly obtained
        // object.
        settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
    }


    /**
     * 存储UserId
     *
     * @param id
     */
    public static void setUserId(int id) {
        savePreference(USER_ID, id);
    }

    /**
     * 获取UserId
     *
     * @return
     */
    public static int getUserId() {
        // The default of 0 means no user is stored; checkLoginState treats any id of 0 or less as
        // logged out, and createUserRelam would open a file named 0.realm.
        return settings.getInt(USER_ID, 0);
    }


    public static void setOpenAlarm(int id) {
        savePreference(OPEN_ALARM, id);
    }

    /**
     * 获取闹钟开关
     *
     * @return
     */
    public static int getOpenAlarm() {
        // The alarm switch is stored as an int and reads as 0 until setOpenAlarm has been called.
        return settings.getInt(OPEN_ALARM, 0);
    }

    public static void setOpenAlarmDay(String id) {
        savePreference(OPEN_ALARM_DAY, id);
    }

    /**
     * 获取各闹铃的开关状态
     *
     * @return
     */
    public static String getOpenAlarmDay() {
        // With nothing stored, all seven slots read as "0,0,0,0,0,0,0"; the string is returned
        // exactly as stored, with no parsing or length check.
        return settings.getString(OPEN_ALARM_DAY, "0,0,0,0,0,0,0");
    }

    /**
     * 存储phone
     *
     * @param phone
     */
    public static void setPhone(String phone) {
        savePreference(PHONE, phone);
    }

    /**
     * 获取phone
     *
     * @return
     */
    public static String getPhone() {
        return settings.getString(PHONE, "");
    }

    /**
     * 存储nickName
     *
     * @param nickName
     */
    public static void setNickName(String nickName) {
        savePreference(NICK_NAME, nickName);
    }

    /**
     * 获取nickName
     *
     * @return
     */
    public static String getNickName() {
        return settings.getString(NICK_NAME, "");
    }

    /**
     * 存储password
     *
     * @param password
     */
    public static void setPassword(String password) {
        savePreference(PASSWORD, password);
    }

    /**
     * 获取password
     *
     * @return
     */
    public static String getPassword() {
        return settings.getString(PASSWORD, "");
    }

    public static boolean getRecommendedToggle() {
        return settings.getBoolean(RECOMMENDED_TOGGLE, false);
    }

    /**
     * 存储recommendedToggle
     *
     * @param recommendedToggle
     */
    public static void setRecommendedToggle(boolean recommendedToggle) {
        savePreference(RECOMMENDED_TOGGLE, recommendedToggle);
    }

    /**
     * 存储headImageUrl
     *
     * @param headImageUrl
     */
    public static void setHeadImageUrl(String headImageUrl) {
        savePreference(HEAD_IMAGE_URL, headImageUrl);
    }

    /**
     * 获取headImageUrl
     *
     * @return
     */
    public static String getHeadImageUrl() {
        return settings.getString(HEAD_IMAGE_URL, "");
    }

    /**
     * 存储personSigna
     *
     * @param personSigna
     */
    public static void setPersonSigna(String personSigna) {
        savePreference(PERSON_SIGNA, personSigna);
    }

    /**
     * 获取personSigna
     *
     * @return
     */
    public static String getPersonSigna() {
        return settings.getString(PERSON_SIGNA, "");
    }

    /**
     * 存储session
     *
     * @param session
     */
    public static void setSession(String session) {
        savePreference(SESSION, session);
    }


    public static void setOnClick(boolean isOnClick) {
        savePreference(SETTING_ONCLICK_PLAY, isOnClick);
    }

    /**
     * 获取session
     *
     * @return
     */
    public static String getSession() {
        return settings.getString(SESSION, "");
    }

    /**
     * 存储balance
     *
     * @param balance
     */
    public static void setBalance(String balance) {
        savePreference(BALANCE, balance);
    }

    /**
     * 获取balance
     *
     * @return
     */
    public static String getBalance() {
        return settings.getString(BALANCE, "");
    }

    /**
     * 存储snailShellMoney
     *
     * @param snailShellMoney
     */
    public static void setSnailShellMoney(String snailShellMoney) {
        savePreference(SNAIL_SHELL_MONEY, snailShellMoney);
    }

    /**
     * 获取微信联合登陆的Id
     *
     * @return
     */
    public static String getWxUnionId() {
        // Reads the key "unionid", which no setter in this class writes, so it returns an empty
        // string unless something else has stored it.
        return settings.getString("unionid", "");
    }

    /**
     * 获取snailShellMoney
     *
     * @return
     */
    public static String getSnailShellMoney() {
        return settings.getString(SNAIL_SHELL_MONEY, "");
    }

    /**
     * 存储用户性别
     *
     * @param sex
     */
    public static void setSex(int sex) {
        savePreference(SEX, sex);
    }

    /**
     * 获取用户性别
     *
     * @return
     */
    public static int getSex() {
        return settings.getInt(SEX, 0);
    }

    /**
     * 存储宝宝性别
     */
    public static void setBabySex(int babySex) {
        savePreference(BABY_SEX, babySex);
    }

    /**
     * 获取宝宝性别
     *
     * @return
     */
    public static int getBabySex() {
        return settings.getInt(BABY_SEX, 0);
    }

    /**
     * 存储等级
     *
     * @param level
     */
    public static void setLevel(int level) {
        savePreference(LEVEL, level);
    }

    /**
     * 获取等级
     *
     * @return
     */
    public static int getLevel() {
        return settings.getInt(LEVEL, 0);
    }


    /**
     * 宝宝生日  bornTime
     * 存储宝宝年龄
     */
    public static void setBabyAge(long babyAge) {
        savePreference(BABY_AGE, babyAge);
    }

    /**
     * 获取宝宝年龄
     *
     * @return
     */
    public static long getBabyAge() {
        return settings.getLong(BABY_AGE, 0);
    }

    public static String getOpenId() {
        // Like the union id, "openId" is never written by this class.
        return settings.getString("openId", "");
    }

    public static int getLoginType() {
        // Returns -1 when no login type has been stored, which keeps it apart from any stored
        // type.
        return settings.getInt("loginType", -1);
    }

    /**
     * 播放相关
     */
    public static void setNetworkPlay(boolean playNetwork) {
        savePreference(NETWORK_PLAY, playNetwork);
    }

    public static boolean getNetworkPlay() {
        return settings.getBoolean(NETWORK_PLAY, false);
    }

    public static void setNetworkDownload(boolean downloadNetwork) {
        savePreference(NETWORK_DOWNLOAD, downloadNetwork);
    }

    public static boolean getNetworkDownload() {
        // Returns false only when the stored download setting is false and
        // NetUtils.getNetworkType() is also false. Example: setting false and network type true
        // gives true; setting true gives true whatever the network type.
        if (!getNetwordDownloadSetting()
                && !NetUtils.getNetworkType()) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean getNetwordDownloadSetting() {
        return settings.getBoolean(NETWORK_DOWNLOAD, false);
    }

    public static int getSettingPlayTime() {
        // Returns -1 when no play time has been set.
        return settings.getInt(SETTING_PLAY_TIME, -1);
    }

    public static void setSettingPlayTime(int time) {
        savePreference(SETTING_PLAY_TIME, time);
    }

    /**
     * 播放第几个
     */
    public static void setAppAudioPlayerNum(int num) {
        // Writes through the shared editor directly instead of through savePreference, with the
        // same put-then-commit effect.
        editor.putInt("AudioPlayerNum", num);
        editor.commit();
    }

    public static void setAppAudioPlayerHasMore(boolean hasMore) {
        editor.putBoolean("AudioPlayerHasMore", hasMore);
        editor.commit();
    }

    public static boolean getAppAudioPlayerHasMore() {
        return settings.getBoolean("AudioPlayerHasMore", false);
    }

    public static int getAppAudioPlayerNum() {
        // Returns -1 until a position has been stored.
        return settings.getInt("AudioPlayerNum", -1);
    }

    /**
     * 保存公用方法，在调用方法保存的时候不用每个都写 if else try catch ...可以直接查看方法名，找到代码，如果查询返回类型是int或者long等
     * 则需要自己调用getXXX()方法去查找了
     *
     * @param key
     * @param valueData
     */
    public static void savePreference(String key, Object valueData) {
        // Primitives from the setters are autoboxed and land in the matching branch; for example,
        // setBabyAge's long becomes a Long and goes to putLong. Null or a value of any other type,
        // such as Double, matches no branch, but commit still runs, so nothing is stored and no
        // error is raised.
        if (valueData instanceof Integer) {
            editor.putInt(key, (Integer) valueData);
        } else if (valueData instanceof String) {
            editor.putString(key, String.valueOf(valueData));
        } else if (valueData instanceof Boolean) {
            editor.putBoolean(key, (Boolean) valueData);
        } else if (valueData instanceof Float) {
            editor.putFloat(key, (Float) valueData);
        } else if (valueData instanceof Long) {
            editor.putLong(key, (Long) valueData);
        }
        // commit writes synchronously on the calling thread; its boolean result is discarded, so a
        // failed write goes unnoticed.
        editor.commit();
    }

    /**
     * 验证登录
     *
     * @param context
     * @return
     */
    public static boolean checkLoginState(Context context) {
        try {
            // Returns true when it has opened LoginActivity and false when a positive user id is
            // stored. If no user is stored and the context is null, it returns false and opens
            // nothing; an exception while starting the activity leads through the catch to true.
            if (PreferencesManager.getUserId() <= 0 && context != null) {
                context.startActivity(new Intent(context, LoginActivity.class));
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    public static boolean getOnClickSound() {
        // Unlike the other boolean settings, the click sound defaults to true when it has never
        // been set.
        return settings.getBoolean(SETTING_ONCLICK_PLAY, true);
    }

    public static void setXMPushRegId(String regId) {
        savePreference(XMPUSH_REG_ID, regId);
    }

    public static String getXmPushRegId() {
        return settings.getString(XMPUSH_REG_ID, "");
    }

    public static void saveUserInfo(UserInfoModule.DataBean.UserInfoCustomBean user) {
        // Each setter commits on its own, so the nine keys are written one after another and an
        // exception part-way leaves the earlier keys already updated. Balance and snail-shell
        // money are stored as given, while the three text fields first pass through
        // StringUtils.isStrEmptyInit.
        setBalance(user.getBalance());
        setSnailShellMoney(user.getSnailshellMoney());
        setNickName(StringUtils.isStrEmptyInit(user.getNickName()));
        setHeadImageUrl(StringUtils.isStrEmptyInit(user.getHeadimgUrl()));
        setPersonSigna(StringUtils.isStrEmptyInit(user.getPersonSigna()));
        setSex(user.getSex());
        setBabySex(user.getBabySex());
        setBabyAge(user.getBabyBornTime());
        setLevel(user.getLevels());
    }

}
