/*
 * Describes one video record: ids, the video string, creation and update times, an int state, a
 * sort value and a videoKey/videoBucket pair. Each has a getter and setter that only read or write
 * its own public field.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

public class UserVideosBean implements Serializable {

    public String id;
    public String userId;
    /**
     * Independent of videoKey and videoBucket; setting one never fills the others.
     */
    public String video;
    public String createTime;
    public String updateTime;
    /**
     * Reads 0 when never set, and the class defines no other values.
     */
    public int videoState;
    /**
     * Kept as a string, so any ordering done on it as text puts "10" before "9"; parse it to a
     * number first for numeric order.
     */
    public String sort;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public void setVideoBucket(String videoBucket) {
        this.videoBucket = videoBucket;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public String videoKey;
    public String videoBucket;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }
}
