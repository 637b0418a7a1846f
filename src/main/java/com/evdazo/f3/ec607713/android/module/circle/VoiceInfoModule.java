/*
 * Serializable record of one recorded clip: voiceName holds the full file path, as both recorders
 * pass it, and fileName holds the short name. The size and file accessors read the file that
 * voiceName names.
 */
package com.evdazo.f3.ec607713.android.module.circle;

import java.io.File;
import java.io.Serializable;

public class VoiceInfoModule implements Serializable {
    public String voiceName;
    public int voiceDuration;
    public int voiceSize;
    public String fileName;

    public VoiceInfoModule(String voiceName, int voiceDuration, String fileName) {
        this.voiceName = voiceName;
        this.voiceDuration = voiceDuration;
        this.fileName = fileName;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public int getVoiceSize() {
        // Reads the size on disk and ignores the voiceSize field: 25,600 bytes gives 25, and a
        // missing file gives 0.
        return (int)(new File(voiceName).length() / 1000);
    }

    public void setVoiceSize(int voiceSize) {
        this.voiceSize = voiceSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getVoiceFile() {
        return new File(voiceName);
    }
}
