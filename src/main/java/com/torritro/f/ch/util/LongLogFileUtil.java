/*
 * Writes a string, re-indented as JSON, to a timestamped .json file under debug_logs in the app's
 * files directory. It returns the file's absolute path, or an empty string on any failure.
 * formatJson re-indents in one character pass, and appendIndent adds two spaces per level.
 */
package com.torritro.f.ch.util;

import android.content.Context;
import android.text.TextUtils;

import com.torritro.f.ch.util.log.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 长内容写入文件工具类（用于调试/导出）。
 */
public class LongLogFileUtil {

    private static final String TAG = "LongLogFileUtil";
    private static final String LOG_DIR_NAME = "debug_logs";

    private LongLogFileUtil() {
    }

    /**
     * 将长字符串格式化后写入应用私有目录下的日志文件，便于查看完整内容
     *
     * @return 文件绝对路径；失败返回空字符串
     */
    public static String writeJson(Context context, String prefix, String content) {
        if (context == null) {
            return "";
        }
        File dir = new File(context.getFilesDir(), LOG_DIR_NAME);
        // mkdirs is tried only when the directory is missing; if it fails, nothing is written.
        if (!dir.exists() && !dir.mkdirs()) {
            AppLogger.e(TAG, "writeJson: create log dir failed, path=" + dir.getAbsolutePath());
            return "";
        }
        // Characters other than ASCII letters, digits, underscore and hyphen become underscores,
        // e.g. "a b/c" gives "a_b_c". A null or empty prefix becomes debug_json.
        String safePrefix = TextUtils.isEmpty(prefix) ? "debug_json" : prefix.replaceAll("[^A-Za-z0-9_\\-]", "_");
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, safePrefix + "_" + timestamp + ".json");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Null or empty content is written as an empty file, because formatJson returns an
            // empty string for it.
            byte[] bytes = formatJson(content).getBytes("UTF-8");
            fos.write(bytes);
            fos.flush();
            // The finally block still closes the stream after this return.
            return file.getAbsolutePath();
        } catch (Exception e) {
            AppLogger.e(TAG, "writeJson failed", e);
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    AppLogger.e(TAG, "close output stream failed", e);
                }
            }
        }
    }

    private static String formatJson(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        boolean escape = false;
        for (int i = 0; i < raw.length(); i++) {
            char ch = raw.charAt(i);
            // Inside a string every character is copied as is. A backslash marks the next
            // character as escaped, so \" does not end the string.
            if (inString) {
                sb.append(ch);
                if (escape) {
                    escape = false;
                } else if (ch == '\\') {
                    escape = true;
                } else if (ch == '"') {
                    inString = false;
                }
                continue;
            }
            // Outside strings, whitespace is dropped and the layout is rebuilt. For example,
            // {"a":[1,2]} becomes the lines "{", "  "a": [", "    1,", "    2", "  ]", "}". An
            // empty "{}" becomes "{", a line of two spaces, then "}".
            switch (ch) {
                case '"':
                    inString = true;
                    sb.append(ch);
                    break;
                case '{':
                case '[':
                    sb.append(ch);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                // Indent drops before the closing bracket is written; if it goes negative,
                // appendIndent adds nothing.
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(ch);
                    break;
                case ',':
                    sb.append(ch);
                    sb.append('\n');
                    appendIndent(sb, indent);
                    break;
                case ':':
                    sb.append(": ");
                    break;
                default:
                    if (!Character.isWhitespace(ch)) {
                        sb.append(ch);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append("  ");
        }
    }
}
