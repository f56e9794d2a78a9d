package com.wellemex.libdatarepository.bean;

/**
 * One entry of app-ad/list; callers only count the entries.
 */
public class AdListBean {
}
