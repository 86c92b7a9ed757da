/*
 * Matches single characters. of() builds a matcher for one exact char, none() returns a shared
 * matcher that never matches, and indexIn scans a sequence for the first match from a start index.
 * Named matchers report a fixed description from toString, while the exact-char matcher prints its
 * char as a unicode escape.
 */
package androidx;

public abstract class CharMatcher implements Condition<Character> {
   public static CharMatcher of(char character) {
      return new CharMatcher.CharMatcherIs(character);
   }

   public static CharMatcher none() {
      return CharMatcher.CharMatcherNone.NONE;
   }

   protected CharMatcher() {}

   private static String hexEscape(char character) {
      // "\\u" followed by the four hex digits of the character
      char[] escaped = {'\\', 'u', 0, 0, 0, 0};
      char remaining = character;

      for(int i = 0; i < 4; ++i) {
         escaped[5 - i] = "0123456789ABCDEF".charAt(remaining & 15);
         remaining = (char)(remaining >> 4);
      }

      return String.copyValueOf(escaped);
   }

   /**
    * Boxed form of matches(char); unboxing a null Character throws NullPointerException.
    */
   @Deprecated
   public boolean apply(Character character) {
      return this.matches(character);
   }

   /**
    * Validates start against the length before scanning, then returns the first matching index at
    * or after start, or -1 when nothing matches.
    */
   public int indexIn(CharSequence sequence, int start) {
      int length = sequence.length();
      Checks.checkPositionIndex(start, length);

      for(int index = start; index < length; ++index) {
         if (this.matches(sequence.charAt(index))) {
            return index;
         }
      }

      return -1;
   }

   public abstract boolean matches(char character);

   private static final class CharMatcherIs extends CharMatcher.CharMatcherBase {
      private final char character;

      CharMatcherIs(char character) {
         this.character = character;
      }

      public boolean matches(char candidate) {
         return candidate == this.character;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("CharMatcher.is('");
         builder.append(CharMatcher.hexEscape(this.character));
         builder.append("')");
         return builder.toString();
      }
   }

   private static final class CharMatcherNone extends CharMatcher.CharMatcherNamed {
      static final CharMatcher.CharMatcherNone NONE = new CharMatcher.CharMatcherNone();

      private CharMatcherNone() {
         super("CharMatcher.none()");
      }

      /**
       * Keeps the same start validation as the base scan but skips the loop, since no character
       * can match.
       */
      public int indexIn(CharSequence sequence, int start) {
         Checks.checkPositionIndex(start, sequence.length());
         return -1;
      }

      public boolean matches(char character) {
         return false;
      }
   }

   abstract static class CharMatcherNamed extends CharMatcher.CharMatcherBase {
      private final String description;

      CharMatcherNamed(String description) {
         this.description = Checks.checkNotNull(description);
      }

      public final String toString() {
         return this.description;
      }
   }

   abstract static class CharMatcherBase extends CharMatcher {
   }
}
