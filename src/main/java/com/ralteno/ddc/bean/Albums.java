/*
 * Serializable record of one album photo, with public fields and matching getters and setters.
 * getPhoto is the only accessor that changes its value, resolving it through IconResolver on every
 * read.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

import unnamed.IconResolver;

public class Albums implements Serializable {

	public String createTime;
	public String id;
	/**
	 * isMe, isWatch, photoState and type are plain ints. The class checks none of their values.
	 */
	public int    isMe;
	public int    isWatch;
	/**
	 * Holds the raw value as set. The resolved form comes only from getPhoto.
	 */
	public String photo; // 照片
	public String photoAddr;
	public String photoBucket;
	public String photoKey;
	public int    photoState;
	public int    type;
	public String userId;


	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getIsMe() {
		return isMe;
	}

	public void setIsMe(int isMe) {
		this.isMe = isMe;
	}

	public int getIsWatch() {
		return isWatch;
	}

	public void setIsWatch(int isWatch) {
		this.isWatch = isWatch;
	}

	/**
	 * Returns the photo after passing it through IconResolver.resolve, not the stored value. Setting
	 * then getting a photo can therefore give a different string, and code that reads the public
	 * field gets the unadjusted value.
	 */
	public String getPhoto() {

		return IconResolver.resolve(photo);

	}

	/**
	 * Stores the raw string. Nothing is resolved or cached here, so each getPhoto call resolves it
	 * again.
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhotoAddr() {
		return photoAddr;
	}

	public void setPhotoAddr(String photoAddr) {
		this.photoAddr = photoAddr;
	}

	public String getPhotoBucket() {
		return photoBucket;
	}

	public void setPhotoBucket(String photoBucket) {
		this.photoBucket = photoBucket;
	}

	public String getPhotoKey() {
		return photoKey;
	}

	public void setPhotoKey(String photoKey) {
		this.photoKey = photoKey;
	}

	public int getPhotoState() {
		return photoState;
	}

	public void setPhotoState(int photoState) {
		this.photoState = photoState;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
