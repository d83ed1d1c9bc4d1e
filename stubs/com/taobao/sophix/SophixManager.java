// Stand-in for the Alibaba Sophix hot-fix SDK (com.taobao.sophix, not served here): only what the app calls.
package com.taobao.sophix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records patch queries; no patch is ever loaded. */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** The calls made so far, one line each. */
    public List<String> recordedCalls() {
        return new ArrayList<>(calls);
    }

    public void queryAndLoadNewPatch() {
        // The call is only recorded; unlike Sophix, no patch is fetched or loaded.
        calls.add("queryAndLoadNewPatch");
    }
}
