/*
 * Shows the fragment_portrait layout with no state or listeners: onCreateView inflates it through
 * its view binding and returns the root, leaving the attaching to the fragment machinery.
 */
package com.jalvivan.module_home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvivan.module_home.databinding.FragmentPortraitBinding

/**
 * Second page of the camera hall, a static page.
 */
class PortraitFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPortraitBinding.inflate(inflater, container, false).root
    }
}
