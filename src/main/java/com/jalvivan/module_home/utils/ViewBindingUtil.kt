package com.jalvivan.module_home.utils

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {
    /**
     * Inflates the ViewBinding that clazz, or the nearest of its superclasses, names as a type
     * argument, through that binding's static inflate(LayoutInflater).
     */
    fun create(clazz: Class<*>, inflater: LayoutInflater): ViewBinding {
        var current: Class<*>? = clazz
        while (current != null) {
            val type = current.genericSuperclass
            // Only a generic superclass such as Base<XBinding> carries type arguments here.
            // Interfaces are not searched.
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        // invoke(null, ...) works because inflate is static. A binding without
                        // inflate(LayoutInflater) throws NoSuchMethodException.
                        return argument.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                    }
                }
            }
            current = current.superclass
        }
        // Reached when no class in the chain names a binding.
        throw IllegalArgumentException("$clazz names no ViewBinding type")
    }
}
