/*
 * Holds static data and no methods: 602 int constants whose values run from 0 to 122, and 33 int
 * arrays whose entries each list large values in ascending order. The constants suit array
 * subscripts. The largest, 122, is the last position of the longest array, ATTRS_2, which has 123
 * entries. Nothing in the class ties a given constant to a given array, so that pairing exists
 * only in the code that reads them. Any change to an array's order or length changes what an
 * existing constant selects from it.
 */
package app.resources.ids5;

/**
 * Attribute resource id arrays and the index constants that go with them.
 */
public final class ResourceIds {

    /**
     * Each ATTR_INDEX field is a static final int with a literal initializer, so Java treats it as
     * a compile-time constant. Its value is copied into every class that reads it, and reading it
     * does not run this class's static initializer, unlike reading an ATTRS array. After a value
     * changes, every class that uses it must be recompiled or it keeps the old number. The value
     * 104 is a valid subscript only for arrays of at least 105 entries: ATTRS_2 (123), ATTRS_3
     * (114), ATTRS_6 (107) and ATTRS_7 (121).
     */
    public static final int ATTR_INDEX_1 = 104;
    /**
     * The value 14 is one past the end of ATTRS_9, which has 14 entries (subscripts 0 to 13). It
     * is the last subscript of ATTRS_32, whose 15 entries end with 2130904080.
     */
    public static final int ATTR_INDEX_2 = 14;
    /**
     * The value 7 is the last subscript of ATTRS_18, so ATTRS_18[7] is 2130903766. Arrays of seven
     * or fewer entries, such as ATTRS_16 or ATTRS_21, throw ArrayIndexOutOfBoundsException for it.
     */
    public static final int ATTR_INDEX_3 = 7;
    /**
     * The value 13 is the last subscript of ATTRS_9, giving 2130904086. ATTRS_14 has only 13
     * entries, so 13 is one past its end.
     */
    public static final int ATTR_INDEX_4 = 13;
    public static final int ATTR_INDEX_5 = 8;
    public static final int ATTR_INDEX_6 = 19;
    public static final int ATTR_INDEX_7 = 58;
    /**
     * This holds the same value, 7, as ATTR_INDEX_3, and many other constants here also share
     * values. Code that compares two of them with == cannot tell them apart. A switch statement
     * using two equal constants as case labels does not compile, because Java rejects duplicate
     * case values.
     */
    public static final int ATTR_INDEX_8 = 7;
    /**
     * The value 121 fits only ATTRS_2, whose 123 entries give ATTRS_2[121] = 2130904067. ATTRS_7
     * has 121 entries, so its last subscript is 120 and this value throws there.
     */
    public static final int ATTR_INDEX_9 = 121;
    public static final int ATTR_INDEX_10 = 21;
    public static final int ATTR_INDEX_11 = 68;
    public static final int ATTR_INDEX_12 = 93;
    public static final int ATTR_INDEX_13 = 19;
    public static final int ATTR_INDEX_14 = 19;
    public static final int ATTR_INDEX_15 = 79;
    /**
     * The value 3 is the last subscript of ATTRS_4, whose four entries run consecutively from
     * 2130903849, so ATTRS_4[3] is 2130903852. It overruns every array of three entries or fewer:
     * ATTRS_5, ATTRS_19, ATTRS_22, ATTRS_23, ATTRS_24, ATTRS_27, ATTRS_28 and ATTRS_33.
     */
    public static final int ATTR_INDEX_16 = 3;
    /**
     * Zero is in range for every array in this class because each has at least one entry. For
     * ATTRS_28 and ATTRS_33, which hold exactly one, it is the only subscript they accept.
     */
    public static final int ATTR_INDEX_17 = 0;
    public static final int ATTR_INDEX_18 = 15;
    /**
     * The value 120 equals the last subscript of ATTRS_7, where it yields 2130904067. In ATTRS_2
     * the same position holds 2130904065.
     */
    public static final int ATTR_INDEX_19 = 120;
    public static final int ATTR_INDEX_20 = 13;
    /**
     * The value 11 is the last subscript of both 12-entry arrays. ATTRS_12[11] is 2130904065 and
     * ATTRS_29[11] is 2130904063, so the same constant gives different values depending on which
     * array it is paired with.
     */
    public static final int ATTR_INDEX_21 = 11;
    /**
     * The value 5 is the last subscript of the six-entry arrays: ATTRS_16[5] is 2130903757 and
     * ATTRS_21[5] is 2130903884.
     */
    public static final int ATTR_INDEX_22 = 5;
    public static final int ATTR_INDEX_23 = 100;
    public static final int ATTR_INDEX_24 = 3;
    /**
     * The value 116 is past the end of ATTRS_3, whose last subscript is 113. It therefore works
     * only with ATTRS_2, where it gives 2130903838, or with ATTRS_7, where it gives 2130903817.
     */
    public static final int ATTR_INDEX_25 = 116;
    public static final int ATTR_INDEX_26 = 95;
    public static final int ATTR_INDEX_27 = 11;
    public static final int ATTR_INDEX_28 = 3;
    /**
     * The value 10 is the last subscript of the 11-entry arrays: ATTRS_8[10] is 2130903747 and
     * ATTRS_30[10] is 2130904066. It overruns ATTRS_1 and ATTRS_17, which have ten entries each.
     */
    public static final int ATTR_INDEX_29 = 10;
    public static final int ATTR_INDEX_30 = 15;
    public static final int ATTR_INDEX_31 = 56;
    public static final int ATTR_INDEX_32 = 53;
    public static final int ATTR_INDEX_33 = 0;
    public static final int ATTR_INDEX_34 = 10;
    public static final int ATTR_INDEX_35 = 5;
    public static final int ATTR_INDEX_36 = 60;
    /**
     * The value 9 is the last subscript of the ten-entry arrays. ATTRS_1[9] is 2130903188 and
     * ATTRS_17[9] is 2130904065.
     */
    public static final int ATTR_INDEX_37 = 9;
    public static final int ATTR_INDEX_38 = 85;
    public static final int ATTR_INDEX_39 = 32;
    /**
     * The value 107 is one past the last subscript of ATTRS_6, which has 107 entries (0 to 106).
     * Among the arrays here it fits only ATTRS_2, ATTRS_3 and ATTRS_7.
     */
    public static final int ATTR_INDEX_40 = 107;
    public static final int ATTR_INDEX_41 = 5;
    public static final int ATTR_INDEX_42 = 64;
    public static final int ATTR_INDEX_43 = 17;
    public static final int ATTR_INDEX_44 = 108;
    public static final int ATTR_INDEX_45 = 5;
    public static final int ATTR_INDEX_46 = 69;
    /**
     * The value 4 is the last subscript of the five-entry arrays. ATTRS_26[4] is 2130904084 and
     * ATTRS_31[4] is 2130903857.
     */
    public static final int ATTR_INDEX_47 = 4;
    public static final int ATTR_INDEX_48 = 70;
    public static final int ATTR_INDEX_49 = 61;
    public static final int ATTR_INDEX_50 = 5;
    public static final int ATTR_INDEX_51 = 56;
    public static final int ATTR_INDEX_52 = 23;
    public static final int ATTR_INDEX_53 = 3;
    public static final int ATTR_INDEX_54 = 100;
    /**
     * At subscript 16 the two 21-entry arrays first differ: ATTRS_11[16] is 2130904088 while
     * ATTRS_13[16] is 2130904087. Through subscript 15 they hold the same values, so the arrays
     * can be swapped for low subscripts but not for this one.
     */
    public static final int ATTR_INDEX_55 = 16;
    /**
     * The value 112 is within ATTRS_3, where it gives 2130903683, one before that array's last
     * entry. It also fits ATTRS_2 and ATTRS_7.
     */
    public static final int ATTR_INDEX_56 = 112;
    public static final int ATTR_INDEX_57 = 67;
    public static final int ATTR_INDEX_58 = 7;
    public static final int ATTR_INDEX_59 = 67;
    public static final int ATTR_INDEX_60 = 10;
    public static final int ATTR_INDEX_61 = 54;
    public static final int ATTR_INDEX_62 = 6;
    public static final int ATTR_INDEX_63 = 28;
    public static final int ATTR_INDEX_64 = 43;
    public static final int ATTR_INDEX_65 = 21;
    public static final int ATTR_INDEX_66 = 16;
    public static final int ATTR_INDEX_67 = 88;
    public static final int ATTR_INDEX_68 = 47;
    public static final int ATTR_INDEX_69 = 9;
    public static final int ATTR_INDEX_70 = 81;
    /**
     * The value 24 is the last subscript of ATTRS_20, whose 25 entries end with 2130904017.
     */
    public static final int ATTR_INDEX_71 = 24;
    public static final int ATTR_INDEX_72 = 0;
    /**
     * The value 2 is the last subscript of ATTRS_23, whose three consecutive entries make
     * ATTRS_23[2] equal 2130903970. It overruns every two-entry array.
     */
    public static final int ATTR_INDEX_73 = 2;
    public static final int ATTR_INDEX_74 = 4;
    public static final int ATTR_INDEX_75 = 15;
    public static final int ATTR_INDEX_76 = 53;
    public static final int ATTR_INDEX_77 = 82;
    public static final int ATTR_INDEX_78 = 4;
    public static final int ATTR_INDEX_79 = 7;
    public static final int ATTR_INDEX_80 = 13;
    /**
     * Subscript 34 shows how arrays that start alike drift apart. ATTRS_2[34] is 2130903265,
     * ATTRS_6[34] is 2130903343, ATTRS_3[34] is 2130903261 and ATTRS_7[34] is 2130903123. A
     * constant therefore selects a value only in combination with one particular array.
     */
    public static final int ATTR_INDEX_81 = 34;
    public static final int ATTR_INDEX_82 = 28;
    /**
     * The value 12 is the last subscript of ATTRS_14, which gives 2130904083. It overruns the
     * 12-entry arrays ATTRS_12 and ATTRS_29.
     */
    public static final int ATTR_INDEX_83 = 12;
    public static final int ATTR_INDEX_84 = 8;
    public static final int ATTR_INDEX_85 = 3;
    public static final int ATTR_INDEX_86 = 14;
    public static final int ATTR_INDEX_87 = 84;
    public static final int ATTR_INDEX_88 = 10;
    public static final int ATTR_INDEX_89 = 59;
    public static final int ATTR_INDEX_90 = 104;
    /**
     * The value 20 is the last subscript of both 21-entry arrays. ATTRS_11[20] is 2130904092 and
     * ATTRS_13[20] is 2130904091.
     */
    public static final int ATTR_INDEX_91 = 20;
    public static final int ATTR_INDEX_92 = 2;
    public static final int ATTR_INDEX_93 = 5;
    public static final int ATTR_INDEX_94 = 26;
    public static final int ATTR_INDEX_95 = 47;
    public static final int ATTR_INDEX_96 = 100;
    public static final int ATTR_INDEX_97 = 29;
    public static final int ATTR_INDEX_98 = 5;
    public static final int ATTR_INDEX_99 = 16;
    public static final int ATTR_INDEX_100 = 13;
    public static final int ATTR_INDEX_101 = 30;
    public static final int ATTR_INDEX_102 = 4;
    public static final int ATTR_INDEX_103 = 90;
    /**
     * The value 1 is the last subscript of each two-entry array: ATTRS_5, ATTRS_19, ATTRS_22,
     * ATTRS_24 and ATTRS_27. For example, ATTRS_5[1] is 2130903821.
     */
    public static final int ATTR_INDEX_104 = 1;
    public static final int ATTR_INDEX_105 = 2;
    /**
     * The value 18 is the last subscript of the 19-entry arrays. ATTRS_10[18] is 2130904067 and
     * ATTRS_25[18] is 2130904055.
     */
    public static final int ATTR_INDEX_106 = 18;
    public static final int ATTR_INDEX_107 = 13;
    public static final int ATTR_INDEX_108 = 8;
    public static final int ATTR_INDEX_109 = 28;
    public static final int ATTR_INDEX_110 = 83;
    public static final int ATTR_INDEX_111 = 13;
    public static final int ATTR_INDEX_112 = 1;
    public static final int ATTR_INDEX_113 = 10;
    public static final int ATTR_INDEX_114 = 8;
    public static final int ATTR_INDEX_115 = 1;
    public static final int ATTR_INDEX_116 = 5;
    public static final int ATTR_INDEX_117 = 62;
    public static final int ATTR_INDEX_118 = 25;
    public static final int ATTR_INDEX_119 = 48;
    public static final int ATTR_INDEX_120 = 33;
    /**
     * The value 74 is the last subscript of ATTRS_15, giving 2130903751. It fits every array of 75
     * entries or more.
     */
    public static final int ATTR_INDEX_121 = 74;
    public static final int ATTR_INDEX_122 = 46;
    public static final int ATTR_INDEX_123 = 67;
    public static final int ATTR_INDEX_124 = 36;
    public static final int ATTR_INDEX_125 = 24;
    public static final int ATTR_INDEX_126 = 24;
    public static final int ATTR_INDEX_127 = 3;
    public static final int ATTR_INDEX_128 = 9;
    public static final int ATTR_INDEX_129 = 57;
    public static final int ATTR_INDEX_130 = 63;
    public static final int ATTR_INDEX_131 = 0;
    public static final int ATTR_INDEX_132 = 57;
    public static final int ATTR_INDEX_133 = 0;
    public static final int ATTR_INDEX_134 = 1;
    public static final int ATTR_INDEX_135 = 17;
    public static final int ATTR_INDEX_136 = 9;
    public static final int ATTR_INDEX_137 = 72;
    public static final int ATTR_INDEX_138 = 9;
    public static final int ATTR_INDEX_139 = 12;
    public static final int ATTR_INDEX_140 = 12;
    public static final int ATTR_INDEX_141 = 30;
    public static final int ATTR_INDEX_142 = 5;
    public static final int ATTR_INDEX_143 = 24;
    public static final int ATTR_INDEX_144 = 1;
    public static final int ATTR_INDEX_145 = 60;
    public static final int ATTR_INDEX_146 = 27;
    public static final int ATTR_INDEX_147 = 10;
    public static final int ATTR_INDEX_148 = 1;
    public static final int ATTR_INDEX_149 = 52;
    public static final int ATTR_INDEX_150 = 65;
    public static final int ATTR_INDEX_151 = 8;
    public static final int ATTR_INDEX_152 = 23;
    public static final int ATTR_INDEX_153 = 111;
    public static final int ATTR_INDEX_154 = 119;
    public static final int ATTR_INDEX_155 = 15;
    public static final int ATTR_INDEX_156 = 45;
    public static final int ATTR_INDEX_157 = 51;
    public static final int ATTR_INDEX_158 = 22;
    public static final int ATTR_INDEX_159 = 50;
    public static final int ATTR_INDEX_160 = 0;
    public static final int ATTR_INDEX_161 = 63;
    public static final int ATTR_INDEX_162 = 9;
    public static final int ATTR_INDEX_163 = 1;
    public static final int ATTR_INDEX_164 = 102;
    public static final int ATTR_INDEX_165 = 37;
    public static final int ATTR_INDEX_166 = 52;
    public static final int ATTR_INDEX_167 = 115;
    public static final int ATTR_INDEX_168 = 13;
    public static final int ATTR_INDEX_169 = 76;
    public static final int ATTR_INDEX_170 = 80;
    public static final int ATTR_INDEX_171 = 73;
    public static final int ATTR_INDEX_172 = 3;
    public static final int ATTR_INDEX_173 = 8;
    public static final int ATTR_INDEX_174 = 5;
    public static final int ATTR_INDEX_175 = 17;
    public static final int ATTR_INDEX_176 = 0;
    public static final int ATTR_INDEX_177 = 80;
    public static final int ATTR_INDEX_178 = 90;
    public static final int ATTR_INDEX_179 = 55;
    public static final int ATTR_INDEX_180 = 3;
    public static final int ATTR_INDEX_181 = 102;
    public static final int ATTR_INDEX_182 = 28;
    public static final int ATTR_INDEX_183 = 84;
    public static final int ATTR_INDEX_184 = 49;
    public static final int ATTR_INDEX_185 = 7;
    public static final int ATTR_INDEX_186 = 65;
    public static final int ATTR_INDEX_187 = 14;
    public static final int ATTR_INDEX_188 = 23;
    public static final int ATTR_INDEX_189 = 0;
    public static final int ATTR_INDEX_190 = 1;
    public static final int ATTR_INDEX_191 = 15;
    public static final int ATTR_INDEX_192 = 18;
    public static final int ATTR_INDEX_193 = 9;
    public static final int ATTR_INDEX_194 = 0;
    public static final int ATTR_INDEX_195 = 64;
    public static final int ATTR_INDEX_196 = 53;
    public static final int ATTR_INDEX_197 = 2;
    public static final int ATTR_INDEX_198 = 18;
    public static final int ATTR_INDEX_199 = 8;
    public static final int ATTR_INDEX_200 = 4;
    public static final int ATTR_INDEX_201 = 7;
    public static final int ATTR_INDEX_202 = 29;
    public static final int ATTR_INDEX_203 = 6;
    public static final int ATTR_INDEX_204 = 4;
    /**
     * This value, 113, is also held by ATTR_INDEX_206 on the next line. It is the last subscript
     * of ATTRS_3, where it gives 2130903686.
     */
    public static final int ATTR_INDEX_205 = 113;
    public static final int ATTR_INDEX_206 = 113;
    public static final int ATTR_INDEX_207 = 33;
    public static final int ATTR_INDEX_208 = 35;
    public static final int ATTR_INDEX_209 = 16;
    public static final int ATTR_INDEX_210 = 86;
    public static final int ATTR_INDEX_211 = 56;
    public static final int ATTR_INDEX_212 = 2;
    public static final int ATTR_INDEX_213 = 6;
    public static final int ATTR_INDEX_214 = 3;
    public static final int ATTR_INDEX_215 = 6;
    public static final int ATTR_INDEX_216 = 104;
    public static final int ATTR_INDEX_217 = 3;
    public static final int ATTR_INDEX_218 = 108;
    public static final int ATTR_INDEX_219 = 59;
    public static final int ATTR_INDEX_220 = 4;
    public static final int ATTR_INDEX_221 = 86;
    public static final int ATTR_INDEX_222 = 12;
    public static final int ATTR_INDEX_223 = 30;
    public static final int ATTR_INDEX_224 = 2;
    public static final int ATTR_INDEX_225 = 31;
    public static final int ATTR_INDEX_226 = 0;
    public static final int ATTR_INDEX_227 = 3;
    public static final int ATTR_INDEX_228 = 107;
    public static final int ATTR_INDEX_229 = 55;
    public static final int ATTR_INDEX_230 = 5;
    public static final int ATTR_INDEX_231 = 2;
    public static final int ATTR_INDEX_232 = 0;
    public static final int ATTR_INDEX_233 = 11;
    public static final int ATTR_INDEX_234 = 24;
    public static final int ATTR_INDEX_235 = 0;
    public static final int ATTR_INDEX_236 = 93;
    public static final int ATTR_INDEX_237 = 110;
    public static final int ATTR_INDEX_238 = 81;
    public static final int ATTR_INDEX_239 = 81;
    public static final int ATTR_INDEX_240 = 12;
    public static final int ATTR_INDEX_241 = 6;
    public static final int ATTR_INDEX_242 = 62;
    public static final int ATTR_INDEX_243 = 44;
    public static final int ATTR_INDEX_244 = 1;
    public static final int ATTR_INDEX_245 = 4;
    public static final int ATTR_INDEX_246 = 55;
    public static final int ATTR_INDEX_247 = 101;
    public static final int ATTR_INDEX_248 = 1;
    public static final int ATTR_INDEX_249 = 2;
    public static final int ATTR_INDEX_250 = 7;
    public static final int ATTR_INDEX_251 = 92;
    public static final int ATTR_INDEX_252 = 73;
    public static final int ATTR_INDEX_253 = 3;
    public static final int ATTR_INDEX_254 = 13;
    public static final int ATTR_INDEX_255 = 63;
    public static final int ATTR_INDEX_256 = 11;
    public static final int ATTR_INDEX_257 = 89;
    public static final int ATTR_INDEX_258 = 9;
    public static final int ATTR_INDEX_259 = 4;
    public static final int ATTR_INDEX_260 = 19;
    public static final int ATTR_INDEX_261 = 72;
    public static final int ATTR_INDEX_262 = 66;
    public static final int ATTR_INDEX_263 = 30;
    public static final int ATTR_INDEX_264 = 95;
    public static final int ATTR_INDEX_265 = 3;
    public static final int ATTR_INDEX_266 = 13;
    public static final int ATTR_INDEX_267 = 7;
    public static final int ATTR_INDEX_268 = 103;
    public static final int ATTR_INDEX_269 = 4;
    public static final int ATTR_INDEX_270 = 8;
    public static final int ATTR_INDEX_271 = 8;
    public static final int ATTR_INDEX_272 = 98;
    public static final int ATTR_INDEX_273 = 49;
    public static final int ATTR_INDEX_274 = 2;
    public static final int ATTR_INDEX_275 = 8;
    public static final int ATTR_INDEX_276 = 25;
    public static final int ATTR_INDEX_277 = 5;
    public static final int ATTR_INDEX_278 = 1;
    public static final int ATTR_INDEX_279 = 80;
    public static final int ATTR_INDEX_280 = 6;
    public static final int ATTR_INDEX_281 = 78;
    public static final int ATTR_INDEX_282 = 91;
    public static final int ATTR_INDEX_283 = 88;
    public static final int ATTR_INDEX_284 = 4;
    public static final int ATTR_INDEX_285 = 1;
    public static final int ATTR_INDEX_286 = 10;
    public static final int ATTR_INDEX_287 = 88;
    public static final int ATTR_INDEX_288 = 57;
    public static final int ATTR_INDEX_289 = 17;
    public static final int ATTR_INDEX_290 = 40;
    public static final int ATTR_INDEX_291 = 105;
    public static final int ATTR_INDEX_292 = 58;
    public static final int ATTR_INDEX_293 = 10;
    public static final int ATTR_INDEX_294 = 38;
    public static final int ATTR_INDEX_295 = 32;
    public static final int ATTR_INDEX_296 = 8;
    public static final int ATTR_INDEX_297 = 54;
    public static final int ATTR_INDEX_298 = 2;
    public static final int ATTR_INDEX_299 = 5;
    public static final int ATTR_INDEX_300 = 10;
    public static final int ATTR_INDEX_301 = 8;
    public static final int ATTR_INDEX_302 = 3;
    public static final int ATTR_INDEX_303 = 32;
    public static final int ATTR_INDEX_304 = 1;
    public static final int ATTR_INDEX_305 = 20;
    public static final int ATTR_INDEX_306 = 20;
    public static final int ATTR_INDEX_307 = 40;
    public static final int ATTR_INDEX_308 = 1;
    public static final int ATTR_INDEX_309 = 5;
    public static final int ATTR_INDEX_310 = 5;
    public static final int ATTR_INDEX_311 = 26;
    public static final int ATTR_INDEX_312 = 18;
    public static final int ATTR_INDEX_313 = 2;
    public static final int ATTR_INDEX_314 = 118;
    public static final int ATTR_INDEX_315 = 94;
    public static final int ATTR_INDEX_316 = 77;
    public static final int ATTR_INDEX_317 = 70;
    /**
     * The value 75 is one past the end of ATTRS_15, which has 75 entries. It fits ATTRS_2,
     * ATTRS_3, ATTRS_6 and ATTRS_7.
     */
    public static final int ATTR_INDEX_318 = 75;
    public static final int ATTR_INDEX_319 = 22;
    public static final int ATTR_INDEX_320 = 11;
    public static final int ATTR_INDEX_321 = 12;
    public static final int ATTR_INDEX_322 = 8;
    public static final int ATTR_INDEX_323 = 8;
    public static final int ATTR_INDEX_324 = 0;
    public static final int ATTR_INDEX_325 = 3;
    public static final int ATTR_INDEX_326 = 87;
    public static final int ATTR_INDEX_327 = 6;
    public static final int ATTR_INDEX_328 = 31;
    public static final int ATTR_INDEX_329 = 0;
    public static final int ATTR_INDEX_330 = 13;
    public static final int ATTR_INDEX_331 = 3;
    public static final int ATTR_INDEX_332 = 2;
    public static final int ATTR_INDEX_333 = 5;
    public static final int ATTR_INDEX_334 = 71;
    public static final int ATTR_INDEX_335 = 0;
    public static final int ATTR_INDEX_336 = 0;
    public static final int ATTR_INDEX_337 = 15;
    public static final int ATTR_INDEX_338 = 75;
    public static final int ATTR_INDEX_339 = 97;
    public static final int ATTR_INDEX_340 = 11;
    public static final int ATTR_INDEX_341 = 78;
    public static final int ATTR_INDEX_342 = 61;
    public static final int ATTR_INDEX_343 = 27;
    public static final int ATTR_INDEX_344 = 2;
    public static final int ATTR_INDEX_345 = 11;
    public static final int ATTR_INDEX_346 = 3;
    public static final int ATTR_INDEX_347 = 96;
    public static final int ATTR_INDEX_348 = 105;
    public static final int ATTR_INDEX_349 = 0;
    public static final int ATTR_INDEX_350 = 23;
    public static final int ATTR_INDEX_351 = 11;
    public static final int ATTR_INDEX_352 = 14;
    public static final int ATTR_INDEX_353 = 22;
    public static final int ATTR_INDEX_354 = 65;
    public static final int ATTR_INDEX_355 = 117;
    public static final int ATTR_INDEX_356 = 50;
    /**
     * The value 106 is the last subscript of ATTRS_6, which gives 2130904084, the same value that
     * ends ATTRS_2.
     */
    public static final int ATTR_INDEX_357 = 106;
    public static final int ATTR_INDEX_358 = 6;
    public static final int ATTR_INDEX_359 = 16;
    public static final int ATTR_INDEX_360 = 0;
    public static final int ATTR_INDEX_361 = 9;
    public static final int ATTR_INDEX_362 = 10;
    public static final int ATTR_INDEX_363 = 5;
    public static final int ATTR_INDEX_364 = 17;
    public static final int ATTR_INDEX_365 = 103;
    public static final int ATTR_INDEX_366 = 106;
    public static final int ATTR_INDEX_367 = 76;
    public static final int ATTR_INDEX_368 = 60;
    public static final int ATTR_INDEX_369 = 0;
    public static final int ATTR_INDEX_370 = 17;
    public static final int ATTR_INDEX_371 = 1;
    public static final int ATTR_INDEX_372 = 0;
    public static final int ATTR_INDEX_373 = 15;
    public static final int ATTR_INDEX_374 = 7;
    public static final int ATTR_INDEX_375 = 1;
    public static final int ATTR_INDEX_376 = 90;
    public static final int ATTR_INDEX_377 = 34;
    public static final int ATTR_INDEX_378 = 7;
    public static final int ATTR_INDEX_379 = 87;
    public static final int ATTR_INDEX_380 = 18;
    public static final int ATTR_INDEX_381 = 1;
    public static final int ATTR_INDEX_382 = 39;
    public static final int ATTR_INDEX_383 = 18;
    public static final int ATTR_INDEX_384 = 33;
    public static final int ATTR_INDEX_385 = 4;
    public static final int ATTR_INDEX_386 = 3;
    public static final int ATTR_INDEX_387 = 45;
    public static final int ATTR_INDEX_388 = 99;
    public static final int ATTR_INDEX_389 = 76;
    public static final int ATTR_INDEX_390 = 11;
    public static final int ATTR_INDEX_391 = 61;
    public static final int ATTR_INDEX_392 = 4;
    public static final int ATTR_INDEX_393 = 23;
    public static final int ATTR_INDEX_394 = 85;
    public static final int ATTR_INDEX_395 = 6;
    public static final int ATTR_INDEX_396 = 2;
    public static final int ATTR_INDEX_397 = 26;
    public static final int ATTR_INDEX_398 = 0;
    public static final int ATTR_INDEX_399 = 31;
    public static final int ATTR_INDEX_400 = 8;
    public static final int ATTR_INDEX_401 = 21;
    public static final int ATTR_INDEX_402 = 0;
    /**
     * The value 109 overruns ATTRS_6. At this subscript, ATTRS_3 and ATTRS_7 both hold 2130903678,
     * while ATTRS_2 holds 2130903682.
     */
    public static final int ATTR_INDEX_403 = 109;
    public static final int ATTR_INDEX_404 = 12;
    public static final int ATTR_INDEX_405 = 10;
    public static final int ATTR_INDEX_406 = 14;
    public static final int ATTR_INDEX_407 = 0;
    public static final int ATTR_INDEX_408 = 1;
    public static final int ATTR_INDEX_409 = 5;
    public static final int ATTR_INDEX_410 = 68;
    public static final int ATTR_INDEX_411 = 17;
    public static final int ATTR_INDEX_412 = 79;
    public static final int ATTR_INDEX_413 = 2;
    public static final int ATTR_INDEX_414 = 22;
    public static final int ATTR_INDEX_415 = 6;
    public static final int ATTR_INDEX_416 = 55;
    public static final int ATTR_INDEX_417 = 78;
    public static final int ATTR_INDEX_418 = 2;
    public static final int ATTR_INDEX_419 = 4;
    public static final int ATTR_INDEX_420 = 96;
    public static final int ATTR_INDEX_421 = 42;
    public static final int ATTR_INDEX_422 = 71;
    public static final int ATTR_INDEX_423 = 54;
    public static final int ATTR_INDEX_424 = 83;
    public static final int ATTR_INDEX_425 = 18;
    public static final int ATTR_INDEX_426 = 69;
    public static final int ATTR_INDEX_427 = 19;
    public static final int ATTR_INDEX_428 = 16;
    public static final int ATTR_INDEX_429 = 89;
    public static final int ATTR_INDEX_430 = 17;
    public static final int ATTR_INDEX_431 = 94;
    public static final int ATTR_INDEX_432 = 101;
    public static final int ATTR_INDEX_433 = 0;
    public static final int ATTR_INDEX_434 = 105;
    public static final int ATTR_INDEX_435 = 32;
    public static final int ATTR_INDEX_436 = 3;
    public static final int ATTR_INDEX_437 = 9;
    public static final int ATTR_INDEX_438 = 6;
    public static final int ATTR_INDEX_439 = 15;
    public static final int ATTR_INDEX_440 = 0;
    public static final int ATTR_INDEX_441 = 1;
    public static final int ATTR_INDEX_442 = 43;
    public static final int ATTR_INDEX_443 = 63;
    public static final int ATTR_INDEX_444 = 66;
    public static final int ATTR_INDEX_445 = 1;
    public static final int ATTR_INDEX_446 = 1;
    public static final int ATTR_INDEX_447 = 6;
    public static final int ATTR_INDEX_448 = 4;
    public static final int ATTR_INDEX_449 = 48;
    public static final int ATTR_INDEX_450 = 93;
    public static final int ATTR_INDEX_451 = 38;
    public static final int ATTR_INDEX_452 = 7;
    public static final int ATTR_INDEX_453 = 18;
    public static final int ATTR_INDEX_454 = 2;
    public static final int ATTR_INDEX_455 = 11;
    public static final int ATTR_INDEX_456 = 1;
    public static final int ATTR_INDEX_457 = 1;
    public static final int ATTR_INDEX_458 = 9;
    public static final int ATTR_INDEX_459 = 2;
    public static final int ATTR_INDEX_460 = 33;
    public static final int ATTR_INDEX_461 = 18;
    public static final int ATTR_INDEX_462 = 3;
    public static final int ATTR_INDEX_463 = 2;
    /**
     * The value 122 is the largest among the ATTR_INDEX constants. It is the last subscript of
     * ATTRS_2, which gives 2130904084, and no other array here is long enough for it.
     */
    public static final int ATTR_INDEX_464 = 122;
    public static final int ATTR_INDEX_465 = 14;
    public static final int ATTR_INDEX_466 = 70;
    public static final int ATTR_INDEX_467 = 1;
    public static final int ATTR_INDEX_468 = 97;
    public static final int ATTR_INDEX_469 = 68;
    public static final int ATTR_INDEX_470 = 5;
    public static final int ATTR_INDEX_471 = 4;
    public static final int ATTR_INDEX_472 = 79;
    public static final int ATTR_INDEX_473 = 77;
    public static final int ATTR_INDEX_474 = 7;
    public static final int ATTR_INDEX_475 = 2;
    public static final int ATTR_INDEX_476 = 35;
    public static final int ATTR_INDEX_477 = 54;
    public static final int ATTR_INDEX_478 = 7;
    public static final int ATTR_INDEX_479 = 0;
    public static final int ATTR_INDEX_480 = 10;
    public static final int ATTR_INDEX_481 = 22;
    public static final int ATTR_INDEX_482 = 82;
    public static final int ATTR_INDEX_483 = 106;
    public static final int ATTR_INDEX_484 = 9;
    public static final int ATTR_INDEX_485 = 18;
    public static final int ATTR_INDEX_486 = 82;
    public static final int ATTR_INDEX_487 = 7;
    public static final int ATTR_INDEX_488 = 69;
    public static final int ATTR_INDEX_489 = 59;
    public static final int ATTR_INDEX_490 = 16;
    public static final int ATTR_INDEX_491 = 6;
    public static final int ATTR_INDEX_492 = 1;
    public static final int ATTR_INDEX_493 = 110;
    public static final int ATTR_INDEX_494 = 92;
    public static final int ATTR_INDEX_495 = 42;
    public static final int ATTR_INDEX_496 = 66;
    public static final int ATTR_INDEX_497 = 68;
    public static final int ATTR_INDEX_498 = 101;
    public static final int ATTR_INDEX_499 = 9;
    public static final int ATTR_INDEX_500 = 67;
    public static final int ATTR_INDEX_501 = 3;
    public static final int ATTR_INDEX_502 = 37;
    public static final int ATTR_INDEX_503 = 89;
    public static final int ATTR_INDEX_504 = 0;
    public static final int ATTR_INDEX_505 = 97;
    public static final int ATTR_INDEX_506 = 74;
    public static final int ATTR_INDEX_507 = 86;
    public static final int ATTR_INDEX_508 = 98;
    public static final int ATTR_INDEX_509 = 91;
    public static final int ATTR_INDEX_510 = 12;
    public static final int ATTR_INDEX_511 = 25;
    public static final int ATTR_INDEX_512 = 9;
    public static final int ATTR_INDEX_513 = 1;
    public static final int ATTR_INDEX_514 = 103;
    public static final int ATTR_INDEX_515 = 6;
    public static final int ATTR_INDEX_516 = 64;
    public static final int ATTR_INDEX_517 = 58;
    public static final int ATTR_INDEX_518 = 8;
    public static final int ATTR_INDEX_519 = 0;
    public static final int ATTR_INDEX_520 = 99;
    public static final int ATTR_INDEX_521 = 99;
    public static final int ATTR_INDEX_522 = 44;
    public static final int ATTR_INDEX_523 = 21;
    public static final int ATTR_INDEX_524 = 10;
    public static final int ATTR_INDEX_525 = 2;
    public static final int ATTR_INDEX_526 = 4;
    public static final int ATTR_INDEX_527 = 0;
    public static final int ATTR_INDEX_528 = 41;
    public static final int ATTR_INDEX_529 = 39;
    public static final int ATTR_INDEX_530 = 3;
    public static final int ATTR_INDEX_531 = 1;
    public static final int ATTR_INDEX_532 = 17;
    public static final int ATTR_INDEX_533 = 26;
    public static final int ATTR_INDEX_534 = 71;
    public static final int ATTR_INDEX_535 = 84;
    public static final int ATTR_INDEX_536 = 20;
    public static final int ATTR_INDEX_537 = 8;
    public static final int ATTR_INDEX_538 = 19;
    public static final int ATTR_INDEX_539 = 12;
    public static final int ATTR_INDEX_540 = 5;
    public static final int ATTR_INDEX_541 = 20;
    public static final int ATTR_INDEX_542 = 29;
    public static final int ATTR_INDEX_543 = 0;
    public static final int ATTR_INDEX_544 = 59;
    public static final int ATTR_INDEX_545 = 72;
    public static final int ATTR_INDEX_546 = 15;
    public static final int ATTR_INDEX_547 = 15;
    /**
     * The value 94 fits only the four arrays of more than 94 entries: ATTRS_2, ATTRS_3, ATTRS_6
     * and ATTRS_7.
     */
    public static final int ATTR_INDEX_548 = 94;
    public static final int ATTR_INDEX_549 = 70;
    public static final int ATTR_INDEX_550 = 3;
    public static final int ATTR_INDEX_551 = 1;
    public static final int ATTR_INDEX_552 = 2;
    public static final int ATTR_INDEX_553 = 1;
    public static final int ATTR_INDEX_554 = 29;
    public static final int ATTR_INDEX_555 = 73;
    public static final int ATTR_INDEX_556 = 20;
    public static final int ATTR_INDEX_557 = 4;
    public static final int ATTR_INDEX_558 = 41;
    public static final int ATTR_INDEX_559 = 6;
    public static final int ATTR_INDEX_560 = 22;
    public static final int ATTR_INDEX_561 = 11;
    public static final int ATTR_INDEX_562 = 2;
    public static final int ATTR_INDEX_563 = 64;
    public static final int ATTR_INDEX_564 = 112;
    public static final int ATTR_INDEX_565 = 14;
    public static final int ATTR_INDEX_566 = 25;
    public static final int ATTR_INDEX_567 = 14;
    public static final int ATTR_INDEX_568 = 7;
    public static final int ATTR_INDEX_569 = 6;
    public static final int ATTR_INDEX_570 = 7;
    public static final int ATTR_INDEX_571 = 4;
    public static final int ATTR_INDEX_572 = 5;
    public static final int ATTR_INDEX_573 = 51;
    public static final int ATTR_INDEX_574 = 7;
    public static final int ATTR_INDEX_575 = 31;
    public static final int ATTR_INDEX_576 = 91;
    public static final int ATTR_INDEX_577 = 111;
    public static final int ATTR_INDEX_578 = 14;
    public static final int ATTR_INDEX_579 = 46;
    public static final int ATTR_INDEX_580 = 7;
    public static final int ATTR_INDEX_581 = 27;
    public static final int ATTR_INDEX_582 = 4;
    public static final int ATTR_INDEX_583 = 16;
    public static final int ATTR_INDEX_584 = 65;
    public static final int ATTR_INDEX_585 = 4;
    public static final int ATTR_INDEX_586 = 9;
    public static final int ATTR_INDEX_587 = 0;
    public static final int ATTR_INDEX_588 = 2;
    public static final int ATTR_INDEX_589 = 6;
    public static final int ATTR_INDEX_590 = 3;
    public static final int ATTR_INDEX_591 = 4;
    public static final int ATTR_INDEX_592 = 4;
    public static final int ATTR_INDEX_593 = 77;
    public static final int ATTR_INDEX_594 = 95;
    public static final int ATTR_INDEX_595 = 66;
    public static final int ATTR_INDEX_596 = 87;
    public static final int ATTR_INDEX_597 = 75;
    public static final int ATTR_INDEX_598 = 6;
    public static final int ATTR_INDEX_599 = 0;
    public static final int ATTR_INDEX_600 = 96;
    public static final int ATTR_INDEX_601 = 74;
    /**
     * The numeric suffixes run from 1 to 602 with no gap. A suffix is only a name and bears no
     * relation to the value it holds, which here is 17.
     */
    public static final int ATTR_INDEX_602 = 17;

