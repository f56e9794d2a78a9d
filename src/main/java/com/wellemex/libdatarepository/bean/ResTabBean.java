package com.wellemex.libdatarepository.bean;

/**
 * One category/list entry; callers read no field of it.
 */
public class ResTabBean {
}
