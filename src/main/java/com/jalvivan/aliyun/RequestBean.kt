package com.jalvivan.aliyun

import com.google.gson.annotations.SerializedName

/** Reply of a cloud AI action: Data on success, Code and Message on failure. */
class RequestBean(
    @SerializedName("Data") val data: Data?,
    @SerializedName("Code") val code: String?,
    @SerializedName("Message") val message: String?
) {
    /**
     * Per action, AddFaceImageTemplate fills TemplateId, and the other actions fill ImageURL.
     */
    class Data(
        @SerializedName("ImageURL") val imageURL: String?,
        @SerializedName("TemplateId") val templateId: String?
    )
}
