/*
 * A single Robolectric test of the sleep sound list. It logs in, binds the two player services,
 * and registers each audio URL with ShadowMediaPlayer so playback can start under the test. It
 * then loads two pages of the list, picks two sounds, plays them in the bound player, opens the
 * detail list and resets. It reads the activity's mDataList and mCurrentState fields directly to
 * check progress and state.
 */
package com.evdazo.f3.ec607713.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.player.SleepAudioPlayer;
import com.evdazo.f3.ec607713.android.player.SleepAudioService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class SleepListActivityTest extends JobSupport {

    @Test
    public void picksSoundsPlaysThemInTheServiceShowsThemAndResets() throws Exception {
        login("13800000001", "123456");
        // The host's part: the system binds the running services, and the media are known.
        SleepAudioPlayer player = (SleepAudioPlayer) bindService(SleepAudioService.class);
        bindService(PlayerService.class);
        for (String name : new String[]{"sleep-rain", "sleep-sea", "sleep-lullaby", "sleep-night"}) {
            // ShadowMediaPlayer needs MediaInfo for each data source it plays: here a 5000 ms
            // duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/audio/" + name + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(5000, 0));
        }

        SleepListActivity activity = Robolectric.buildActivity(SleepListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.sleep_listview);
        // The first page holds 10 sounds; requesting the next page brings the total to 11.
        waitUntil("the first page of sleep sounds", () -> activity.mDataList.size() == 10);
        // The list's end asks for the next page.
        ((pulldownFreshenListView) list).l.pullDowmFreshen();
        waitUntil("the second page", () -> activity.mDataList.size() == 11);

        // Play with nothing picked is refused.
        activity.findViewById(R.id.bottom_sleeplist_iv_play).performClick();
        // With nothing picked, play leaves the state at STATE_NULL; idling afterwards runs
        // whatever the refusal posted.
        assertEquals(SleepListActivity.STATE_NULL, activity.mCurrentState);
        shadowOf(Looper.getMainLooper()).idle();

        // getView with a null convertView builds a fresh row bound to that position. Clicking its
        // add button picks the sound even though the row is not attached to the list.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.iv_sleep_item_add).performClick();
        View row2 = list.getAdapter().getView(1, null, list);
        row2.findViewById(R.id.iv_sleep_item_add).performClick();

        assertEquals("25'00\"", ((TextView) activity.findViewById(R.id.bottom_sleeplist_tv_time_total)).getText().toString());
        activity.findViewById(R.id.bottom_sleeplist_iv_play).performClick();
        // Play with picks switches to STATE_PLAY and shows the animation before the player has
        // actually started.
        assertEquals(SleepListActivity.STATE_PLAY, activity.mCurrentState);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_sleep_gif).getVisibility());
        waitUntil("the first sound playing", player::isPlaying);
        // The first pick plays first.
        assertEquals(server.url() + "/audio/sleep-rain.wav", player.getCurrentModule().getFilePath());

        // The detail screen lists the picks.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bottom_sleeplist_iv_menu).performClick();
        SleepListDetailActivity detail = next(activity, SleepListDetailActivity.class);
        assertEquals(2, ((ListView) detail.findViewById(R.id.sleep_detail_listview)).getAdapter().getCount());

        // Reset stops the sound and clears the picks.
        activity.findViewById(R.id.title_right_tv).performClick();
        latestDialog().findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SleepListActivity.STATE_NULL, activity.mCurrentState);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_sleep_gif).getVisibility());
        assertFalse(player.isPlaying());
        assertFalse(activity.isFinishing());
    }
}
