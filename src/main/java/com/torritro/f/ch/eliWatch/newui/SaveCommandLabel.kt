/*
 * A one-argument function that returns a save command's label unchanged.
 */
package com.torritro.f.ch.eliWatch.newui

import kotlin.jvm.internal.Lambda

internal object SaveCommandLabel : Lambda<CharSequence>(1),
    Function1<EliwatchNewParamActivity.SaveCommand, CharSequence> {
    override fun invoke(it: EliwatchNewParamActivity.SaveCommand): CharSequence {
        return it.label
    }
}
