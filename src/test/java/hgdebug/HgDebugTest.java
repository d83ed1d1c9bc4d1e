package hgdebug;

import android.nfc.Tag;
import android.nfc.tech.NfcA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devices.FmshTempTag;

@RunWith(RobolectricTestRunner.class)
public class HgDebugTest {
    @Test
    public void t() throws Exception {
        Tag tag = new FmshTempTag(new byte[]{1, 2}).tag();
        System.out.println("HGDBG before=" + tag.getConnectedTechnology() + " svc=" + tag.getTagService());
        NfcA a = NfcA.get(tag);
        a.connect();
        System.out.println("HGDBG after=" + tag.getConnectedTechnology() + " connected=" + a.isConnected());
    }
}
