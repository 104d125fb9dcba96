/*
 * Validates an identity-card string of 15 or 18 characters and reports the outcome as a decoded
 * message string rather than a boolean. validate turns the input into a body: the first 17
 * characters of an 18-character ID, or a 15-character ID with a decoded piece inserted after its
 * first six characters. It then checks, in order, the body's shape with isIdCardBody, the birth
 * date read from the body with isDatePattern and date arithmetic, the first two characters against
 * the table from getProvinceCodes, and a weighted mod-11 check character. Patterns, weights,
 * messages and table entries all come from StringDecoder or StringDecoder2 calls. All methods are
 * static and share no state.
 */
package app.prompt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class IdCardValidator {

    /**
     * Returns true only when the whole string, not just part of it, matches the decoded pattern,
     * and it recompiles that pattern on every call. validate passes it the year, month and day
     * joined by decoded separators.
     */
    public static boolean isDatePattern(String string) {
        String pattern = StringDecoder2.decode(new byte[]{ }, 98);
        Matcher matcher = Pattern.compile(pattern).matcher(string);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * Runs the checks in a fixed order and returns the message of the first one that fails. The
     * order matters because the later steps take substrings and parse digits from a body the
     * earlier steps have already checked.
     */
    public static String validate(String idCard) {
        // Holds the check characters, indexed by the weighted sum modulo 11. Its 11 entries cover
        // every remainder from 0 to 10, so the lookup in the checksum step can't go out of bounds.
        String[] ValCodeArr = {
                StringDecoder2.decode(new byte[]{ }, 0),
                StringDecoder.decode(new byte[]{ }, 94),
                StringDecoder2.decode(new byte[]{ }, 206),
                StringDecoder2.decode(new byte[]{ }, 109),
                StringDecoder.decode(new byte[]{ }, 56),
                StringDecoder2.decode(new byte[]{ }, 154),
                StringDecoder.decode(new byte[]{ }, 108),
                StringDecoder2.decode(new byte[]{ }, 170),
                StringDecoder.decode(new byte[]{ }, 108),
                StringDecoder2.decode(new byte[]{ }, 27),
                StringDecoder.decode(new byte[]{ }, 43)
        };
        // Holds one weight for each of the 17 body characters. Each entry goes through
        // Integer.parseInt in the checksum loop, so each must decode to an integer string.
        String[] Wi = {
                StringDecoder.decode(new byte[]{ }, 138),
                StringDecoder.decode(new byte[]{ }, 181),
                StringDecoder.decode(new byte[]{ }, 0),
                StringDecoder2.decode(new byte[]{ }, 97),
                StringDecoder.decode(new byte[]{ }, 196),
                StringDecoder2.decode(new byte[]{ }, 103),
                StringDecoder.decode(new byte[]{ }, 131),
                StringDecoder2.decode(new byte[]{ }, 177),
                StringDecoder.decode(new byte[]{ }, 51),
                StringDecoder2.decode(new byte[]{ }, 32),
                StringDecoder2.decode(new byte[]{ }, 6),
                StringDecoder2.decode(new byte[]{ }, 132),
                StringDecoder.decode(new byte[]{ }, 25),
                StringDecoder2.decode(new byte[]{ }, 109),
                StringDecoder.decode(new byte[]{ }, 225),
                StringDecoder.decode(new byte[]{ }, 16),
                StringDecoder2.decode(new byte[]{ }, 191)
        };
        try {
            // ================ 位数和形式判断 ================
            if (idCard.length() != 15 && idCard.length() != 18) {
                return StringDecoder2.decode(new byte[]{ }, 251);
            }

            String idCardBody;
            // An 18-character ID keeps its first 17 characters as the body, and its last character
            // is the one compared after the checksum.
            if (idCard.length() == 18) {
                idCardBody = idCard.substring(0, 17);
            } else {
                if (idCard.length() == 15) {
                    // The decoded piece is inserted at offset 6, so the year, month and day
                    // substrings below shift with that piece's length.
                    idCardBody = idCard.substring(0, 6)
                            + StringDecoder.decode(new byte[]{ }, 149)
                            + idCard.substring(6, 15);
                } else {
                    idCardBody = "";
                }
            }
            if (!isIdCardBody(idCardBody)) {
                return StringDecoder.decode(new byte[]{ }, 2);
            }

            // ================ 生日判断 ================
            String birthYear = idCardBody.substring(6, 10);
            String birthMonth = idCardBody.substring(10, 12);
            String birthDay = idCardBody.substring(12, 14);
            if (!isDatePattern(birthYear
                    + StringDecoder2.decode(new byte[]{ }, 10)
                    + birthMonth
                    + StringDecoder.decode(new byte[]{ }, 15)
                    + birthDay)) {
                return StringDecoder.decode(new byte[]{ }, 114);
            }
            Calendar cal = new GregorianCalendar();
            SimpleDateFormat fmt =new SimpleDateFormat(StringDecoder2.decode(new byte[]{ }, 126));
            // Rejects the ID when the current year minus the birth year exceeds 150 (a difference
            // of 151 fails, 150 passes). It also rejects a birth date later than now, which shows
            // up as a negative millisecond difference. If the joined string doesn't fit the
            // format, fmt.parse throws ParseException, which the catch below handles.
            if (cal.get(Calendar.YEAR) - Integer.parseInt(birthYear) > 150
                    || cal.getTime().getTime() - fmt.parse(birthYear
                    + StringDecoder2.decode(new byte[]{ }, 94)
                    + birthMonth
                    + StringDecoder2.decode(new byte[]{ }, 128)
                    + birthDay).getTime() < 0) {
                return StringDecoder2.decode(new byte[]{ }, 135);
            }
            // Checks the month and day ranges separately from the regex. The day is only bounded
            // to 1–31, whatever the month.
            if (Integer.parseInt(birthMonth) > 12 || Integer.parseInt(birthMonth) == 0) {
                return StringDecoder.decode(new byte[]{ }, 9);
            }
            if (Integer.parseInt(birthDay) > 31 || Integer.parseInt(birthDay) == 0) {
                return StringDecoder2.decode(new byte[]{ }, 158);
            }
            // ================ 省份判断 ================
            if (getProvinceCodes().get(idCardBody.substring(0, 2)) == null) {
                return StringDecoder2.decode(new byte[]{ }, 94);
            }

            // ================ 加权计算后是否正确 ================
            int TotalmuErZquan = 0;
            // Multiplies each of the 17 body characters by its weight and sums the results. A
            // non-digit character makes Integer.parseInt throw NumberFormatException, which the
            // catch below handles.
            for (int i = 0; i < 17; i++) {
                int Ai = Integer.parseInt(String.valueOf(idCardBody.charAt(i)));
                int Wi_ = Integer.parseInt(Wi[i]);
                TotalmuErZquan += Ai * Wi_;
            }
            // For example, a weighted sum of 230 gives 230 % 11 = 10, which selects the last entry
            // of ValCodeArr.
            int modValue = TotalmuErZquan % 11;
            String strVerifyCode = ValCodeArr[modValue];
            idCardBody += strVerifyCode;
            // Appending the computed check character makes the body directly comparable to the
            // full input. Only 18-character inputs are compared, because a 15-character ID carries
            // no check character.
            if (idCard.length() == 18
                    && !idCardBody.equals(idCard)) {
                return StringDecoder.decode(new byte[]{ }, 48);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no check has returned earlier.
        return StringDecoder2.decode(new byte[]{ }, 108);
    }

    /**
     * Builds and returns a new raw Hashtable on every call, so validate rebuilds it for each ID it
     * checks, and a caller can change its copy without affecting anyone else's.
     */
    public static Hashtable getProvinceCodes() {
        Hashtable provincesCode = new Hashtable();
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 250), StringDecoder.decode(new byte[]{ }, 202));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 248), StringDecoder.decode(new byte[]{ }, 154));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 178), StringDecoder2.decode(new byte[]{ }, 169));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 102), StringDecoder.decode(new byte[]{ }, 55));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 3) , StringDecoder2.decode(new byte[]{ }, 21));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 165) , StringDecoder2.decode(new byte[]{ }, 102));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 208) , StringDecoder.decode(new byte[]{ }, 219));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 94) , StringDecoder.decode(new byte[]{ }, 198));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 18) , StringDecoder.decode(new byte[]{ }, 76));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 83) , StringDecoder2.decode(new byte[]{ }, 239));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 237) , StringDecoder.decode(new byte[]{ }, 87));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 47) , StringDecoder2.decode(new byte[]{ }, 59));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 122) , StringDecoder.decode(new byte[]{ }, 133));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 164) , StringDecoder2.decode(new byte[]{ }, 126));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 77) , StringDecoder2.decode(new byte[]{ }, 175));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 20) , StringDecoder.decode(new byte[]{ }, 155));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 145) , StringDecoder.decode(new byte[]{ }, 169));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 145) , StringDecoder.decode(new byte[]{ }, 26));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 94) , StringDecoder2.decode(new byte[]{ }, 89));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 187) , StringDecoder.decode(new byte[]{ }, 228));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 209) , StringDecoder2.decode(new byte[]{ }, 227));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 177) , StringDecoder2.decode(new byte[]{ }, 132));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 54) , StringDecoder.decode(new byte[]{ }, 159));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 178) , StringDecoder2.decode(new byte[]{ }, 0));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 70) , StringDecoder2.decode(new byte[]{ }, 42));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 109) , StringDecoder2.decode(new byte[]{ }, 228));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 129) , StringDecoder.decode(new byte[]{ }, 128));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 1) , StringDecoder2.decode(new byte[]{ }, 238));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 218) , StringDecoder.decode(new byte[]{ }, 164));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 173) , StringDecoder.decode(new byte[]{ }, 13));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 180) , StringDecoder2.decode(new byte[]{ }, 233));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 130) , StringDecoder.decode(new byte[]{ }, 240));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 118) , StringDecoder.decode(new byte[]{ }, 50));
        provincesCode.put(StringDecoder2.decode(new byte[]{ }, 202) , StringDecoder2.decode(new byte[]{ }, 185));
        provincesCode.put(StringDecoder.decode(new byte[]{ }, 62) , StringDecoder2.decode(new byte[]{ }, 50));

        return provincesCode;
    }

    /**
     * Returns true only when the entire body matches the decoded pattern. validate calls it before
     * taking substrings and parsing digits from the body.
     */
    public static boolean isIdCardBody(String string) {
        String pattern = StringDecoder.decode(new byte[]{ }, 76);

        Matcher matcher = Pattern.compile(pattern).matcher(string);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }
}
