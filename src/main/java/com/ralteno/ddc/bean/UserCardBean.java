/*
 * Holds a user's card data as public fields with plain getters and setters that only read or write
 * the matching field, so field access and accessor calls always agree. The code image and the
 * voice are each stored as several independent strings, such as codeImg with codeImgKey and
 * codeImgBucket, or voice with voiceTime, voiceKey and voiceBucket, and nothing in the class keeps
 * them consistent. Every field is a string and starts null.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

public class UserCardBean implements Serializable {

    public String id;
    /**
     * Distinct from id above; each has its own accessors, and neither is derived from the other.
     */
    public String cardId;
    public String img;
    public String codeImg;
    public String xiaoImg;
    /**
     * A timestamp kept as a string; nothing here parses or compares it.
     */
    public String updateTime;
    public String site;
    /**
     * Like hobby, likeType, signature, myType, voice, voiceTime, voiceKey, voiceBucket and
     * xiaoImg, this field has the same name and String type as a RegisterBean field, so a value
     * moves between the two by direct assignment.
     */
    public String makeFiendSkill;
    public String hobby;
    public String likeType;
    public String signature;
    public String myType;
    public String voice;
    public String voiceTime;
    public String voiceKey;

    public String getVoiceKey() {
        return voiceKey;
    }

    public void setVoiceKey(String voiceKey) {
        this.voiceKey = voiceKey;
    }

    /**
     * Reads voiceBucket, which is declared just below; field position inside the class does not
     * affect access.
     */
    public String getVoiceBucket() {
        return voiceBucket;
    }

    public void setVoiceBucket(String voiceBucket) {
        this.voiceBucket = voiceBucket;
    }

    public String voiceBucket;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getLikeType() {
        return likeType;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public void setCodeImg(String codeImg) {
        this.codeImg = codeImg;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    /**
     * Goes with codeImgBucket; setting codeImg fills neither of them.
     */
    public String codeImgKey;

    public String codeImgBucket;

    public String getCodeImgBucket() {
        return codeImgBucket;
    }

    public void setCodeImgBucket(String codeImgBucket) {
        this.codeImgBucket = codeImgBucket;
    }

    public String getCodeImgKey() {
        return codeImgKey;
    }

    public void setCodeImgKey(String codeImgKey) {
        this.codeImgKey = codeImgKey;
    }
}
