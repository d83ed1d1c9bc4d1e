/*
 * Treats null and false alike, returning true only for true.
 */
package com.torritro.f.ch.eliWatch

/**
 * 属性检查类
 * */
internal object TrueChecker : Function1<Boolean?, Boolean> {
    operator override fun invoke(value: Boolean?): Boolean {
        return value == true
    }
}
