/*
 * Tests DownFunction against JobSupport's server replacement. Before each test, the DownLoadDM
 * singleton and the queue are rebuilt, and a receiver records isDowning from every updatadowning
 * broadcast whose what is 1. Chapters are created waiting, queued and saved to the table. The
 * tests then wait for the queue to shrink and check state in both the modules and the table. They
 * cover a bad address, re-queueing a chapter, clearing, pause and start.
 */
package com.evdazo.f3.ec607713.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The download queue behind DownService: one chapter at a time, state in the download table,
 * the downing page told through the updatadowning broadcast.
 */
public class DownFunctionTest extends JobSupport {

    private DownFunction queue;
    /**
     * Boolean rather than boolean, so it stays null until a what 1 broadcast arrives and the pause
     * test can wait for an explicit FALSE.
     */
    private Boolean downing;

    @Before
    public void openTheQueue() {
        // A fresh DownLoadDM per test, so rows saved by an earlier test don't count.
        DownLoadDM.sDownLoadDM = new DownLoadDM(app());
        queue = new DownFunction(app());
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults of -1 and true mean broadcasts without these extras neither match nor
                // report a stop.
                if (intent.getIntExtra("what", -1) == 1) {
                    downing = intent.getBooleanExtra("isDowning", true);
                }
            }
        }, new IntentFilter(Constants.UPDATA_DOWNING));
    }

    /** A chapter as the picker queues it: state waiting. */
    private DownItemModule chapter(int chapterId, String url) {
        DownItemModule module = new DownItemModule();
        // The book id comes from the chapter id: chapters 101 and 102 both belong to book 1.
        module.setBookId(chapterId / 100);
        module.setChapterId(chapterId);
        module.setDownUrl(url);
        // Each chapter gets its own file under the app's external files folder, for example
        // 101.mp3.
        module.setLocalPath(new File(app().getExternalFilesDir(null), chapterId + ".mp3").getPath());
        module.state = DownItemModule.STATE_WAITING;
        return module;
    }

    /** Queues the chapters and saves them in the table, as the picker does. */
    private void queue(List<DownItemModule> chapters) {
        queue.setDownList(chapters);
        DownLoadDM.sDownLoadDM.saveDownLoadList(chapters);
    }

    private String audio(int chapterId) {
        // For example, chapter 102 is fetched from the server's /audio/ch102.wav.
        return server.url() + "/audio/ch" + chapterId + ".wav";
    }

    @Test
    public void skipsQueuedChaptersFailsABadAddressGoesOnAndClearsWhatIsLeft() throws Exception {
        // ch101.wav has no scheme or host, so its download fails.
        DownItemModule bad = chapter(101, "ch101.wav");
        DownItemModule good = chapter(102, audio(102));
        queue(Arrays.asList(bad, good));
        // Queueing chapter 102 a second time adds nothing; the list stays at two.
        queue.setDownList(chapter(102, audio(102)));
        assertEquals(2, queue.getDownList().size());
        // The bad chapter is already in error straight after queueing, and the queue goes on to
        // the good one.
        assertEquals(DownItemModule.STATE_ERROR, bad.getState());

        // The errored chapter stays in the list and only the finished one leaves, so one remains.
        waitUntil("the good chapter", () -> queue.getDownList().size() == 1);
        assertEquals(DownItemModule.STATE_FINSH, DownLoadDM.sDownLoadDM.checkIsDown(102));
        assertEquals(100, good.getProgress());
        assertTrue(new File(good.getLocalPath()).length() > 0);
        assertEquals(DownItemModule.STATE_ERROR, DownLoadDM.sDownLoadDM.checkIsDown(101));
        // The last broadcast reported that nothing is downloading any more.
        assertFalse(downing);

        // Clearing deletes the unfinished chapter's file and record; the finished one stays.
        new FileOutputStream(bad.getLocalPath()).close();
        queue.clearDownList();
        assertTrue(queue.getDownList().isEmpty());
        assertFalse(new File(bad.getLocalPath()).exists());
        assertTrue(DownLoadDM.sDownLoadDM.getDowningList().isEmpty());
        // The finished chapter's row survives the clear.
        assertEquals(1, DownLoadDM.sDownLoadDM.getFinishDoadLoadList().size());
    }

    @Test
    public void pauseStopsTheQueueAndIgnoresTheCancelledAnswerUntilStartedAgain() throws Exception {
        List<DownItemModule> chapters = Arrays.asList(chapter(101, audio(101)), chapter(102, audio(102)));
        queue(chapters);
        // One chapter at a time: the first is downloading while the second waits.
        assertEquals(DownItemModule.STATE_DOWNING, chapters.get(0).getState());
        assertEquals(DownItemModule.STATE_WAITING, chapters.get(1).getState());
        queue.pause();
        // The pause gives the cancelled call's answer time to come back, so the checks below show
        // it changed nothing.
        Thread.sleep(200);
        waitUntil("the pause told", () -> Boolean.FALSE.equals(downing));
        for (DownItemModule chapter : chapters) {
            assertEquals(DownItemModule.STATE_PAUSE, chapter.getState());
            assertEquals(DownItemModule.STATE_PAUSE, DownLoadDM.sDownLoadDM.checkIsDown(chapter.getChapterId()));
        }
        assertEquals(2, queue.getDownList().size());

        // After start, both chapters finish and leave the list.
        queue.start();
        waitUntil("both chapters", () -> queue.getDownList().isEmpty());
        assertEquals(2, DownLoadDM.sDownLoadDM.getFinishDoadLoadList().size());
    }
}
