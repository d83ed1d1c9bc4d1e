/*
 * Reads the signing certificates of the running package, hashes each with SHA-256 into uppercase
 * hex and compares the result to one fixed digest, ending the process when none matches.
 * readSignatures picks the signing API by SDK level, sha256 formats each digest, and verifyOrExit
 * ties the two together. If no signature can be read at all, the check returns without exiting.
 */
package com.torritro.f.ch.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.torritro.f.ch.util.log.AppLogger;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 校验签名，不一致则退出。
 */
public final class AppSignatureGuard {

    private static final String TAG = "AppSignatureGuard";

    /** 官方发版签名 SHA-256（十六进制大写） */
    private static final String OFFICIAL_SHA256 =
            "691F59843D257098C632BA0A17528ABD394688624FDD9B03023CA09A19C6D283";

    private AppSignatureGuard() {
    }

    private static void addAll(List<Signature> out, Signature[] sigs) {
        if (sigs == null) {
            return;
        }
        for (Signature s : sigs) {
            if (s != null) {
                out.add(s);
            }
        }
    }

    private static Signature[] readLegacySignatures(PackageManager pm, String pkg) throws Exception {
        PackageInfo pi = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
        return pi.signatures;
    }

    private static List<Signature> readSignatures(Context ctx) {
        List<Signature> list = new ArrayList<>();
        try {
            PackageManager pm = ctx.getPackageManager();
            String pkg = ctx.getPackageName();
            // From API 28 on, SigningInfo is used. With several signers the current APK signers
            // are checked; otherwise the whole certificate history is checked, so a match on any
            // earlier certificate in a rotation lineage also passes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo pi = pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = pi.signingInfo;
                if (signingInfo != null) {
                    Signature[] apk = signingInfo.hasMultipleSigners()
                            ? signingInfo.getApkContentsSigners()
                            : signingInfo.getSigningCertificateHistory();
                    addAll(list, apk);
                }
            } else {
                addAll(list, readLegacySignatures(pm, pkg));
            }
        } catch (Exception e) {
            // On any failure it logs and returns whatever was collected, often an empty list,
            // which verifyOrExit treats as nothing to check.
            AppLogger.e(TAG, "read signature failed", e);
        }
        return list;
    }

    private static String sha256(Signature signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // %02X writes each byte as two uppercase hex digits, matching the case of
                // OFFICIAL_SHA256; lowercase output would never compare equal.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // An empty string never equals the expected digest, so a hashing failure counts as a
            // mismatch for that signature.
            return "";
        }
    }

    public static void verifyOrExit(Context ctx) {
        List<Signature> signatures = readSignatures(ctx);
        if (signatures.isEmpty()) {
            return;
        }
        boolean trusted = false;
        for (Signature signature : signatures) {
            // A single matching signature is enough; the rest are not hashed.
            if (OFFICIAL_SHA256.equals(sha256(signature))) {
                trusted = true;
                break;
            }
        }
        if (trusted) {
            return;
        }
        AppLogger.e(TAG, "signature mismatch, exit");
        // System.exit(10) is called after killProcess as a second way to end the process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
