package com.wellemex.libdatarepository.bean;

/**
 * Result of an AI effect; an empty imageUrlto means the photo is not supported.
 */
public class FunctionEffectBean {
    /**
     * The key is imageUrlto with a lower-case "to", and Gson matches it exactly.
     */
    public String imageUrlto;
}
