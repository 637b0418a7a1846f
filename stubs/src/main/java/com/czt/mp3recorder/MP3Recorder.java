package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the mp3recorder library's MP3Recorder. There is no microphone here: start() opens
 * the file and stop() fills it with silent MP3 frames (MPEG-1 Layer III, 32 kbit/s, 44.1 kHz,
 * mono) for the time recorded, so the file plays for that long.
 */
public class MP3Recorder {
    private static final int FRAME_BYTES = 104; // 144 * 32000 / 44100
    private static final double FRAME_MS = 1152 * 1000.0 / 44100;

    private final File file;
    private long startedAt;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Frames are written only at stop(), unlike the library, which encodes to the file while
        // recording.
        new FileOutputStream(file).close();
        startedAt = System.currentTimeMillis();
    }

    public void stop() {
        if (startedAt == 0) return;
        int frames = Math.max(1, (int) ((System.currentTimeMillis() - startedAt) / FRAME_MS));
        startedAt = 0;
        byte[] frame = new byte[FRAME_BYTES]; // header, then zero side info and data: silence
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x10;
        frame[3] = (byte) 0xC0;
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < frames; i++) out.write(frame);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The level of the sound heard: silence. */
    public int getVolume() {
        return 0;
    }
}
