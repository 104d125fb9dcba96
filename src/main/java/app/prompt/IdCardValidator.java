package app.prompt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdCardValidator {

    public static boolean isDatePattern(String string) {
        String pattern = app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 98);
        Matcher matcher = Pattern.compile(pattern).matcher(string);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    public static String validate(String idCard) {
        String[] ValCodeArr = {
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 0),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 94),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 206),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 109),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 56),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 154),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 108),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 170),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 108),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 27),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 43)
        };
        String[] Wi = {
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 138),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 181),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 0),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 97),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 196),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 103),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 131),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 177),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 51),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 32),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 6),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 132),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 25),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 109),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 225),
                app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 16),
                app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 191)
        };
        try {
            // ================ 位数和形式判断 ================
            if (idCard.length() != 15 && idCard.length() != 18) {
                return app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 251);
            }

            String idCardBody;
            if (idCard.length() == 18) {
                idCardBody = idCard.substring(0, 17);
            } else {
                if (idCard.length() == 15) {
                    idCardBody = idCard.substring(0, 6)
                            + app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 149)
                            + idCard.substring(6, 15);
                } else {
                    idCardBody = "";
                }
            }
            if (!isIdCardBody(idCardBody)) {
                return app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 2);
            }

            // ================ 生日判断 ================
            String birthYear = idCardBody.substring(6, 10);
            String birthMonth = idCardBody.substring(10, 12);
            String birthDay = idCardBody.substring(12, 14);
            if (!isDatePattern(birthYear
                    + app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 10)
                    + birthMonth
                    + app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 15)
                    + birthDay)) {
                return app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 114);
            }
            Calendar cal = new GregorianCalendar();
            SimpleDateFormat fmt =new SimpleDateFormat(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 126));
            if (cal.get(Calendar.YEAR) - Integer.parseInt(birthYear) > 150
                    || cal.getTime().getTime() - fmt.parse(birthYear
                    + app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 94)
                    + birthMonth
                    + app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 128)
                    + birthDay).getTime() < 0) {
                return app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 135);
            }
            if (Integer.parseInt(birthMonth) > 12 || Integer.parseInt(birthMonth) == 0) {
                return app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 9);
            }
            if (Integer.parseInt(birthDay) > 31 || Integer.parseInt(birthDay) == 0) {
                return app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 158);
            }
            // ================ 省份判断 ================
            if (getProvinceCodes().get(idCardBody.substring(0, 2)) == null) {
                return app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 94);
            }

            // ================ 加权计算后是否正确 ================
            int TotalmuErZquan = 0;
            for (int i = 0; i < 17; i++) {
                int Ai = Integer.parseInt(String.valueOf(idCardBody.charAt(i)));
                int Wi_ = Integer.parseInt(Wi[i]);
                TotalmuErZquan += Ai * Wi_;
            }
            int modValue = TotalmuErZquan % 11;
            String strVerifyCode = ValCodeArr[modValue];
            idCardBody += strVerifyCode;
            if (idCard.length() == 18
                    && !idCardBody.equals(idCard)) {
                return app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 48);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 108);
    }

    public static Hashtable getProvinceCodes() {
        Hashtable provincesCode = new Hashtable();
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 250), app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 202));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 248), app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 154));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 178), app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 169));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 102), app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 55));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 3) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 21));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 165) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 102));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 208) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 219));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 94) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 198));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 18) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 76));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 83) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 239));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 237) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 87));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 47) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 59));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 122) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 133));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 164) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 126));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 77) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 175));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 20) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 155));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 145) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 169));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 145) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 26));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 94) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 89));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 187) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 228));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 209) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 227));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 177) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 132));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 54) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 159));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 178) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 0));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 70) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 42));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 109) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 228));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 129) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 128));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 1) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 238));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 218) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 164));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 173) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 13));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 180) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 233));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 130) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 240));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 118) , app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 50));
        provincesCode.put(app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 202) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 185));
        provincesCode.put(app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 62) , app.core.core.text.text.StringDecoder2.decode(new byte[]{ }, 50));

        return provincesCode;
    }

    public static boolean isIdCardBody(String string) {
        String pattern = app.core.core.text.text.StringDecoder.decode(new byte[]{ }, 76);

        Matcher matcher = Pattern.compile(pattern).matcher(string);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }
}
