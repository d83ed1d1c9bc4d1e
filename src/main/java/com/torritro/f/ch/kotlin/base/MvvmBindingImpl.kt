/*
 * Creates a view binding by reflection and keeps it for later reads. onCreateViewBinding finds the
 * binding class among the host's generic supertypes, calls that class's static inflate method and
 * stores the instance that mBinding then returns. mBinding must not be read before
 * onCreateViewBinding has run once.
 */
package com.torritro.f.ch.kotlin.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * IMvvmBinding 的实现：从宿主类声明的泛型参数找到 ViewBinding 类型，调用其 inflate 生成 mBinding
 */
class MvvmBindingImpl<Binding : ViewBinding> {

    private var binding: Binding? = null

    val mBinding: Binding
        get() = binding ?: throw IllegalStateException("ViewBinding is not created yet")

    fun onCreateViewBinding(
        self: IMvvmBinding<Binding>,
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): Binding {
        val bindingClass = findBindingClass(self.javaClass)
            ?: throw IllegalStateException("No ViewBinding type argument on ${self.javaClass.name}")
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) overload. The primitive
        // boolean class is needed here, because the boxed Boolean would not match and getMethod
        // would throw NoSuchMethodException.
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        val created = inflate.invoke(null, inflater, group, attachToRoot) as Binding
        binding = created
        return created
    }

    /**
     * Walks up from start, and at each level returns the first type argument of the generic
     * superclass that is a ViewBinding class. For CenterDialog the superclass is
     * BaseDialog<DialogCenterBinding>, so DialogCenterBinding is returned at the first step. A
     * type-variable argument is not a Class, so it is skipped and the walk goes on upward.
     */
    private fun findBindingClass(start: Class<*>): Class<*>? {
        var clazz: Class<*>? = start
        while (clazz != null && clazz != Any::class.java) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        return argument
                    }
                }
            }
            clazz = clazz.superclass
        }
        return null
    }
}
