/*
 * Robolectric tests of editing the user's profile: nickname, sex, birthday, signature, and an
 * avatar from the album or the camera. Results are checked on screen, in PreferencesManager and in
 * the server's stored users. serverList reaches the server's private state by reflection.
 * loggedInCentre, save and returnResult chain a login, an edit and the hand-back of a finished
 * screen's result to its caller, because Robolectric does not deliver activity results by itself.
 * find searches a view tree for the first view of a type.
 */
package com.evdazo.f3.ec607713.android.activity;

import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.tap;
import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.text;
import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.typeAndLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.DialogCompleteInfoSetHeader;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.utils.FileUtils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import appserver.AppServer;

public class UserInfoActivityTest extends JobSupport {

    /** A list of the server replacement's state, to see what the app saved there. */
    @SuppressWarnings("unchecked")
    static List<JSONObject> serverList(AppServer server, String name) {
        try {
            Field store = AppServer.class.getDeclaredField("store");
            store.setAccessible(true);
            Object st = store.get(server);
            Field list = st.getClass().getDeclaredField(name);
            list.setAccessible(true);
            return (List<JSONObject>) list.get(st);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private JSONObject user1() {
        // The tests expect the first stored user to be the one they log in as.
        return serverList(server, "users").get(0);
    }

    private PersonalActivity loggedInCentre() {
        typeAndLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "123456");
        PersonalActivity centre = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // Waiting for the 320 coins makes sure the user's data has loaded before the screen is
        // returned.
        waitUntil("the user", () -> text(centre, R.id.personal_my_money_count_tv).equals("320"));
        return centre;
    }

    /**
     * The nickname row opens the nickname field; any other row opens the signature field. Returns
     * right after tapping save, without waiting for the server.
     */
    private static UpdateUserInfoActivity save(UserInfoActivity info, int field, String typed) {
        tap(info, field);
        UpdateUserInfoActivity edit = next(info, UpdateUserInfoActivity.class);
        EditText et = edit.findViewById(field == R.id.tv_userinfo_nickname ? R.id.et_update_nickname : R.id.et_update_signture);
        et.setText(typed);
        tap(edit, R.id.title_right_tv);
        return edit;
    }

    private static void returnResult(Activity to, Activity from) {
        // Passes from's result to `to` as the system would. from's starting intent tells
        // Robolectric which request the result answers.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void userEditsNicknameSexAndBirthdayAndTheCentreShowsThem() throws Exception {
        PersonalActivity centre = loggedInCentre();
        tap(centre, R.id.headPhoto);
        UserInfoActivity info = next(centre, UserInfoActivity.class);
        assertEquals("小蜗牛", text(info, R.id.tv_userinfo_nickname));

        // A nickname of only spaces is refused: the screen stays open and the server keeps the old
        // name.
        UpdateUserInfoActivity blank = save(info, R.id.tv_userinfo_nickname, "   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(blank.isFinishing());
        assertEquals("小蜗牛", user1().getString("nickName"));
        tap(blank, R.id.title_left_back);

        // The surrounding spaces are trimmed, so " 蜗牛妈妈 " is saved as "蜗牛妈妈".
        UpdateUserInfoActivity edit = save(info, R.id.tv_userinfo_nickname, " 蜗牛妈妈 ");
        waitUntil("the nickname saved", edit::isFinishing);
        returnResult(info, edit);
        assertEquals("蜗牛妈妈", text(info, R.id.tv_userinfo_nickname));
        assertEquals("蜗牛妈妈", user1().getString("nickName"));

        String sex = text(info, R.id.tv_userinfo_sex);
        // Tapping the sex row toggles the value; the test waits for the label to change, then
        // checks that the preference and the server agree.
        tap(info, R.id.iv_userinfo_set_sex);
        waitUntil("the sex saved", () -> !text(info, R.id.tv_userinfo_sex).equals(sex));
        assertEquals(PreferencesManager.getSex(), user1().getIntValue("sex"));

        long seeded = PreferencesManager.getBabyAge();
        tap(info, R.id.tv_child_age);
        Dialog picker = latestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(2016);
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        waitUntil("the birthday saved", () -> PreferencesManager.getBabyAge() != seeded);
        assertEquals(PreferencesManager.getBabyAge(), user1().getLongValue("babyBornTime"));
        java.util.Calendar born = java.util.Calendar.getInstance();
        born.setTimeInMillis(PreferencesManager.getBabyAge());
        assertEquals(2016, born.get(java.util.Calendar.YEAR));
        // The label shows the age from TimeUtils.getBabyAge followed by 岁.
        assertEquals(TimeUtils.getBabyAge(born.getTimeInMillis()) + "岁", text(info, R.id.tv_child_age));

        tap(info, R.id.title_left_back);
        returnResult(centre, info);
        assertEquals("蜗牛妈妈", text(centre, R.id.tv_username));
    }

    @Test
    public void signatureFromTheHeaderIsSavedAndCountedAndAnEmptyOneIsNotSent() throws Exception {
        PersonalActivity centre = loggedInCentre();
        tap(centre, R.id.tv_signature);
        UpdateUserInfoActivity edit = next(centre, UpdateUserInfoActivity.class);
        assertEquals(View.GONE, edit.findViewById(R.id.et_update_nickname).getVisibility());
        EditText et = edit.findViewById(R.id.et_update_signture);
        // An empty signature is not sent and the screen stays open.
        et.setText("");
        tap(edit, R.id.title_right_tv);
        assertFalse(edit.isFinishing());
        et.setText("每天听一本");
        // The counter shows typed length out of 60: "每天听一本" is 5 characters, so "5/60".
        assertEquals("5/60", text(edit, R.id.tv_signture_count));
        tap(edit, R.id.title_right_tv);
        waitUntil("the signature saved", edit::isFinishing);
        assertEquals("每天听一本", user1().getString("personSigna"));
        returnResult(centre, edit);
        assertEquals("每天听一本", text(centre, R.id.tv_signature));
    }

    @Test
    public void avatarFromTheAlbumOrTheCameraIsCroppedAndUploaded() throws Exception {
        loggedInCentre();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // without the permissions the reason is shown first
        tap(info, R.id.headPhotoImg);
        assertTrue(latestDialog() instanceof CommonDialog);
        latestDialog().dismiss();

        shadowOf((Application) app()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // The same flow runs for the album and then the camera; only the started action differs.
        for (int source : new int[]{R.id.tv_select_header_picture, R.id.tv_take_photo_icon}) {
            tap(info, R.id.headPhotoImg);
            Dialog choose = latestDialog();
            assertTrue(choose instanceof DialogCompleteInfoSetHeader);
            choose.findViewById(source).performClick();
            Intent picked = shadowOf(info).getNextStartedActivity();
            assertEquals(source == R.id.tv_take_photo_icon ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK,
                    picked.getAction());
            // An 8x8 JPEG is written at the temp path the result will point to.
            File image = new File(FileUtils.TT_DOWNLOAD_ROOT, "temp.jpg");
            image.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Returning the picked image makes the screen start a crop request next.
            shadowOf(info).receiveResult(picked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            Intent crop = shadowOf(info).getNextStartedActivity();
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            // Clearing the URL on the server and in preferences makes the wait below pass only
            // after this pass's upload.
            user1().put("headimgUrl", "");
            PreferencesManager.setHeadImageUrl("");
            shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
            waitUntil("the upload", () -> !PreferencesManager.getHeadImageUrl().isEmpty());
            assertEquals(user1().getString("headimgUrl"), PreferencesManager.getHeadImageUrl());
            // The temp image is deleted once the upload finishes.
            assertFalse(image.exists());
        }
    }

    /**
     * Depth-first and pre-order: returns v itself if it matches, otherwise the first match among
     * its descendants, or null if there is none.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
