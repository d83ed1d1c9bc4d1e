/*
 * Limits the username field of the user input dialog to 30 characters when applied to a dialog.
 */
package com.torritro.f.ch.eliWatch

import com.torritro.f.ch.databinding.DialogUserInputBinding
import com.torritro.f.ch.kotlin.base.dialog.UserInputDialog
import com.torritro.f.ch.kotlin.utils.setMaxLength

internal object UserInputMaxLength : (UserInputDialog) -> Unit {
    /**
     * The cast throws if the dialog's binding is another type.
     */
    override fun invoke(dialog: UserInputDialog) {
        (dialog.mBinding as DialogUserInputBinding).editTextUsername.setMaxLength(30)
    }
}
