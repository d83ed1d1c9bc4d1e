/*
 * Formats one save result as its label, a colon, then its error text, using the activity's
 * unknown-reason string when the error is null.
 */
package com.torritro.f.ch.eliWatch.newui

import com.torritro.f.ch.R
import kotlin.jvm.internal.Lambda

internal class SaveFailureFormatter(private val activity: EliwatchNewParamActivity) :
    Lambda<CharSequence>(1),
    Function1<EliwatchNewParamActivity.SaveCommandResult, CharSequence> {
    override fun invoke(it: EliwatchNewParamActivity.SaveCommandResult): CharSequence {
        return "${it.label}:${it.error ?: activity.getString(R.string.eliwatch_unknown_reason)}"
    }
}
