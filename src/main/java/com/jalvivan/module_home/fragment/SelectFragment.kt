package com.jalvivan.module_home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvivan.module_home.databinding.FragmentSelectBinding
import org.greenrobot.eventbus.EventBus

/**
 * First page of the camera hall; its camera tiles close the hall and open the home screen's
 * camera.
 */
class SelectFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root.
        val binding = FragmentSelectBinding.inflate(inflater, container, false)
        // Without this, tile clicks find a null view and are ignored.
        binding.view = this
        return binding.root
    }

    fun onClickOfCamera() {
        // 1 closes CameraHouseActivity, 0 makes MainActivity2 take a photo.
        EventBus.getDefault().post(1)
        EventBus.getDefault().post(0)
    }
}
