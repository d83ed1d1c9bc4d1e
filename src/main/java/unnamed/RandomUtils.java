/*
 * Builds random letter-and-digit strings from a shared Random that is seeded with the current time
 * on first use. A length of zero or less gives an empty string.
 */
package unnamed;

import java.util.Random;

public abstract class RandomUtils {
   public static Random random;

   public static String generateRandomString(int length) {
      if (random == null) {
         random = new Random(System.currentTimeMillis());
      }

      String text = "";

      for(int i = 0; i < length; ++i) {
         text = text + "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".charAt(random.nextInt("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".length()));
      }

      return text;
   }
}
