/*
 * Sets each cell's offsets from its column alone, so every column gets the same total inset and
 * the same width, and neighbouring cells are always space px apart. For example, space 30 with
 * three columns and includeEdge gives left/right insets of 30/10, 20/20 and 10/30, so each inner
 * gap is 10+20 = 30.
 */
package com.jalvivan.module_home.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of space px between the cells of a grid; includeEdge also puts them around the grid.
 */
class GridSpaceDecoration(private val space: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A layout manager that is not a grid counts as one column, so every cell gets column 0.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = space - column * space / spanCount
            outRect.right = (column + 1) * space / spanCount
            if (position < spanCount) outRect.top = space
            outRect.bottom = space
        } else {
            outRect.left = column * space / spanCount
            outRect.right = space - (column + 1) * space / spanCount
            if (position >= spanCount) outRect.top = space
        }
    }
}
