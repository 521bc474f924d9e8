package com.ralteno.ddc.bean;

import java.io.Serializable;

/**
 * Outer class of BannerBean, one banner image of the dynamics page.
 */
public class BaseArrayBean {

    public static class BannerBean implements Serializable {
        public String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
