/*
 * Static helpers for lowercase hexadecimal encoding and decoding of byte arrays, plus a method
 * that checks a context for null and logs under the CrashUtils tag if the check throws.
 */
package app.util;

import android.content.Context;
import android.util.Log;

public abstract class HexUtils {
  public static final char[] HEX_DIGITS = {
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
  };

  /**
   * A null context makes checkNotNull throw, which is caught and logged, so this case never
   * reaches the caller.
   */
  public static void reportToDropBox(Context context, Throwable exception) {
    try {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
    } catch (Exception e) {
      Log.e("CrashUtils", "Error adding exception to DropBox!", e);
    }
  }

  public static String toHexString(byte[] buf) {
    char[] chars = new char[2 * buf.length];
    for (int i = 0, c = 0; i < buf.length; i++) {
      // Each byte yields two characters, high nibble first. Masking before the unsigned shift
      // drops sign extension, so byte -1 (0xff) gives "ff" and 0x0a gives "0a".
      chars[c++] = HEX_DIGITS[(buf[i] & 0xf0) >>> 4];
      chars[c++] = HEX_DIGITS[buf[i] & 0xf];
    }
    return new String(chars);
  }

  public static byte[] fromHexString(String hexString) {
    int len = hexString.length();
    // Odd lengths are rejected before allocation; an empty string yields an empty array.
    if (len % 2 != 0) {
      throw new IllegalArgumentException("Hex string has odd number of characters");
    }

    byte[] out = new byte[len / 2];
    for (int i = 0; i < len; i += 2) {
      // Upper- and lowercase digits are both accepted, and a non-hex pair throws
      // NumberFormatException. Parsed values up to 255 are narrowed to byte, so "ff" parses to 255
      // and is stored as -1.
      out[i / 2] = (byte) Integer.parseInt(hexString.substring(i, i + 2), 16);
    }

    return out;
  }
}
