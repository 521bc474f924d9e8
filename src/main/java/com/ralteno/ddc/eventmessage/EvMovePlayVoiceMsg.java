/*
 * Serializable holder for voice data: a URL, two further strings, an int tag and a float y value.
 * Every field is public, so the getters, the setters and direct field access all touch the same
 * state.
 */
package com.ralteno.ddc.eventmessage;

import java.io.Serializable;

/**
 * 监听Y移动
 */

public class EvMovePlayVoiceMsg implements Serializable {
    public String VoiceBulke;
    public String VoiceKey;
    public int tag;
    public String voiceUrl;
    public float yValue;

    public int getTag() {
        return tag;
    }

    public String getVoiceBulke() {
        return VoiceBulke;
    }

    public String getVoiceKey() {
        return VoiceKey;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public float getyValue() {
        return yValue;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * The capitalised field name differs from the parameter name, so no this. prefix is needed.
     */
    public void setVoiceBulke(String voiceBulke) {
        VoiceBulke = voiceBulke;
    }

    public void setVoiceKey(String voiceKey) {
        VoiceKey = voiceKey;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setyValue(float yValue) {
        this.yValue = yValue;
    }
}
