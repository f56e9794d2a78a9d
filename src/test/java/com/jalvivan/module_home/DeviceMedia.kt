/*
 * Serves media as a ContentProvider registered under MediaStore.AUTHORITY, backed by two companion
 * lists that every provider instance shares. Tests fill photos, and the app's inserts fill
 * inserted. Query, openFile and insert all resolve an id through file, so one id scheme covers
 * both lists. install empties both lists before it registers the provider, so it has to run before
 * a test adds any photos.
 */
package com.jalvivan.module_home

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's media store for tests: lists [photos] (newest first, ids 1, 2, ...) and keeps what
 * is inserted (ids from 1001), in a file of its own when no _data is given; each entry opens as
 * its file.
 */
class DeviceMedia : ContentProvider() {
    companion object {
        /**
         * Offset for inserted ids: the entry at inserted[k] gets id 1001 + k.
         */
        private const val INSERTED = 1000L
        val photos = mutableListOf<File>()
        val inserted = mutableListOf<ContentValues>()

        fun install() {
            photos.clear()
            inserted.clear()
            Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        }

        /**
         * Id 1002 reads the _data path of inserted[1], and id 3 is photos[2]. An id past the end
         * of either list throws.
         */
        private fun file(id: Long) =
            if (id > INSERTED) File(inserted[(id - INSERTED - 1).toInt()].getAsString(MediaStore.MediaColumns.DATA)) else photos[id.toInt() - 1]
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection).apply {
            val id = uri.lastPathSegment?.toLongOrNull()
            // A uri ending in a number yields one row for that id. Any other uri lists ids
            // 1..photos.size, so inserted entries show only when asked for by id.
            val entries = if (id == null) photos.indices.map { it + 1L } else listOf(id)
            entries.forEach { n ->
                val file = file(n)
                addRow(projection!!.map {
                    when (it) {
                        MediaStore.Files.FileColumns._ID -> n
                        MediaStore.Files.FileColumns.DATA -> file.path
                        MediaStore.Files.FileColumns.DISPLAY_NAME -> file.name
                        MediaStore.Files.FileColumns.MIME_TYPE -> "image/png"
                        MediaStore.Files.FileColumns.SIZE -> file.length()
                        else -> 0
                    }
                })
            }
        }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (!values!!.containsKey(MediaStore.MediaColumns.DATA)) {
            // Without _data, the entry is placed under the app's filesDir by display name. The
            // path is written into the caller's values before the copy is kept.
            values.put(MediaStore.MediaColumns.DATA, File(context!!.filesDir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).path)
        }
        inserted += ContentValues(values)
        // Size is read after the add, so the first insert returns 1001, which file maps back to
        // inserted[0].
        return ContentUris.withAppendedId(uri, INSERTED + inserted.size)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