    /**
     * Ten consecutive values, so ATTRS_1[k] equals 2130903179 + k; for example, k = 4 gives
     * 2130903183. Valid subscripts are 0 to 9. Because the field is final, the reference cannot be
     * reassigned, but the array is built when the class is first initialized rather than copied
     * into callers the way the int constants are.
     */
    public static final int[] ATTRS_1 = {
            2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185,
            2130903186, 2130903187, 2130903188
    };

    /**
     * The longest array, with 123 entries in ascending order. The first 27 are small values
     * between 16842948 and 16843840, and the remaining 96 run from 2130903087 to 2130904084.
     * Inserting or removing an entry shifts every later subscript by one, so each constant used at
     * or past that point would then select a different value. Its first 34 entries match ATTRS_6.
     */
    public static final int[] ATTRS_2 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903087, 2130903088,
            2130903121, 2130903122, 2130903123, 2130903189, 2130903264, 2130903265, 2130903343, 2130903407,
            2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415,
            2130903416, 2130903417, 2130903418, 2130903419, 2130903421, 2130903422, 2130903423, 2130903424,
            2130903425, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630,
            2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638,
            2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646,
            2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654,
            2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662,
            2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903671,
            2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679,
            2130903682, 2130903686, 2130903769, 2130903770, 2130903810, 2130903817, 2130903822, 2130903838,
            2130903839, 2130903840, 2130904063, 2130904065, 2130904067, 2130904084
    };

    /**
     * Holds 114 ascending entries: 25 small values ending with 16844092, then 89 large ones from
     * 2130903121 to 2130903686. Subscript 34 holds 2130903261, which is also the single entry of
     * ATTRS_33.
     */
    public static final int[] ATTRS_3 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903121, 2130903122, 2130903123,
            2130903189, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903261, 2130903264,
            2130903265, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413,
            2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903421, 2130903422,
            2130903423, 2130903424, 2130903425, 2130903616, 2130903624, 2130903625, 2130903626, 2130903627,
            2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635,
            2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643,
            2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651,
            2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
            2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667,
            2130903668, 2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676,
            2130903677, 2130903678, 2130903679, 2130903682, 2130903683, 2130903686
    };

    /**
     * Four consecutive values, so ATTRS_4[k] equals 2130903849 + k; valid subscripts are 0 to 3.
     */
    public static final int[] ATTRS_4 = {
            2130903849, 2130903850, 2130903851, 2130903852
    };

    /**
     * Two ascending values, valid at subscripts 0 and 1 only.
     */
    public static final int[] ATTRS_5 = {
            2130903267, 2130903821
    };

    /**
     * Holds 107 ascending entries. It matches ATTRS_2 through subscript 33, then lacks 2130903265,
     * so from subscript 34 on its values sit at different positions than in ATTRS_2. A subscript
     * taken from one of the two arrays cannot be reused with the other.
     */
    public static final int[] ATTRS_6 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903087, 2130903088,
            2130903121, 2130903122, 2130903123, 2130903189, 2130903264, 2130903343, 2130903407, 2130903408,
            2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416,
            2130903417, 2130903418, 2130903419, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425,
            2130903624, 2130903625, 2130903626, 2130903630, 2130903634, 2130903635, 2130903636, 2130903639,
            2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647,
            2130903648, 2130903649, 2130903650, 2130903653, 2130903658, 2130903659, 2130903662, 2130903663,
            2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903671, 2130903672,
            2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903682,
            2130903686, 2130903769, 2130903770, 2130903771, 2130903810, 2130903817, 2130903822, 2130903838,
            2130903839, 2130903840, 2130904063, 2130904065, 2130904067, 2130904084
    };

    /**
     * Holds 121 ascending entries: 29 small values, then large ones starting with 2130903040. It
     * inserts 16843189 and 16843190 at subscripts 13 and 14, so it already differs from ATTRS_2 at
     * subscript 13, where ATTRS_2 holds 16843551.
     */
    public static final int[] ATTRS_7 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903040, 2130903087, 2130903088, 2130903121, 2130903122, 2130903123, 2130903189, 2130903264,
            2130903265, 2130903330, 2130903343, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411,
            2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419,
            2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903624, 2130903625, 2130903626,
            2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634,
            2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903643,
            2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651,
            2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
            2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903666, 2130903667, 2130903668,
            2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677,
            2130903678, 2130903679, 2130903682, 2130903686, 2130903769, 2130903770, 2130903810, 2130903817,
            2130903822, 2130903840, 2130904065, 2130904067
    };

    /**
     * Holds 11 ascending values; the middle six, 2130903305 to 2130903310, are consecutive.
     */
    public static final int[] ATTRS_8 = {
            2130903096, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310,
            2130903315, 2130903316, 2130903317, 2130903747
    };

    /**
     * Holds 14 ascending values, all large, ending with 2130904086 at subscript 13.
     */
    public static final int[] ATTRS_9 = {
            2130903086, 2130903135, 2130903157, 2130903281, 2130903302, 2130903477, 2130903478,
            2130903479, 2130903480, 2130903794, 2130903861, 2130903862, 2130903863, 2130904086
    };

    /**
     * Holds 19 ascending entries: 12 small values, then seven large ones. All 12 values of
     * ATTRS_29 appear here, but one position later. For example, ATTRS_29[0] and ATTRS_10[1] are
     * both 16843552.
     */
    public static final int[] ATTRS_10 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903304, 2130903438, 2130903769, 2130903771, 2130904063, 2130904065,
            2130904067
    };

    /**
     * Holds 21 ascending entries: ten small values, then 11 large ones ending with the consecutive
     * run 2130904088 to 2130904092. It matches ATTRS_13 through subscript 15.
     */
    public static final int[] ATTRS_11 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903304, 2130903438, 2130903769, 2130903771, 2130904065, 2130904067, 2130904088,
            2130904089, 2130904090, 2130904091, 2130904092
    };

    /**
     * Holds 12 ascending values, all large; subscripts 6 to 9 hold the consecutive run 2130903812
     * to 2130903815.
     */
    public static final int[] ATTRS_12 = {
            2130903304, 2130903343, 2130903438, 2130903511, 2130903771, 2130903810, 2130903812,
            2130903813, 2130903814, 2130903815, 2130903891, 2130904065
    };

    /**
     * Holds 21 ascending entries. It ends with 2130904087 to 2130904091, one lower than the tail
     * of ATTRS_11, so the two arrays give different values at subscripts 16 to 20.
     */
    public static final int[] ATTRS_13 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903304, 2130903438, 2130903769, 2130903771, 2130904065, 2130904067, 2130904087,
            2130904088, 2130904089, 2130904090, 2130904091
    };

    /**
     * Holds 13 ascending values, all large, ending with 2130904083 at subscript 12.
     */
    public static final int[] ATTRS_14 = {
            2130903438, 2130903771, 2130903772, 2130903773, 2130903785, 2130903787, 2130903788,
            2130904069, 2130904070, 2130904071, 2130904081, 2130904082, 2130904083
    };

    /**
     * Holds 75 ascending entries: nine small values, then 66 large ones from 2130903121 to
     * 2130903751.
     */
    public static final int[] ATTRS_15 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903121, 2130903122, 2130903123, 2130903189, 2130903264, 2130903265, 2130903624, 2130903625,
            2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633,
            2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641,
            2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649,
            2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657,
            2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666,
            2130903667, 2130903668, 2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675,
            2130903676, 2130903677, 2130903678, 2130903679, 2130903682, 2130903686, 2130903734, 2130903738,
            2130903749, 2130903751
    };

    /**
     * Six consecutive values, so ATTRS_16[k] equals 2130903752 + k; for example, k = 5 gives
     * 2130903757.
     */
    public static final int[] ATTRS_16 = {
            2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757
    };

    /**
     * Holds ten ascending values, all large; subscripts 6 to 8 hold the consecutive run 2130903838
     * to 2130903840.
     */
    public static final int[] ATTRS_17 = {
            2130903087, 2130903088, 2130903343, 2130903768, 2130903770, 2130903810, 2130903838,
            2130903839, 2130903840, 2130904065
    };

    /**
     * Eight consecutive values, so ATTRS_18[k] equals 2130903759 + k; valid subscripts are 0 to 7.
     */
    public static final int[] ATTRS_18 = {
            2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765,
            2130903766
    };

    /**
     * Two ascending values, valid at subscripts 0 and 1 only.
     */
    public static final int[] ATTRS_19 = {
            2130903786, 2130903789
    };

    /**
     * Holds 25 ascending entries: nine small values, starting with 16842901, the smallest value in
     * any array here, then 16 large ones.
     */
    public static final int[] ATTRS_20 = {
            16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
            2130903136, 2130903137, 2130903864, 2130903995, 2130903996, 2130903997, 2130903998, 2130903999,
            2130904007, 2130904008, 2130904009, 2130904010, 2130904014, 2130904015, 2130904016, 2130904017
    };

    /**
     * Holds six ascending values, all large, ending with 2130903884.
     */
    public static final int[] ATTRS_21 = {
            2130903091, 2130903303, 2130903616, 2130903758, 2130903769, 2130903884
    };

    /**
     * Two values; the second, 2130903617, also sits at subscript 5 of ATTRS_30.
     */
    public static final int[] ATTRS_22 = {
            2130903324, 2130903617
    };

    /**
     * Three consecutive values, so ATTRS_23[k] equals 2130903968 + k for k from 0 to 2.
     */
    public static final int[] ATTRS_23 = {
            2130903968, 2130903969, 2130903970
    };

    /**
     * Two ascending values, valid at subscripts 0 and 1 only.
     */
    public static final int[] ATTRS_24 = {
            2130903225, 2130903966
    };

    /**
     * Holds 19 ascending values, all large, ending with the consecutive run 2130904053 to
     * 2130904055.
     */
    public static final int[] ATTRS_25 = {
            2130903097, 2130903340, 2130903341, 2130903342, 2130903689, 2130903730, 2130903737,
            2130903774, 2130903781, 2130903791, 2130903860, 2130903901, 2130903902, 2130903903, 2130903904,
            2130903905, 2130904053, 2130904054, 2130904055
    };

    /**
     * Five ascending entries: two small values, then three large ones.
     */
    public static final int[] ATTRS_26 = {
            16842972, 16843551, 2130903658, 2130903769, 2130904084
    };

    /**
     * Two entries: one small value, then 2130903266, which is also the first entry of ATTRS_31.
     */
    public static final int[] ATTRS_27 = {
            16842960, 2130903266
    };

    /**
     * A single entry, so 0 is its only valid subscript and any other throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_28 = {
            2130903327
    };

    /**
     * Holds 12 ascending entries: 11 small values, then 2130904063. Every one of its values also
     * appears in ATTRS_10.
     */
    public static final int[] ATTRS_29 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130904063
    };

    /**
     * Holds 11 ascending entries: one small value, 16842960, then ten large ones.
     */
    public static final int[] ATTRS_30 = {
            16842960, 2130903104, 2130903262, 2130903263, 2130903357, 2130903617, 2130903767,
            2130903810, 2130903908, 2130904064, 2130904066
    };

    /**
     * Five ascending values; the last four, 2130903854 to 2130903857, are consecutive.
     */
    public static final int[] ATTRS_31 = {
            2130903266, 2130903854, 2130903855, 2130903856, 2130903857
    };

    /**
     * Holds 15 ascending entries: one small value, then 14 large ones ending with 2130904080 at
     * subscript 14.
     */
    public static final int[] ATTRS_32 = {
            16842960, 2130903041, 2130903042, 2130903224, 2130903357, 2130903474, 2130903475,
            2130903767, 2130903771, 2130903790, 2130903810, 2130903875, 2130904064, 2130904073, 2130904080
    };

    /**
     * A single entry, 2130903261, the same value that ATTRS_3 holds at subscript 34. Only
     * subscript 0 is valid here.
     */
    public static final int[] ATTRS_33 = {
            2130903261
    };
}
