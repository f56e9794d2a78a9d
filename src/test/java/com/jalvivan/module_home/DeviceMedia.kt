package com.jalvivan.module_home

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/** The device's media store for tests: lists [photos] (newest first) and keeps what is inserted. */
class DeviceMedia : ContentProvider() {
    companion object {
        val photos = mutableListOf<File>()
        val inserted = mutableListOf<ContentValues>()

        fun install() {
            photos.clear()
            inserted.clear()
            Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection).apply {
            photos.forEach { file ->
                addRow(projection!!.map {
                    when (it) {
                        MediaStore.Files.FileColumns.DATA -> file.path
                        MediaStore.Files.FileColumns.MIME_TYPE -> "image/png"
                        MediaStore.Files.FileColumns.SIZE -> file.length()
                        else -> 0
                    }
                })
            }
        }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        inserted += values!!
        return Uri.withAppendedPath(uri, inserted.size.toString())
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
