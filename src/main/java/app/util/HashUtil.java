/*
 * Implements standard Base64 with the + and / alphabet: encode turns bytes into padded text,
 * decode reverses it, and toHexString renders bytes as lowercase hex. The static block fills two
 * tables once, and both directions share them. ENCODE_TABLE maps a 6-bit value to its character,
 * and DECODE_TABLE maps an ASCII code to its 6-bit value or -1. decode returns null instead of
 * throwing on malformed input.
 */
package app.util;

public class HashUtil {

 /**
  * The index is a character code below 128, and -1 marks characters outside the alphabet so that
  * isData can reject them.
  */
 private static final byte[] DECODE_TABLE = new byte[128];

 private static final char[] ENCODE_TABLE = new char[64];

 static {
  int i, j;
  for (i = 0; i < 128; ++i)
   DECODE_TABLE[i] = -1;
  for (i = 'Z'; i >= 'A'; --i)
   DECODE_TABLE[i] = (byte) (i - 'A');
  for (i = 'z'; i >= 'a'; --i)
   DECODE_TABLE[i] = (byte) (i - 'a' + 26);
  for (i = '9'; i >= '0'; --i)
   DECODE_TABLE[i] = (byte) (i - '0' + 52);
 DECODE_TABLE['+'] = 62;
  DECODE_TABLE['/'] = 63;

  for (i = 0; i <= 25; ++i)
   ENCODE_TABLE[i] = (char) ('A' + i);
  // j stays at 26, so i runs from 0 to 25 and fills indices 26 to 51 with a to z. The digit loop
  // fills 52 to 61 the same way.
  for (i = 0, j = 26; i + j <= 51; ++i)
   ENCODE_TABLE[i + j] = (char) ('a' + i);
  for (i = 0, j = 52; i + j <= 61; ++i) {
  ENCODE_TABLE[i + j] = (char) ('0' + i);
 }
 ENCODE_TABLE[62] = '+';
 ENCODE_TABLE[63] = '/';
}

 private static boolean isWhiteSpace(char octect) {
  return (octect == 0x20 
    || octect == 0xd
    || octect == 0xa || octect == 0x9);
 }

 private static boolean isPad(char octect) {
  return (octect == '=');
 }

 private static boolean isData(char octect) {
  return (octect < 128 && DECODE_TABLE[octect] != -1);
 }

 /**
  * Non-whitespace characters are compacted to the front in place and their count is returned.
  * Slots past that count hold stale characters.
  */
 private static int removeWhiteSpace(char[] data) {
  if (data == null)
   return 0;

  // 记录非空白字符数量
  int newSize = 0;
  int len = data.length;
  for (int i = 0; i < len; i++) {
   if (!isWhiteSpace(data[i])) {
   // data[i]是非空白字符
    data[newSize++] = data[i];
   }
  }
  return newSize;
 }

