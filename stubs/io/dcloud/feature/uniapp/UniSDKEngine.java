// Stand-in for the DCloud uni-MP SDK (io.dcloud.feature, not served here): only what the app calls.
package io.dcloud.feature.uniapp;

import java.util.LinkedHashMap;
import java.util.Map;

import io.dcloud.feature.uniapp.common.UniException;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * The native modules mini-program script can call, by name. Registering keeps the module class
 * in {@link #modules}; {@link #createModule} makes one for a mini program as the runtime does when
 * script first calls it.
 */
public class UniSDKEngine {
    /** The registered modules by name, in the order they were registered. */
    public static final Map<String, Class<? extends UniModule>> modules = new LinkedHashMap<>();

    public static void registerUniModule(String moduleName, Class<? extends UniModule> moduleClass) throws UniException {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) {
            throw new UniException("module name and class are required");
        }
        modules.put(moduleName, moduleClass);
    }

    /** A new instance of the module registered under the name, bound to the mini program; null when none is. */
    public static UniModule createModule(String moduleName, UniSDKInstance instance) throws ReflectiveOperationException {
        Class<? extends UniModule> moduleClass = modules.get(moduleName);
        if (moduleClass == null) {
            return null;
        }
        UniModule module = moduleClass.getDeclaredConstructor().newInstance();
        module.mUniSDKInstance = instance;
        return module;
    }
}
