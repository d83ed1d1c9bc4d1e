/*
 * Controls which command byte arrays may be sent to a device, based on the account recorded for
 * that device's address. remember and forget keep an in-memory, thread-safe map from address to
 * trimmed account. canSendCommand always lets read commands through. Other commands need either a
 * device account that matches the local user from ApplicationEx, or a non-blank address plus a
 * valid account-configuration write. allowCommand wraps canSendCommand and posts a toast on the
 * main thread when it refuses. Until remember has been called for an address, its account is null,
 * so only reads and account-configuration writes pass.
 */
package com.torritro.f.ch.eliWatch.newui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.eliWatch.utils.EliwatchWriteParamSchema;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class EliwatchDeviceAccess {
    public static final EliwatchDeviceAccess INSTANCE = new EliwatchDeviceAccess();
    public static final int $stable = 8;
    /**
     * Keys are matched exactly as given, so address case matters here. Values are stored already
     * trimmed.
     */
    private static final ConcurrentHashMap<String, String> accounts = new ConcurrentHashMap<>();

    private EliwatchDeviceAccess() {
    }

    public static String account(String address) {
        if (address != null) {
            return accounts.get(address);
        }
        return null;
    }

    public static void remember(String address, String account) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(account, "account");
        accounts.put(address, StringsKt.trim(account).toString());
    }

    public static void forget(String address) {
        Intrinsics.checkNotNullParameter(address, "address");
        accounts.remove(address);
    }

    /**
     * With no remembered account this is false. A remembered blank account allows any local user.
     * Otherwise the trimmed names must be equal.
     */
    public static boolean canWrite(String address) {
        return parameterConfigurationAllowed(account(address), ApplicationEx.getInstance().getUserName());
    }

    /**
     * Only checks that the address is non-blank; it does not look at the account map.
     */
    public static boolean canConfigureAccount(String address) {
        return !(address == null || StringsKt.isBlank(address));
    }

    public static boolean canSendCommand(String address, byte[] command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // Passes if any one holds: the command is a read, writing is allowed, or the address is
        // non-blank and the command is a valid account-configuration write. A null address
        // therefore allows only reads.
        if (!isReadCommand(command) && !canWrite(address) && (!canConfigureAccount(address) || !isAccountConfigurationCommand(command))) {
            return false;
        }
        return true;
    }

    public static boolean allowCommand(Context context, String address, byte[] command) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(command, "command");
        if (canSendCommand(address, command)) {
            return true;
        }
        // The message string is resolved on the calling thread. Only the toast itself is posted to
        // the main thread.
        final String message = context.getString(R.string.eliwatch_read_only_account_mismatch);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                EliwatchDeviceAccess.allowCommand$lambda$0(context, message);
            }
        });
        return false;
    }

    /**
     * A null device account refuses and a blank one allows, so a device whose account was
     * remembered as empty is open to every local user.
     */
    public static boolean parameterConfigurationAllowed(String deviceAccount, String localAccount) {
        return deviceAccount != null && (StringsKt.isBlank(deviceAccount) || accountsMatch(deviceAccount, localAccount));
    }

    /**
     * Both sides must be non-blank, and they are compared after trimming and case-sensitively; for
     * example " op1 " matches "op1" but not "OP1".
     */
    public static boolean accountsMatch(String deviceAccount, String localAccount) {
        if (deviceAccount == null || StringsKt.isBlank(deviceAccount) || localAccount == null || StringsKt.isBlank(localAccount)) {
            return false;
        }
        return Intrinsics.areEqual(StringsKt.trim(deviceAccount).toString(), StringsKt.trim(localAccount).toString());
    }

    public static boolean isAccountConfigurationCommand(byte[] command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // Needs at least 17 bytes with function byte 3 at index 8. With exactly 17 bytes, the
        // payload range 13..length-4 is empty.
        if (command.length < 17 || (command[8] & 255) != 3) {
            return false;
        }
        // Big-endian 16-bit field from bytes 9 and 10; for example 0x04, 0x0C gives 1024 + 12 =
        // 1036. Only 1036 and 1101 qualify.
        int address = ((command[9] & 255) << 8) | (command[10] & 255);
        if (address != 1036 && address != 1101) {
            return false;
        }
        // The second big-endian field (bytes 11 and 12) and the bytes between index 13 and the
        // last four are handed to EliwatchWriteParamSchema for validation.
        return EliwatchWriteParamSchema.INSTANCE.isValid(address, ((command[11] & 255) << 8) | (command[12] & 255), ArraysKt.copyOfRange(command, 13, command.length - 4));
    }

    public static boolean isReadCommand(byte[] command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // getOrNull yields null for arrays shorter than 9 bytes, and a null function falls through
        // every branch to false.
        Byte functionByte = ArraysKt.getOrNull(command, 8);
        Integer function = functionByte != null ? Integer.valueOf(functionByte.byteValue() & 255) : null;
        int resource = -1;
        if (function == null || function.intValue() != 2) {
            if (function == null || function.intValue() != 4) {
                if (function == null || function.intValue() != 6) {
                    if (function == null || function.intValue() != 7) {
                        if (function == null || function.intValue() != 14) {
                            if (function == null || function.intValue() != 5) {
                                return false;
                            }
                            Byte subCommandByte = ArraysKt.getOrNull(command, 9);
                            Integer subCommand = subCommandByte != null ? Integer.valueOf(subCommandByte.byteValue() & 255) : null;
                            if (subCommand != null && subCommand.intValue() == 80) {
                                return true;
                            }
                            if (subCommand == null || subCommand.intValue() != 81) {
                                return false;
                            }
                            return true;
                        }
                        Byte subCommandByte = ArraysKt.getOrNull(command, 9);
                        Integer subCommand = subCommandByte != null ? Integer.valueOf(subCommandByte.byteValue() & 255) : null;
                        // Expected payload length depends on the sub-command
                        int dataLength;
                        if (subCommand != null && subCommand.intValue() == 1) {
                            dataLength = 6;
                        } else if (subCommand != null && subCommand.intValue() == 4) {
                            dataLength = 5;
                        } else if (subCommand != null && subCommand.intValue() == 5) {
                            dataLength = 7;
                        } else {
                            dataLength = -1;
                        }
                        // resource stays -1 for arrays shorter than 12, which never matches 1120 or 1121.
                        if (command.length >= 12) {
                            resource = ((command[10] & 255) << 8) | (command[11] & 255);
                        }
                        // Example: sub-command 1 sets dataLength to 6, so the array must be
                        // exactly 19 bytes and bytes 10 and 11 must read 1120 or 1121. Any other
                        // sub-command gives -1 and is rejected.
                        if (dataLength <= 0 || command.length != dataLength + 13 || !CollectionsKt.listOf(new Integer[]{1120, 1121}).contains(Integer.valueOf(resource))) {
                            return false;
                        }
                        return true;
                    }
                    Byte subCommandByte = ArraysKt.getOrNull(command, 9);
                    Integer subCommand = subCommandByte != null ? Integer.valueOf(subCommandByte.byteValue() & 255) : null;
                    // Function 7 counts as a read only with sub-command 1 or 3 at index 9. The
                    // function 5 branch above likewise accepts only 80 or 81.
                    if ((subCommand == null || subCommand.intValue() != 1) && (subCommand == null || subCommand.intValue() != 3)) {
                        return false;
                    }
                    return true;
                }
            }
        }
        // Functions 2, 4 and 6 count as reads whatever their length or later bytes.
        return true;
    }

    private static final void allowCommand$lambda$0(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
