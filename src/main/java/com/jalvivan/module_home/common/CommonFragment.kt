package com.jalvivan.module_home.common

import android.view.KeyEvent
import androidx.fragment.app.Fragment

/**
 * Fragment that CommonActivity offers key events to while it is resumed.
 */
abstract class CommonFragment : Fragment() {
    /**
     * True consumes the event.
     */
    open fun dispatchKeyEvent(event: KeyEvent): Boolean = false
}
