/*
 * Checks DataCleanManager's total cache size text and its clearing over the app's internal and
 * external cache folders, counting files in subfolders.
 */
package com.evdazo.f3.ec607713.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdazo.f3.ec607713.android.JobSupport;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class DataCleanManagerTest extends JobSupport {

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sizeCountsBothCachesWithSubfoldersAndClearingKeepsTheFolders() throws Exception {
        DataCleanManager.clearAllCache(app());
        assertEquals("0KB", DataCleanManager.getTotalCacheSize(app()));
        write(new File(app().getCacheDir(), "a.bin"), 1000);
        // 1000 bytes still reads 0KB, so the text shows sizes under 1024 bytes as 0KB.
        assertEquals("0KB", DataCleanManager.getTotalCacheSize(app()));
        write(new File(app().getExternalCacheDir(), "img/b.bin"), 536);
        // 1000 internal plus 536 external bytes make 1536 bytes, shown as 1.5KB, so both caches
        // are counted.
        assertEquals("1.5KB", DataCleanManager.getTotalCacheSize(app()));
        // 5 * 1024 * 1024 / 2 - 1536 is 2619904 bytes, which brings the total to exactly 2621440
        // bytes, shown as 2.5MB.
        write(new File(app().getCacheDir(), "temp/c.bin"), 5 * 1024 * 1024 / 2 - 1536);
        assertEquals("2.5MB", DataCleanManager.getTotalCacheSize(app()));

        DataCleanManager.clearAllCache(app());
        assertEquals("0KB", DataCleanManager.getTotalCacheSize(app()));
        // Clearing empties the caches but keeps both folders.
        assertTrue(app().getCacheDir().isDirectory() && app().getExternalCacheDir().isDirectory());
        assertEquals(0, app().getCacheDir().list().length);
    }
}