 public static byte[] decode(String encoded) {
  if (encoded == null)
   return null;

  char[] base64Data = encoded.toCharArray();
  int len = removeWhiteSpace(base64Data);

  // Only whole four-character groups are accepted, so unpadded input such as "QQ" returns null.
  if (len % 4 != 0) {
   return null;
  }

  int numberQuadruple = (len / 4);

  if (numberQuadruple == 0)
   return new byte[0];

  byte decodedData[] = null;
  byte b1 = 0, b2 = 0, b3 = 0, b4 = 0;
  char d1 = 0, d2 = 0, d3 = 0, d4 = 0;

  int dataIndex = 0;
  int encodedIndex = 0;

  decodedData = new byte[(numberQuadruple) * 3];

  // Every group except the last is decoded here and may not contain '='. Only the last group may
  // carry padding.
  for (int i = 0; i < numberQuadruple - 1; i++) {

   if (!isData((d1 = base64Data[dataIndex++]))
     || !isData((d2 = base64Data[dataIndex++]))
     || !isData((d3 = base64Data[dataIndex++]))
     || !isData((d4 = base64Data[dataIndex++])))
    return null;

   b1 = DECODE_TABLE[d1];
   b2 = DECODE_TABLE[d2];
   b3 = DECODE_TABLE[d3];
   b4 = DECODE_TABLE[d4];

   // Four 6-bit values give three bytes. For example, "TWFu" is 19, 22, 5, 46, which gives 77, 97,
   // 110.
   decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);

   decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));

   decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);

  }

 
  if (!isData((d1 = base64Data[dataIndex++]))
    || !isData((d2 = base64Data[dataIndex++])))
   return null;

  b1 = DECODE_TABLE[d1];
  b2 = DECODE_TABLE[d2];

  d3 = base64Data[dataIndex++];
  d4 = base64Data[dataIndex++];
  if (!isData((d3)) || !isData((d4))) {
   // 检查一下是不是 ==
   if (isPad(d3) && isPad(d4)) { // ==
    if ((b2 & 0xf) != 0) // 最后的4bit位应该是0
     return null;
    // One byte comes from this group. For example, "QQ==" is 16 and 16, and (16<<2)|(16>>4) gives
    // 65.
    byte[] tmp = new byte[(numberQuadruple - 1) * 3 + 1];
    System.arraycopy(decodedData, 0, tmp, 0, (numberQuadruple - 1) * 3);
    tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
    return tmp;
   } else if (!isPad(d3) && isPad(d4)) { // =
    b3 = DECODE_TABLE[d3];
    if ((b3 & 0x3) != 0) // 最后的2bit位应该是0
     return null;
    // Two bytes come from this group. For example, "QUI=" is 16, 20, 8, which gives 65 and 66.
    byte[] tmp = new byte[(numberQuadruple - 1) * 3 + 2];
    System.arraycopy(decodedData, 0, tmp, 0, (numberQuadruple - 1) * 3);
    tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
    tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
    return tmp;
   } else {
    // A pad in the third position alone, or any other character outside the alphabet, returns
    // null.
    return null;
   }
  } else {

   b3 = DECODE_TABLE[d3];
   b4 = DECODE_TABLE[d4];
   decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
   decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
   decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);

  }

  return decodedData;

 }

 public static String encode(byte[] data) {
  if (data == null)
   return null;

  int numberBits = data.length * 8;

  if (numberBits == 0)
   return "";
  // lastBits is 0, 8 or 16, for the bytes left over after whole 3-byte groups. Each leftover case
  // still fills a full four-character group.
  int lastBits = numberBits % 24;
  int numberTriplets = numberBits / 24;
  char encodedData[] = null;

  if (lastBits != 0) { // 补齐到4个字符
   encodedData = new char[4 * (numberTriplets + 1)];
  } else {
   encodedData = new char[4 * numberTriplets];
  }
  byte k = 0, l = 0, b1 = 0, b2 = 0, b3 = 0;
  int dataIndex = 0, encIndex = 0, i = 0;

  for (i = 0; i < numberTriplets; i++) {
   b1 = data[dataIndex++];
   b2 = data[dataIndex++];
   b3 = data[dataIndex++];
   l = (byte) (b2 & 0xf); // 00001111
   k = (byte) (b1 & 0x3); // 00000011
   // Java's >> fills a negative byte with ones, and XOR with 0xc0 clears those two bits. For b1 =
   // -1, -1>>2 is -1, and the XOR cast to a byte gives 63.
   byte val1 = ((b1 & 0xff) & 0x80) == 0 ? (byte) (b1 >> 2)
     : (byte) ((b1) >> 2 ^ 0xc0); // b1 的高6位
   byte val2 = ((b2 & 0xff) & 0x80) == 0 ? (byte) (b2 >> 4)
     : (byte) ((b2) >> 4 ^ 0xf0); // b2 的高4位
   byte val3 = ((b3 & 0xff) & 0x80) == 0 ? (byte) (b3 >> 6)
     : (byte) ((b3) >> 6 ^ 0xfc); // b3 的高2位
   encodedData[encIndex++] = ENCODE_TABLE[val1];
   encodedData[encIndex++] = ENCODE_TABLE[(k << 4) | val2];
   encodedData[encIndex++] = ENCODE_TABLE[(l << 2) | val3];
   encodedData[encIndex++] = ENCODE_TABLE[b3 & 0x3f];// 2^6 -> 最后6bit对应的值
  }

  // k 和 l 分别是byte中低2位和低4位的无符号数值。而val1和val2，
  // 如果byte是非负数就是右移，负数则清除右移时高位填充的1。
  // form streams any left over bits (less than 24) and pad with "=".
  if (lastBits == 8) { // 只剩1个字节，用2个=补齐
   // 左移4位，低4位补0
   b1 = data[dataIndex];
   k = (byte) (b1 & 0x3);
   byte val1 = ((b1 & 0xff) & 0x80) == 0 ? (byte) (b1 >> 2)
     : (byte) ((b1) >> 2 ^ 0xc0);
   encodedData[encIndex++] = ENCODE_TABLE[val1];
   // For byte 65, val1 is 16 and k<<4 is 16, which encodes as "QQ==".
   encodedData[encIndex++] = ENCODE_TABLE[k << 4];
   encodedData[encIndex++] = '=';
   encodedData[encIndex++] = '=';
  } else if (lastBits == 16) { // 剩2个字节，用1个=补齐
   // 左移2位，低2位补0
   b1 = data[dataIndex];
   b2 = data[dataIndex + 1];
   l = (byte) (b2 & 0xf);
   k = (byte) (b1 & 0x3);
   byte val1 = ((b1 & 0xff) & 0x80) == 0 ? (byte) (b1 >> 2)
     : (byte) ((b1) >> 2 ^ 0xc0);
   byte val2 = ((b2 & 0xff) & 0x80) == 0 ? (byte) (b2 >> 4)
     : (byte) ((b2) >> 4 ^ 0xf0);

   encodedData[encIndex++] = ENCODE_TABLE[val1];
   encodedData[encIndex++] = ENCODE_TABLE[(k << 4) | val2];
   encodedData[encIndex++] = ENCODE_TABLE[l << 2];
   encodedData[encIndex++] = '=';
  }
  return new String(encodedData);
 }

 /**
  * Masking after the shift keeps negative bytes in range, so -1 becomes "ff". A null array throws.
  */
 public static String toHexString(byte[] data) {
  StringBuilder sb = new StringBuilder();
  for (byte b : data) {
   sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
  }
  return sb.toString();
 }
}
