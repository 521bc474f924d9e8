/*
 * Holds token, sign, appVersion and mobile around a non-static inner Article. Each Article
 * instance is therefore tied to an enclosing ArticleModel.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

public class ArticleModel implements Serializable {


    public String token;

    public Article article;

    public String sign;
    public String appVersion;
    public int    mobile;

    public class Article implements Serializable {
        public String articleType;
        public String content;
        public String describe;
        public String headline;
        public String image1;
        public String userId;
    }
}
