package com.wellemex.libdatarepository.bean;

/**
 * One effect style (a res-ext/list entry) shown as a tab; isSel, isLoad, imageUrlTo and cacheKey
 * are client-side state of that style's result.
 */
public class FunCoverBean {
    /**
     * Gson fills the first five fields from the response. The rest keep their defaults unless the
     * JSON names them.
     */
    public String id;
    public String name;
    public String coverImgUrl;
    public String content;
    public int isVip;

    public boolean isSel;
    /**
     * Null until the style's result is asked for.
     */
    public LOAD_TYPE isLoad;
    public String imageUrlTo;
    public String cacheKey;

    public enum LOAD_TYPE {
        LOADING, COMPLETE_URL, COMPLETE_IMG, FAILURE
    }
}
