package com.ralteno.ddc.bean;

import java.io.Serializable;

/**
 * A voice clip handed to AudioPlayer: where to play it from, its length, the speaker's avatar and
 * the list position it was started from.
 */
public class RecordingItem implements Serializable {
    public String filePath;
    public int length;
    public String userHeader;
    public int id;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public void setId(int id) {
        this.id = id;
    }
}
