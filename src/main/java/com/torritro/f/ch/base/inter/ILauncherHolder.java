package com.torritro.f.ch.base.inter;

import unnamed.Launcher;

/**
 * Supplies a Launcher on request.
 */
public interface ILauncherHolder {

    Launcher getLauncher();
}
