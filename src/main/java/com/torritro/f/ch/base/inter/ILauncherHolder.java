/*
 * Declares one accessor that exposes an implementer's ActivityResultLauncher.
 */
package com.torritro.f.ch.base.inter;

import androidx.activity.result.ActivityResultLauncher;

public interface ILauncherHolder {

    ActivityResultLauncher getLauncher();
}
