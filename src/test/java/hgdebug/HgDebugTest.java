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
        NfcA a = NfcA.get(tag);
        try { a.connect(); System.out.println("HGDBG connected " + tag.getConnectedTechnology()); } catch (Throwable e) { System.out.println("HGDBG cex=" + e); }
        try { byte[] r = a.transceive(new byte[]{1}); System.out.println("HGDBG ok " + r.length); } catch (Throwable e) { System.out.println("HGDBG ex=" + e); }
        a.close();
        try { a.connect(); byte[] r = a.transceive(new byte[]{2}); System.out.println("HGDBG ok2 " + r.length); } catch (Throwable e) { System.out.println("HGDBG ex2=" + e); }
    }
}
