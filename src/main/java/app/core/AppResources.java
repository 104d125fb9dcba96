/*
 * Maps resource names to fixed integer ids, with one nested class per resource type, and supplies
 * attribute-id arrays with position constants in Animations. Within a class, entryN holds a class
 * base plus N. The class bases lie 65536 or more apart, so entry numbers up to 1565 cannot reach
 * another class's range. Most fields are compile-time constants that javac copies into the classes
 * that read them; a few blank finals are filled in static blocks and read at run time. Index
 * constants are positions in the arrays, so reordering an array changes what any index into it
 * selects. No type here declares methods.
 */
package app.core;

// Resource ids; entryN is entry N of its resource type.
public final class AppResources {
   /**
    * Ids here are 2130771968 plus the entry number, and entries 0 through 23 are all present, one
    * field each, so entry17 = 2130771968 + 17 = 2130771985. The declaration order is shuffled but
    * has no effect. Each field has a literal initialiser, which makes it a constant variable whose
    * value javac inlines at every use. It can therefore serve as a switch case label, and a
    * changed value reaches other classes only once they are recompiled.
    */
   public static final class Attr {
      public static final int entry17 = 2130771985;
      public static final int entry18 = 2130771986;
      public static final int entry6 = 2130771974;
      public static final int entry21 = 2130771989;
      public static final int entry19 = 2130771987;
      public static final int entry12 = 2130771980;
      public static final int entry15 = 2130771983;
      public static final int entry2 = 2130771970;
      public static final int entry16 = 2130771984;
      public static final int entry10 = 2130771978;
      public static final int entry9 = 2130771977;
      public static final int entry1 = 2130771969;
      /**
       * entry0 is the base itself, so subtracting 2130771968 from any Attr value gives its entry
       * number directly: 2130771976 − 2130771968 = 8 for entry8 below.
       */
      public static final int entry0 = 2130771968;
      public static final int entry4 = 2130771972;
      /**
       * entry22 = 2130771990 and entry23 = 2130771991 are the top of the run. The next number
       * after them, 2130771992, still lies far below StyleAttr's base of 2130903040, which is
       * 131072 above Attr's base.
       */
      public static final int entry22 = 2130771990;
      public static final int entry3 = 2130771971;
      public static final int entry11 = 2130771979;
      public static final int entry7 = 2130771975;
      public static final int entry14 = 2130771982;
      public static final int entry13 = 2130771981;
      public static final int entry20 = 2130771988;
      public static final int entry23 = 2130771991;
      public static final int entry8 = 2130771976;
      public static final int entry5 = 2130771973;
   }

   /**
    * Values are 2130903040 plus the entry number, with many gaps between entry4 = 2130903044 and
    * entry1062 = 2130904102. The app-side numbers inside the Animations arrays are these same
    * values written out as literals, not references to these fields; for example, appAttrs65Len6's
    * third element, 2130903233, is entry193. A value changed here without the same edit in the
    * arrays leaves the two out of step, because nothing in the language links them.
    */
   public static final class StyleAttr {
      /**
       * entry316 = 2130903040 + 316 = 2130903356 is one of the values inside androidAttrs87Len125.
       * The fields are declared in no numeric order, so find one by name or value rather than by
       * its place in the list.
       */
      public static final int entry316 = 2130903356;
      public static final int entry947 = 2130903987;
      public static final int entry342 = 2130903382;
      public static final int entry655 = 2130903695;
      public static final int entry305 = 2130903345;
      public static final int entry978 = 2130904018;
      public static final int entry118 = 2130903158;
      public static final int entry204 = 2130903244;
      public static final int entry744 = 2130903784;
      public static final int entry304 = 2130903344;
      public static final int entry296 = 2130903336;
      public static final int entry212 = 2130903252;
      /**
       * entry1002 = 2130904042 appears in androidAttrs175Len30 between 2130904041 (entry1001) and
       * 2130904043 (entry1003). In that array, consecutive entry numbers sit in consecutive
       * positions.
       */
      public static final int entry1002 = 2130904042;
      public static final int entry575 = 2130903615;
      public static final int entry21 = 2130903061;
      public static final int entry657 = 2130903697;
      public static final int entry762 = 2130903802;
      public static final int entry242 = 2130903282;
      public static final int entry274 = 2130903314;
      public static final int entry1021 = 2130904061;
      public static final int entry667 = 2130903707;
      public static final int entry932 = 2130903972;
      public static final int entry653 = 2130903693;
      public static final int entry229 = 2130903269;
      public static final int entry293 = 2130903333;
      public static final int entry664 = 2130903704;
      /**
       * entry55 = 2130903095 is the second element of appAttrs54Len8, right after entry54 =
       * 2130903094. That array is named for its first element's entry number, 54.
       */
      public static final int entry55 = 2130903095;
      public static final int entry22 = 2130903062;
      public static final int entry33 = 2130903073;
      public static final int entry319 = 2130903359;
      public static final int entry755 = 2130903795;
      public static final int entry37 = 2130903077;
      public static final int entry757 = 2130903797;
      public static final int entry998 = 2130904038;
      public static final int entry40 = 2130903080;
      public static final int entry193 = 2130903233;
      public static final int entry62 = 2130903102;
      public static final int entry832 = 2130903872;
      public static final int entry39 = 2130903079;
      public static final int entry436 = 2130903476;
      public static final int entry828 = 2130903868;
      public static final int entry389 = 2130903429;
      public static final int entry10 = 2130903050;
      public static final int entry390 = 2130903430;
      public static final int entry201 = 2130903241;
      public static final int entry307 = 2130903347;
      public static final int entry186 = 2130903226;
      public static final int entry25 = 2130903065;
      public static final int entry659 = 2130903699;
      public static final int entry386 = 2130903426;
      public static final int entry441 = 2130903481;
      public static final int entry45 = 2130903085;
      public static final int entry124 = 2130903164;
      public static final int entry1012 = 2130904052;
      public static final int entry396 = 2130903436;
      public static final int entry985 = 2130904025;
      public static final int entry898 = 2130903938;
      public static final int entry1003 = 2130904043;
      public static final int entry660 = 2130903700;
      public static final int entry654 = 2130903694;
      public static final int entry692 = 2130903732;
      public static final int entry63 = 2130903103;
      public static final int entry875 = 2130903915;
      public static final int entry573 = 2130903613;
      public static final int entry75 = 2130903115;
      public static final int entry35 = 2130903075;
      public static final int entry857 = 2130903897;
      public static final int entry299 = 2130903339;
      public static final int entry432 = 2130903472;
      public static final int entry455 = 2130903495;
      public static final int entry365 = 2130903405;
      public static final int entry444 = 2130903484;
      public static final int entry890 = 2130903930;
      public static final int entry830 = 2130903870;
      public static final int entry401 = 2130903441;
      public static final int entry295 = 2130903335;
      public static final int entry737 = 2130903777;
      public static final int entry130 = 2130903170;
      public static final int entry1045 = 2130904085;
      public static final int entry753 = 2130903793;
      public static final int entry790 = 2130903830;
      public static final int entry652 = 2130903692;
      public static final int entry991 = 2130904031;
      /**
       * entry1062 = 2130904102 is the highest StyleAttr value shown and the last element of
       * androidAttrs87Len125, where ascending order puts it at position 124.
       */
      public static final int entry1062 = 2130904102;
      public static final int entry442 = 2130903482;
      public static final int entry23 = 2130903063;
      public static final int entry949 = 2130903989;
      public static final int entry950 = 2130903990;
      public static final int entry16 = 2130903056;
      public static final int entry661 = 2130903701;
      public static final int entry999 = 2130904039;
      public static final int entry312 = 2130903352;
      public static final int entry992 = 2130904032;
      public static final int entry943 = 2130903983;
      public static final int entry294 = 2130903334;
      public static final int entry859 = 2130903899;
      public static final int entry395 = 2130903435;
      public static final int entry951 = 2130903991;
      public static final int entry195 = 2130903235;
      public static final int entry59 = 2130903099;
      public static final int entry19 = 2130903059;
      public static final int entry232 = 2130903272;
      public static final int entry845 = 2130903885;
      public static final int entry42 = 2130903082;
      public static final int entry887 = 2130903927;
      public static final int entry842 = 2130903882;
      public static final int entry889 = 2130903929;
      public static final int entry848 = 2130903888;
      public static final int entry1060 = 2130904100;
      public static final int entry150 = 2130903190;
      public static final int entry72 = 2130903112;
      public static final int entry431 = 2130903471;
      public static final int entry6 = 2130903046;
      public static final int entry20 = 2130903060;
      public static final int entry58 = 2130903098;
      public static final int entry230 = 2130903270;
      public static final int entry203 = 2130903243;
      public static final int entry705 = 2130903745;
      public static final int entry888 = 2130903928;
      public static final int entry1007 = 2130904047;
      public static final int entry789 = 2130903829;
      public static final int entry14 = 2130903054;
      public static final int entry31 = 2130903071;
      public static final int entry122 = 2130903162;
      public static final int entry1010 = 2130904050;
      public static final int entry993 = 2130904033;
      public static final int entry802 = 2130903842;
      public static final int entry220 = 2130903260;
      public static final int entry38 = 2130903078;
      public static final int entry1059 = 2130904099;
      public static final int entry739 = 2130903779;
      public static final int entry199 = 2130903239;
      public static final int entry309 = 2130903349;
      public static final int entry788 = 2130903828;
      public static final int entry60 = 2130903100;
      public static final int entry320 = 2130903360;
      public static final int entry833 = 2130903873;
      public static final int entry61 = 2130903101;
      public static final int entry404 = 2130903444;
      public static final int entry995 = 2130904035;
      public static final int entry650 = 2130903690;
      public static final int entry392 = 2130903432;
      public static final int entry966 = 2130904006;
      public static final int entry415 = 2130903455;
      public static final int entry313 = 2130903353;
      public static final int entry387 = 2130903427;
      public static final int entry298 = 2130903338;
      public static final int entry127 = 2130903167;
      public static final int entry1022 = 2130904062;
      public static final int entry735 = 2130903775;
      public static final int entry980 = 2130904020;
      public static final int entry13 = 2130903053;
      public static final int entry764 = 2130903804;
      public static final int entry994 = 2130904034;
      public static final int entry1032 = 2130904072;
      public static final int entry5 = 2130903045;
      public static final int entry1054 = 2130904094;
      public static final int entry806 = 2130903846;
      public static final int entry128 = 2130903168;
      public static final int entry65 = 2130903105;
      public static final int entry388 = 2130903428;
      public static final int entry803 = 2130903843;
      public static final int entry233 = 2130903273;
      public static final int entry984 = 2130904024;
      public static final int entry34 = 2130903074;
      /**
       * entry4 = 2130903044 is the lowest StyleAttr value shown. It sits at position 2 of
       * androidAttrs87Len125, right after that array's two smaller values, 16842839 and 16842926.
       */
      public static final int entry4 = 2130903044;
      public static final int entry662 = 2130903702;
      public static final int entry297 = 2130903337;
      public static final int entry234 = 2130903274;
      public static final int entry831 = 2130903871;
      public static final int entry841 = 2130903881;
      public static final int entry126 = 2130903166;
      public static final int entry394 = 2130903434;
      public static final int entry198 = 2130903238;
      public static final int entry30 = 2130903070;
      public static final int entry409 = 2130903449;
      public static final int entry393 = 2130903433;
      public static final int entry860 = 2130903900;
      public static final int entry8 = 2130903048;
      public static final int entry1055 = 2130904095;
      public static final int entry658 = 2130903698;
      public static final int entry194 = 2130903234;
      public static final int entry43 = 2130903083;
      public static final int entry846 = 2130903886;
      public static final int entry26 = 2130903066;
      public static final int entry1016 = 2130904056;
      public static final int entry29 = 2130903069;
      public static final int entry1058 = 2130904098;
      public static final int entry1001 = 2130904041;
      public static final int entry1057 = 2130904097;
      public static final int entry7 = 2130903047;
      public static final int entry422 = 2130903462;
      public static final int entry121 = 2130903161;
      public static final int entry1000 = 2130904040;
      public static final int entry760 = 2130903800;
      public static final int entry321 = 2130903361;
      public static final int entry666 = 2130903706;
      public static final int entry961 = 2130904001;
      public static final int entry28 = 2130903068;
      public static final int entry952 = 2130903992;
      public static final int entry801 = 2130903841;
      public static final int entry895 = 2130903935;
      public static final int entry44 = 2130903084;
      public static final int entry308 = 2130903348;
      public static final int entry425 = 2130903465;
      public static final int entry15 = 2130903055;
      public static final int entry73 = 2130903113;
      public static final int entry11 = 2130903051;
      public static final int entry797 = 2130903837;
      public static final int entry18 = 2130903058;
      public static final int entry997 = 2130904037;
      public static final int entry960 = 2130904000;
      public static final int entry306 = 2130903346;
      public static final int entry120 = 2130903160;
      public static final int entry896 = 2130903936;
      public static final int entry219 = 2130903259;
      public static final int entry129 = 2130903169;
      public static final int entry1056 = 2130904096;
      public static final int entry945 = 2130903985;
      public static final int entry897 = 2130903937;
      public static final int entry54 = 2130903094;
      public static final int entry1061 = 2130904101;
      public static final int entry157 = 2130903197;
      public static final int entry119 = 2130903159;
      public static final int entry1005 = 2130904045;
      public static final int entry17 = 2130903057;
      public static final int entry286 = 2130903326;
      public static final int entry796 = 2130903836;
      public static final int entry80 = 2130903120;
      public static final int entry665 = 2130903705;
      public static final int entry829 = 2130903869;
      public static final int entry101 = 2130903141;
      public static final int entry311 = 2130903351;
      public static final int entry200 = 2130903240;
      public static final int entry706 = 2130903746;
      public static final int entry763 = 2130903803;
      public static final int entry807 = 2130903847;
      public static final int entry794 = 2130903834;
      public static final int entry231 = 2130903271;
      public static final int entry1008 = 2130904048;
      public static final int entry1004 = 2130904044;
      public static final int entry946 = 2130903986;
      public static final int entry228 = 2130903268;
      public static final int entry808 = 2130903848;
      public static final int entry421 = 2130903461;
      public static final int entry990 = 2130904030;
      public static final int entry668 = 2130903708;
      public static final int entry761 = 2130903801;
      public static final int entry24 = 2130903064;
      public static final int entry866 = 2130903906;
      public static final int entry656 = 2130903696;
      public static final int entry1039 = 2130904079;
      public static final int entry318 = 2130903358;
      public static final int entry27 = 2130903067;
      public static final int entry205 = 2130903245;
      public static final int entry41 = 2130903081;
      public static final int entry123 = 2130903163;
      public static final int entry32 = 2130903072;
      public static final int entry886 = 2130903926;
      public static final int entry74 = 2130903114;
      public static final int entry858 = 2130903898;
      public static final int entry986 = 2130904026;
      public static final int entry12 = 2130903052;
      public static final int entry391 = 2130903431;
      public static final int entry202 = 2130903242;
      public static final int entry292 = 2130903332;
      public static final int entry433 = 2130903473;
      public static final int entry891 = 2130903931;
      public static final int entry899 = 2130903939;
      public static final int entry1009 = 2130904049;
      public static final int entry310 = 2130903350;
      public static final int entry9 = 2130903049;
      public static final int entry738 = 2130903778;
      public static final int entry663 = 2130903703;
      public static final int entry125 = 2130903165;
      public static final int entry315 = 2130903355;
      public static final int entry213 = 2130903253;
      /**
       * entry1053 = 2130904093 begins the run 2130904093 to 2130904102 at the end of
       * androidAttrs87Len125. That run holds entries 1053 through 1062 in order, ten fields that
       * all exist here.
       */
      public static final int entry1053 = 2130904093;
   }

   /**
    * Holds six ids, entries 0 to 4 and 7, each 2130968576 plus its entry number; for example,
    * entry7 = 2130968583. No entry5 or entry6 field exists. The base is 65536 above StyleAttr's,
    * so StyleAttr's largest entry number, 1062, ends far below it.
    */
   public static final class Flag {
      public static final int entry2 = 2130968578;
      public static final int entry1 = 2130968577;
      public static final int entry0 = 2130968576;
      public static final int entry4 = 2130968580;
      public static final int entry3 = 2130968579;
      /**
       * Because entries 5 and 6 are absent, the highest entry number here (7) is not the field
       * count (6). The same is true in most other classes, so a field count cannot be read off the
       * names.
       */
      public static final int entry7 = 2130968583;
   }

   /**
    * Ids are 2131034112 plus the entry number, and they fall, with gaps, within the bands 0–45,
    * 108–171 and 313–360; for example, entry360 = 2131034112 + 360 = 2131034472. Like the other
    * fields with literal initialisers, they are constants, so any class that uses them holds its
    * own copy of the number.
    */
   public static final class Id {
      public static final int entry165 = 2131034277;
      public static final int entry348 = 2131034460;
      public static final int entry350 = 2131034462;
      public static final int entry17 = 2131034129;
      public static final int entry109 = 2131034221;
      public static final int entry18 = 2131034130;
      public static final int entry30 = 2131034142;
      public static final int entry33 = 2131034145;
      public static final int entry38 = 2131034150;
      public static final int entry326 = 2131034438;
      public static final int entry115 = 2131034227;
      public static final int entry37 = 2131034149;
      public static final int entry6 = 2131034118;
      public static final int entry341 = 2131034453;
      public static final int entry325 = 2131034437;
      public static final int entry21 = 2131034133;
      public static final int entry45 = 2131034157;
      public static final int entry171 = 2131034283;
      public static final int entry116 = 2131034228;
      public static final int entry162 = 2131034274;
      public static final int entry32 = 2131034144;
      public static final int entry322 = 2131034434;
      public static final int entry19 = 2131034131;
      public static final int entry12 = 2131034124;
      public static final int entry335 = 2131034447;
      public static final int entry111 = 2131034223;
      public static final int entry15 = 2131034127;
      public static final int entry40 = 2131034152;
      public static final int entry323 = 2131034435;
      public static final int entry120 = 2131034232;
      public static final int entry2 = 2131034114;
      public static final int entry16 = 2131034128;
      public static final int entry110 = 2131034222;
      public static final int entry347 = 2131034459;
      public static final int entry10 = 2131034122;
      public static final int entry28 = 2131034140;
      public static final int entry169 = 2131034281;
      public static final int entry360 = 2131034472;
      public static final int entry36 = 2131034148;
      public static final int entry339 = 2131034451;
      public static final int entry113 = 2131034225;
      public static final int entry114 = 2131034226;
      public static final int entry319 = 2131034431;
      public static final int entry9 = 2131034121;
      public static final int entry1 = 2131034113;
      public static final int entry320 = 2131034432;
      public static final int entry119 = 2131034231;
      public static final int entry31 = 2131034143;
      /**
       * entry0 = 2131034112 is the base itself. It is 65536 above Flag's base of 2130968576, the
       * same spacing found between most neighbouring classes.
       */
      public static final int entry0 = 2131034112;
      public static final int entry314 = 2131034426;
      public static final int entry338 = 2131034450;
      public static final int entry27 = 2131034139;
      public static final int entry4 = 2131034116;
      public static final int entry334 = 2131034446;
      public static final int entry41 = 2131034153;
      public static final int entry22 = 2131034134;
      public static final int entry26 = 2131034138;
      public static final int entry3 = 2131034115;
      public static final int entry168 = 2131034280;
      public static final int entry24 = 2131034136;
      public static final int entry44 = 2131034156;
      public static final int entry11 = 2131034123;
      public static final int entry160 = 2131034272;
      public static final int entry7 = 2131034119;
      public static final int entry14 = 2131034126;
      public static final int entry167 = 2131034279;
      public static final int entry359 = 2131034471;
      public static final int entry321 = 2131034433;
      public static final int entry108 = 2131034220;
      public static final int entry324 = 2131034436;
      public static final int entry166 = 2131034278;
      public static final int entry13 = 2131034125;
      public static final int entry163 = 2131034275;
      public static final int entry164 = 2131034276;
      public static final int entry340 = 2131034452;
      public static final int entry20 = 2131034132;
      public static final int entry23 = 2131034135;
      public static final int entry349 = 2131034461;
      public static final int entry39 = 2131034151;
      public static final int entry170 = 2131034282;
      public static final int entry29 = 2131034141;
      public static final int entry161 = 2131034273;
      public static final int entry8 = 2131034120;
      public static final int entry346 = 2131034458;
      public static final int entry5 = 2131034117;
      public static final int entry313 = 2131034425;
      public static final int entry351 = 2131034463;
   }

   /**
    * Colour ids are 2131099648 plus the entry number, in a lower band from 0 to 154 and an upper
    * band from 522 to 552; for example, entry552 = 2131099648 + 552 = 2131100200.
    */
   public static final class Color2 {
      public static final int entry552 = 2131100200;
      public static final int entry534 = 2131100182;
      public static final int entry56 = 2131099704;
      public static final int entry89 = 2131099737;
      public static final int entry533 = 2131100181;
      public static final int entry529 = 2131100177;
      public static final int entry91 = 2131099739;
      public static final int entry17 = 2131099665;
      public static final int entry522 = 2131100170;
      public static final int entry523 = 2131100171;
      public static final int entry149 = 2131099797;
      public static final int entry526 = 2131100174;
      public static final int entry42 = 2131099690;
      public static final int entry18 = 2131099666;
      public static final int entry29 = 2131099677;
      public static final int entry32 = 2131099680;
      public static final int entry35 = 2131099683;
      public static final int entry72 = 2131099720;
      public static final int entry47 = 2131099695;
      public static final int entry34 = 2131099682;
      public static final int entry6 = 2131099654;
      public static final int entry86 = 2131099734;
      public static final int entry536 = 2131100184;
      public static final int entry71 = 2131099719;
      public static final int entry21 = 2131099669;
      public static final int entry40 = 2131099688;
      public static final int entry62 = 2131099710;
      public static final int entry48 = 2131099696;
      public static final int entry53 = 2131099701;
      public static final int entry31 = 2131099679;
      public static final int entry532 = 2131100180;
      public static final int entry528 = 2131100176;
      public static final int entry68 = 2131099716;
      public static final int entry19 = 2131099667;
      public static final int entry12 = 2131099660;
      public static final int entry549 = 2131100197;
      public static final int entry527 = 2131100175;
      public static final int entry74 = 2131099722;
      public static final int entry44 = 2131099692;
      public static final int entry15 = 2131099663;
      public static final int entry152 = 2131099800;
      public static final int entry37 = 2131099685;
      public static final int entry69 = 2131099717;
      public static final int entry50 = 2131099698;
      public static final int entry2 = 2131099650;
      public static final int entry16 = 2131099664;
      public static final int entry43 = 2131099691;
      public static final int entry150 = 2131099798;
      public static final int entry88 = 2131099736;
      public static final int entry10 = 2131099658;
      public static final int entry27 = 2131099675;
      public static final int entry60 = 2131099708;
      public static final int entry144 = 2131099792;
      public static final int entry33 = 2131099681;
      public static final int entry76 = 2131099724;
      public static final int entry546 = 2131100194;
      public static final int entry45 = 2131099693;
      public static final int entry46 = 2131099694;
      public static final int entry550 = 2131100198;
      public static final int entry531 = 2131100179;
      public static final int entry65 = 2131099713;
      public static final int entry9 = 2131099657;
      public static final int entry1 = 2131099649;
      public static final int entry66 = 2131099714;
      public static final int entry49 = 2131099697;
      public static final int entry153 = 2131099801;
      public static final int entry30 = 2131099678;
      /**
       * entry0 = 2131099648 sits 65536 above Id's base. Inside the lower band, entry92 and
       * entry143 bound a gap in which no field exists for 93 to 142.
       */
      public static final int entry0 = 2131099648;
      public static final int entry530 = 2131100178;
      public static final int entry154 = 2131099802;
      public static final int entry64 = 2131099712;
      public static final int entry75 = 2131099723;
      public static final int entry26 = 2131099674;
      public static final int entry4 = 2131099652;
      public static final int entry73 = 2131099721;
      public static final int entry38 = 2131099686;
      public static final int entry22 = 2131099670;
      public static final int entry25 = 2131099673;
      public static final int entry3 = 2131099651;
      public static final int entry59 = 2131099707;
      public static final int entry24 = 2131099672;
      public static final int entry39 = 2131099687;
      public static final int entry545 = 2131100193;
      public static final int entry11 = 2131099659;
      public static final int entry51 = 2131099699;
      public static final int entry7 = 2131099655;
      public static final int entry14 = 2131099662;
      public static final int entry535 = 2131100183;
      public static final int entry58 = 2131099706;
      public static final int entry143 = 2131099791;
      public static final int entry67 = 2131099715;
      public static final int entry41 = 2131099689;
      public static final int entry70 = 2131099718;
      public static final int entry57 = 2131099705;
      public static final int entry13 = 2131099661;
      public static final int entry524 = 2131100172;
      public static final int entry54 = 2131099702;
      public static final int entry55 = 2131099703;
      public static final int entry548 = 2131100196;
      public static final int entry77 = 2131099725;
      public static final int entry151 = 2131099799;
      public static final int entry148 = 2131099796;
      public static final int entry20 = 2131099668;
      public static final int entry23 = 2131099671;
      public static final int entry90 = 2131099738;
      public static final int entry36 = 2131099684;
      public static final int entry61 = 2131099709;
      public static final int entry28 = 2131099676;
      public static final int entry52 = 2131099700;
      public static final int entry8 = 2131099656;
      public static final int entry87 = 2131099735;
      public static final int entry525 = 2131100173;
      public static final int entry547 = 2131100195;
      public static final int entry5 = 2131099653;
      public static final int entry63 = 2131099711;
      public static final int entry551 = 2131100199;
      public static final int entry92 = 2131099740;
   }

   /**
    * Drawable ids are 2131165184 plus the entry number, falling with gaps in the bands 6–128 and
    * 625–712; for example, entry712 = 2131165896. Every field except entry94 is a constant fixed
    * by its initialiser. entry94 is a blank final given its value in the static block at the end
    * of the class, which changes how other code may use it.
    */
   public static final class Drawable2 {
      public static final int entry636 = 2131165820;
      public static final int entry63 = 2131165247;
      public static final int entry88 = 2131165272;
      public static final int entry635 = 2131165819;
      public static final int entry631 = 2131165815;
      public static final int entry90 = 2131165274;
      public static final int entry23 = 2131165207;
      public static final int entry128 = 2131165312;
      public static final int entry625 = 2131165809;
      public static final int entry122 = 2131165306;
      public static final int entry628 = 2131165812;
      public static final int entry49 = 2131165233;
      public static final int entry24 = 2131165208;
      public static final int entry36 = 2131165220;
      public static final int entry39 = 2131165223;
      public static final int entry42 = 2131165226;
      public static final int entry79 = 2131165263;
      public static final int entry54 = 2131165238;
      public static final int entry41 = 2131165225;
      public static final int entry12 = 2131165196;
      public static final int entry85 = 2131165269;
      public static final int entry676 = 2131165860;
      public static final int entry78 = 2131165262;
      public static final int entry27 = 2131165211;
      public static final int entry47 = 2131165231;
      public static final int entry69 = 2131165253;
      public static final int entry55 = 2131165239;
      public static final int entry60 = 2131165244;
      public static final int entry38 = 2131165222;
      public static final int entry634 = 2131165818;
      public static final int entry630 = 2131165814;
      public static final int entry75 = 2131165259;
      public static final int entry25 = 2131165209;
      public static final int entry18 = 2131165202;
      public static final int entry629 = 2131165813;
      public static final int entry81 = 2131165265;
      public static final int entry51 = 2131165235;
      public static final int entry21 = 2131165205;
      public static final int entry125 = 2131165309;
      public static final int entry44 = 2131165228;
      public static final int entry76 = 2131165260;
      public static final int entry57 = 2131165241;
      public static final int entry8 = 2131165192;
      public static final int entry22 = 2131165206;
      public static final int entry50 = 2131165234;
      public static final int entry123 = 2131165307;
      public static final int entry87 = 2131165271;
      public static final int entry16 = 2131165200;
      public static final int entry34 = 2131165218;
      public static final int entry67 = 2131165251;
      /**
       * With no initialiser, entry94 is not a constant variable. javac does not copy its number
       * into callers, so reading it from another class triggers Drawable2's initialisation and
       * fetches the value at run time. It also cannot be a switch case label. The compiler
       * requires exactly one assignment in a static initialiser, so dropping or doubling the
       * assignment below fails to compile.
       */
      public static final int entry94;
      public static final int entry40 = 2131165224;
      public static final int entry83 = 2131165267;
      /**
       * entry711 = 2131165895 and entry712 = 2131165896 are the two highest drawable ids, and they
       * are consecutive, just as their entry numbers are.
       */
      public static final int entry711 = 2131165895;
      public static final int entry52 = 2131165236;
      public static final int entry53 = 2131165237;
      public static final int entry633 = 2131165817;
      public static final int entry72 = 2131165256;
      public static final int entry15 = 2131165199;
      public static final int entry7 = 2131165191;
      public static final int entry73 = 2131165257;
      public static final int entry56 = 2131165240;
      public static final int entry126 = 2131165310;
      public static final int entry37 = 2131165221;
      public static final int entry6 = 2131165190;
      public static final int entry632 = 2131165816;
      public static final int entry127 = 2131165311;
      public static final int entry71 = 2131165255;
      public static final int entry82 = 2131165266;
      public static final int entry33 = 2131165217;
      public static final int entry10 = 2131165194;
      public static final int entry80 = 2131165264;
      public static final int entry45 = 2131165229;
      public static final int entry29 = 2131165213;
      public static final int entry32 = 2131165216;
      public static final int entry9 = 2131165193;
      public static final int entry66 = 2131165250;
      public static final int entry31 = 2131165215;
      public static final int entry46 = 2131165230;
      public static final int entry684 = 2131165868;
      public static final int entry17 = 2131165201;
      public static final int entry58 = 2131165242;
      public static final int entry13 = 2131165197;
      public static final int entry20 = 2131165204;
      public static final int entry637 = 2131165821;
      public static final int entry65 = 2131165249;
      public static final int entry92 = 2131165276;
      public static final int entry74 = 2131165258;
      public static final int entry48 = 2131165232;
      public static final int entry77 = 2131165261;
      public static final int entry64 = 2131165248;
      public static final int entry19 = 2131165203;
      public static final int entry626 = 2131165810;
      public static final int entry61 = 2131165245;
      public static final int entry62 = 2131165246;
      public static final int entry84 = 2131165268;
      public static final int entry124 = 2131165308;
      public static final int entry121 = 2131165305;
      public static final int entry26 = 2131165210;
      public static final int entry30 = 2131165214;
      public static final int entry89 = 2131165273;
      public static final int entry43 = 2131165227;
      public static final int entry68 = 2131165252;
      public static final int entry35 = 2131165219;
      public static final int entry59 = 2131165243;
      public static final int entry14 = 2131165198;
      public static final int entry86 = 2131165270;
      public static final int entry627 = 2131165811;
      public static final int entry712 = 2131165896;
      public static final int entry11 = 2131165195;
      public static final int entry70 = 2131165254;
      public static final int entry91 = 2131165275;

      static {
         // 2131165278 = 2131165184 + 94, so entry94 keeps the class's base-plus-entry pattern even
         // though it is set here. Code in Drawable2's own initialisation that read entry94 before
         // this block would see 0; no such read exists in the class.
         entry94 = 2131165278;
      }
   }

   /**
    * A nested class named Integer hides java.lang.Integer by its simple name throughout
    * AppResources. Code in here, or code that imports this class, must write java.lang.Integer to
    * reach the standard type. Ids are 2131230720 plus the entry number, from entry15 = 2131230735
    * up to entry1565 = 2131232285. Entries 1249 to 1252 are blank finals set in the static block.
    */
   public static final class Integer {
      public static final int entry1333 = 2131232053;
      public static final int entry1405 = 2131232125;
      public static final int entry1322 = 2131232042;
      public static final int entry137 = 2131230857;
      public static final int entry965 = 2131231685;
      public static final int entry1321 = 2131232041;
      public static final int entry1298 = 2131232018;
      public static final int entry1170 = 2131231890;
      public static final int entry32 = 2131230752;
      public static final int entry1253 = 2131231973;
      public static final int entry1254 = 2131231974;
      public static final int entry1247 = 2131231967;
      public static final int entry1283 = 2131232003;
      public static final int entry61 = 2131230781;
      public static final int entry33 = 2131230753;
      public static final int entry44 = 2131230764;
      public static final int entry1339 = 2131232059;
      public static final int entry47 = 2131230767;
      public static final int entry54 = 2131230774;
      public static final int entry314 = 2131231034;
      public static final int entry66 = 2131230786;
      public static final int entry53 = 2131230773;
      public static final int entry1504 = 2131232224;
      public static final int entry1420 = 2131232140;
      public static final int entry21 = 2131230741;
      public static final int entry1421 = 2131232141;
      public static final int entry355 = 2131231075;
      public static final int entry1325 = 2131232045;
      public static final int entry296 = 2131231016;
      public static final int entry36 = 2131230756;
      public static final int entry1407 = 2131232127;
      public static final int entry1525 = 2131232245;
      public static final int entry59 = 2131230779;
      public static final int entry192 = 2131230912;
      public static final int entry1428 = 2131232148;
      public static final int entry67 = 2131230787;
      public static final int entry73 = 2131230793;
      public static final int entry46 = 2131230766;
      public static final int entry1320 = 2131232040;
      public static final int entry1454 = 2131232174;
      /**
       * entry1565 = 2131232285 is the highest Integer value. The gap from this base to Bool's base
       * of 2131296256 is 65536, far more than 1565, so the ranges cannot meet.
       */
      public static final int entry1565 = 2131232285;
      public static final int entry1406 = 2131232126;
      public static final int entry1528 = 2131232248;
      public static final int entry1429 = 2131232149;
      public static final int entry1291 = 2131232011;
      public static final int entry279 = 2131230999;
      public static final int entry1526 = 2131232246;
      public static final int entry34 = 2131230754;
      public static final int entry27 = 2131230747;
      public static final int entry1330 = 2131232050;
      public static final int entry1284 = 2131232004;
      public static final int entry1427 = 2131232147;
      public static final int entry327 = 2131231047;
      public static final int entry63 = 2131230783;
      public static final int entry30 = 2131230750;
      /**
       * entry1250 is declared without a value and set in the static block, like entry1249,
       * entry1251 and entry1252. These four are read at run time, while their neighbours entry1248
       * and entry1253 are inlined constants, so only the four cannot be switch case labels.
       */
      public static final int entry1250;
      public static final int entry56 = 2131230776;
      public static final int entry280 = 2131231000;
      public static final int entry69 = 2131230789;
      public static final int entry1452 = 2131232172;
      public static final int entry17 = 2131230737;
      public static final int entry31 = 2131230751;
      public static final int entry62 = 2131230782;
      public static final int entry1248 = 2131231968;
      public static final int entry963 = 2131231683;
      public static final int entry25 = 2131230745;
      public static final int entry42 = 2131230762;
      public static final int entry179 = 2131230899;
      public static final int entry1241 = 2131231961;
      public static final int entry52 = 2131230772;
      public static final int entry332 = 2131231052;
      public static final int entry1327 = 2131232047;
      public static final int entry64 = 2131230784;
      public static final int entry1393 = 2131232113;
      public static final int entry65 = 2131230785;
      public static final int entry1434 = 2131232154;
      public static final int entry1423 = 2131232143;
      public static final int entry1437 = 2131232157;
      public static final int entry1331 = 2131232051;
      public static final int entry1417 = 2131232137;
      public static final int entry1318 = 2131232038;
      public static final int entry202 = 2131230922;
      public static final int entry24 = 2131230744;
      public static final int entry16 = 2131230736;
      public static final int entry216 = 2131230936;
      public static final int entry68 = 2131230788;
      public static final int entry1418 = 2131232138;
      public static final int entry1251;
      public static final int entry45 = 2131230765;
      public static final int entry15 = 2131230735;
      public static final int entry1300 = 2131232020;
      public static final int entry1252;
      public static final int entry201 = 2131230921;
      public static final int entry1426 = 2131232146;
      public static final int entry328 = 2131231048;
      public static final int entry41 = 2131230761;
      public static final int entry1435 = 2131232155;
      public static final int entry1424 = 2131232144;
      public static final int entry19 = 2131230739;
      public static final int entry319 = 2131231039;
      public static final int entry57 = 2131230777;
      public static final int entry37 = 2131230757;
      public static final int entry40 = 2131230760;
      public static final int entry18 = 2131230738;
      public static final int entry1450 = 2131232170;
      public static final int entry162 = 2131230882;
      public static final int entry1400 = 2131232120;
      public static final int entry39 = 2131230759;
      public static final int entry58 = 2131230778;
      public static final int entry1326 = 2131232046;
      public static final int entry1451 = 2131232171;
      public static final int entry26 = 2131230746;
      public static final int entry70 = 2131230790;
      public static final int entry22 = 2131230742;
      public static final int entry29 = 2131230749;
      public static final int entry1324 = 2131232044;
      public static final int entry156 = 2131230876;
      public static final int entry1240 = 2131231960;
      public static final int entry265 = 2131230985;
      public static final int entry60 = 2131230780;
      public static final int entry294 = 2131231014;
      public static final int entry155 = 2131230875;
      public static final int entry28 = 2131230748;
      public static final int entry1263 = 2131231983;
      public static final int entry92 = 2131230812;
      public static final int entry106 = 2131230826;
      public static final int entry1329 = 2131232049;
      public static final int entry353 = 2131231073;
      /**
       * entry1249 is declared after entry1250 to entry1252 yet holds the value one below them,
       * 2131231969; declaration order has no bearing on the values.
       */
      public static final int entry1249;
      public static final int entry1246 = 2131231966;
      public static final int entry1438 = 2131232158;
      public static final int entry35 = 2131230755;
      public static final int entry1334 = 2131232054;
      public static final int entry38 = 2131230758;
      public static final int entry966 = 2131231686;
      public static final int entry55 = 2131230775;
      public static final int entry180 = 2131230900;
      public static final int entry43 = 2131230763;
      public static final int entry72 = 2131230792;
      public static final int entry23 = 2131230743;
      public static final int entry1422 = 2131232142;
      public static final int entry962 = 2131231682;
      public static final int entry1269 = 2131231989;
      public static final int entry1458 = 2131232178;
      public static final int entry1328 = 2131232048;
      public static final int entry20 = 2131230740;
      public static final int entry193 = 2131230913;
      public static final int entry1332 = 2131232052;
      public static final int entry1227 = 2131231947;

      static {
         // The four values are 2131230720 plus 1250, 1251, 1252 and 1249 in turn, filling the run
         // between entry1248 = 2131231968 and entry1253 = 2131231973. The assignment order has no
         // effect, because no statement between these assignments reads the fields.
         entry1250 = 2131231970;
         entry1251 = 2131231971;
         entry1252 = 2131231972;
         entry1249 = 2131231969;
      }
   }

   /**
    * Holds five ids, entries 0, 1, 4, 6 and 22, each 2131296256 plus its entry number; for
    * example, entry22 = 2131296278.
    */
   public static final class Bool {
      public static final int entry4 = 2131296260;
      public static final int entry1 = 2131296257;
      public static final int entry0 = 2131296256;
      public static final int entry22 = 2131296278;
      public static final int entry6 = 2131296262;
   }

   /**
    * Holds seven ids, entries 0 through 6 with no gap, each 2131361792 plus its entry number, so
    * entry6 = 2131361798.
    */
   public static final class Style {
      public static final int entry6 = 2131361798;
      public static final int entry2 = 2131361794;
      public static final int entry1 = 2131361793;
      public static final int entry0 = 2131361792;
      public static final int entry4 = 2131361796;
      public static final int entry3 = 2131361795;
      public static final int entry5 = 2131361797;
   }

   /**
    * Ids are 2131427328 plus the entry number, in the bands 0 to 41, then 68, then 345 to 375; for
    * example, entry375 = 2131427703. entry349 and entry363 are left blank and set in the static
    * block. toastLayout stands apart: its value is taken from the referenced R class rather than
    * written as a literal, so it need not follow the 2131427328-plus-N pattern.
    */
   public static final class Menu {
      /** the centred toast's layout (res/layout/toast_layout.xml) */
      public static final int toastLayout = org.telrorix.w.R.layout.toast_layout;
      /**
       * entry17 = 2131427328 + 17 = 2131427345. Like most fields in this class, it is a constant,
       * so callers compiled against it keep this exact number until they are recompiled.
       */
      public static final int entry17 = 2131427345;
      public static final int entry18 = 2131427346;
      public static final int entry68 = 2131427396;
      /**
       * entry349 is a blank final filled in the static block with 2131427677 = 2131427328 + 349.
       * Like entry363, it is read at run time instead of being inlined.
       */
      public static final int entry349;
      public static final int entry359 = 2131427687;
      public static final int entry355 = 2131427683;
      public static final int entry6 = 2131427334;
      public static final int entry21 = 2131427349;
      public static final int entry366 = 2131427694;
      public static final int entry346 = 2131427674;
      public static final int entry19 = 2131427347;
      public static final int entry12 = 2131427340;
      public static final int entry15 = 2131427343;
      public static final int entry363;
      public static final int entry2 = 2131427330;
      public static final int entry16 = 2131427344;
      public static final int entry10 = 2131427338;
      public static final int entry27 = 2131427355;
      public static final int entry354 = 2131427682;
      public static final int entry9 = 2131427337;
      public static final int entry1 = 2131427329;
      public static final int entry345 = 2131427673;
      public static final int entry0 = 2131427328;
      public static final int entry26 = 2131427354;
      public static final int entry4 = 2131427332;
      public static final int entry364 = 2131427692;
      public static final int entry22 = 2131427350;
      public static final int entry25 = 2131427353;
      public static final int entry3 = 2131427331;
      public static final int entry24 = 2131427352;
      public static final int entry365 = 2131427693;
      public static final int entry11 = 2131427339;
      public static final int entry7 = 2131427335;
      public static final int entry14 = 2131427342;
      /**
       * entry375 = 2131427703 is the highest literal Menu value, the top of the 345-to-375 band.
       */
      public static final int entry375 = 2131427703;
      public static final int entry13 = 2131427341;
      public static final int entry20 = 2131427348;
      public static final int entry23 = 2131427351;
      public static final int entry360 = 2131427688;
      public static final int entry41 = 2131427369;
      public static final int entry8 = 2131427336;
      public static final int entry5 = 2131427333;

      static {
         // entry363 = 2131427691 = 2131427328 + 363. Each blank final must be assigned exactly
         // once in this block, or the class fails to compile. Static initialisation runs in
         // textual order, so toastLayout's initialiser has already run by the time this block
         // executes.
         entry349 = 2131427677;
         entry363 = 2131427691;
      }
   }

   /**
    * Ids are 2131623936 plus the entry number: entries 0 to 26 with no gap, then 239 and 251. The
    * base is 196608, three steps of 65536, above Menu's base of 2131427328, a wider gap than
    * between most neighbouring classes.
    */
   public static final class Text {
      public static final int entry17 = 2131623953;
      public static final int entry18 = 2131623954;
      public static final int entry6 = 2131623942;
      public static final int entry21 = 2131623957;
      public static final int entry19 = 2131623955;
      public static final int entry12 = 2131623948;
      public static final int entry15 = 2131623951;
      public static final int entry2 = 2131623938;
      public static final int entry16 = 2131623952;
      public static final int entry10 = 2131623946;
      public static final int entry239 = 2131624175;
      public static final int entry9 = 2131623945;
      public static final int entry1 = 2131623937;
      public static final int entry0 = 2131623936;
      public static final int entry26 = 2131623962;
      public static final int entry4 = 2131623940;
      public static final int entry22 = 2131623958;
      public static final int entry25 = 2131623961;
      public static final int entry3 = 2131623939;
      public static final int entry24 = 2131623960;
      public static final int entry11 = 2131623947;
      public static final int entry7 = 2131623943;
      public static final int entry14 = 2131623950;
      public static final int entry13 = 2131623949;
      public static final int entry20 = 2131623956;
      public static final int entry23 = 2131623959;
      /**
       * entry251 = 2131623936 + 251 = 2131624187 is the top Text value. No field exists between
       * entry26 and entry239.
       */
      public static final int entry251 = 2131624187;
      public static final int entry8 = 2131623944;
      public static final int entry5 = 2131623941;
   }

   /**
    * Ids are 2131689472 plus the entry number, from entry3 = 2131689475 to entry753 = 2131690225,
    * with wide gaps such as 459 to 513. The base lies 65536 above Text's, and 753 is far below
    * that step, so no Strings value reaches into the next class's range.
    */
   public static final class Strings {
      public static final int entry585 = 2131690057;
      public static final int entry183 = 2131689655;
      public static final int entry390 = 2131689862;
      public static final int entry588 = 2131690060;
      public static final int entry181 = 2131689653;
      public static final int entry217 = 2131689689;
      public static final int entry609 = 2131690081;
      public static final int entry168 = 2131689640;
      public static final int entry398 = 2131689870;
      public static final int entry74 = 2131689546;
      public static final int entry147 = 2131689619;
      public static final int entry593 = 2131690065;
      public static final int entry301 = 2131689773;
      public static final int entry616 = 2131690088;
      public static final int entry167 = 2131689639;
      public static final int entry579 = 2131690051;
      public static final int entry163 = 2131689635;
      public static final int entry140 = 2131689612;
      public static final int entry437 = 2131689909;
      public static final int entry212 = 2131689684;
      public static final int entry35 = 2131689507;
      public static final int entry219 = 2131689691;
      public static final int entry611 = 2131690083;
      public static final int entry306 = 2131689778;
      public static final int entry156 = 2131689628;
      public static final int entry161 = 2131689633;
      public static final int entry449 = 2131689921;
      public static final int entry287 = 2131689759;
      public static final int entry386 = 2131689858;
      public static final int entry215 = 2131689687;
      public static final int entry597 = 2131690069;
      public static final int entry150 = 2131689622;
      public static final int entry159 = 2131689631;
      public static final int entry284 = 2131689756;
      public static final int entry60 = 2131689532;
      public static final int entry36 = 2131689508;
      public static final int entry600 = 2131690072;
      public static final int entry47 = 2131689519;
      public static final int entry178 = 2131689650;
      public static final int entry571 = 2131690043;
      public static final int entry637 = 2131690109;
      public static final int entry303 = 2131689775;
      public static final int entry50 = 2131689522;
      public static final int entry628 = 2131690100;
      public static final int entry589 = 2131690061;
      public static final int entry304 = 2131689776;
      /**
       * entry753 = 2131689472 + 753 = 2131690225 is the largest Strings value shown. Xml2 starts
       * 131072 above the Strings base, at 2131820544.
       */
      public static final int entry753 = 2131690225;
      public static final int entry519 = 2131689991;
      public static final int entry53 = 2131689525;
      public static final int entry621 = 2131690093;
      public static final int entry86 = 2131689558;
      public static final int entry612 = 2131690084;
      public static final int entry65 = 2131689537;
      public static final int entry362 = 2131689834;
      public static final int entry52 = 2131689524;
      public static final int entry206 = 2131689678;
      public static final int entry358 = 2131689830;
      public static final int entry188 = 2131689660;
      public static final int entry20 = 2131689492;
      public static final int entry590 = 2131690062;
      public static final int entry189 = 2131689661;
      public static final int entry632 = 2131690104;
      public static final int entry92 = 2131689564;
      public static final int entry629 = 2131690101;
      public static final int entry170 = 2131689642;
      public static final int entry85 = 2131689557;
      public static final int entry39 = 2131689511;
      public static final int entry603 = 2131690075;
      public static final int entry610 = 2131690082;
      public static final int entry221 = 2131689693;
      public static final int entry185 = 2131689657;
      public static final int entry207 = 2131689679;
      public static final int entry58 = 2131689530;
      public static final int entry117 = 2131689589;
      public static final int entry445 = 2131689917;
      public static final int entry195 = 2131689667;
      public static final int entry405 = 2131689877;
      public static final int entry598 = 2131690070;
      public static final int entry384 = 2131689856;
      public static final int entry438 = 2131689910;
      public static final int entry222 = 2131689694;
      public static final int entry216 = 2131689688;
      public static final int entry289 = 2131689761;
      public static final int entry625 = 2131690097;
      public static final int entry66 = 2131689538;
      public static final int entry599 = 2131690071;
      public static final int entry374 = 2131689846;
      public static final int entry211 = 2131689683;
      public static final int entry71 = 2131689543;
      public static final int entry49 = 2131689521;
      public static final int entry369 = 2131689841;
      public static final int entry166 = 2131689638;
      public static final int entry204 = 2131689676;
      public static final int entry210 = 2131689682;
      public static final int entry184 = 2131689656;
      public static final int entry209 = 2131689681;
      public static final int entry379 = 2131689851;
      public static final int entry360 = 2131689832;
      public static final int entry196 = 2131689668;
      public static final int entry162 = 2131689634;
      public static final int entry626 = 2131690098;
      public static final int entry298 = 2131689770;
      public static final int entry83 = 2131689555;
      public static final int entry451 = 2131689923;
      public static final int entry602 = 2131690074;
      public static final int entry302 = 2131689774;
      public static final int entry312 = 2131689784;
      public static final int entry214 = 2131689686;
      public static final int entry581 = 2131690053;
      public static final int entry436 = 2131689908;
      public static final int entry568 = 2131690040;
      public static final int entry208 = 2131689680;
      public static final int entry37 = 2131689509;
      public static final int entry391 = 2131689863;
      public static final int entry392 = 2131689864;
      public static final int entry592 = 2131690064;
      public static final int entry622 = 2131690094;
      public static final int entry30 = 2131689502;
      public static final int entry277 = 2131689749;
      public static final int entry520 = 2131689992;
      public static final int entry175 = 2131689647;
      public static final int entry514 = 2131689986;
      public static final int entry387 = 2131689859;
      public static final int entry160 = 2131689632;
      public static final int entry371 = 2131689843;
      public static final int entry194 = 2131689666;
      public static final int entry393 = 2131689865;
      public static final int entry89 = 2131689561;
      public static final int entry62 = 2131689534;
      public static final int entry33 = 2131689505;
      public static final int entry153 = 2131689625;
      public static final int entry366 = 2131689838;
      public static final int entry606 = 2131690078;
      public static final int entry569 = 2131690041;
      public static final int entry55 = 2131689527;
      public static final int entry376 = 2131689848;
      public static final int entry365 = 2131689837;
      public static final int entry604 = 2131690076;
      public static final int entry378 = 2131689850;
      public static final int entry575 = 2131690047;
      public static final int entry368 = 2131689840;
      public static final int entry566 = 2131690038;
      public static final int entry84 = 2131689556;
      public static final int entry640 = 2131690112;
      public static final int entry68 = 2131689540;
      public static final int entry203 = 2131689675;
      public static final int entry8 = 2131689480;
      public static final int entry34 = 2131689506;
      public static final int entry61 = 2131689533;
      public static final int entry151 = 2131689623;
      public static final int entry620 = 2131690092;
      public static final int entry94 = 2131689566;
      public static final int entry290 = 2131689762;
      public static final int entry377 = 2131689849;
      public static final int entry441 = 2131689913;
      public static final int entry624 = 2131690096;
      public static final int entry311 = 2131689783;
      public static final int entry26 = 2131689498;
      public static final int entry45 = 2131689517;
      public static final int entry115 = 2131689587;
      public static final int entry443 = 2131689915;
      public static final int entry515 = 2131689987;
      public static final int entry353 = 2131689825;
      public static final int entry582 = 2131690054;
      public static final int entry636 = 2131690108;
      public static final int entry148 = 2131689620;
      public static final int entry51 = 2131689523;
      public static final int entry633 = 2131690105;
      public static final int entry458 = 2131689930;
      public static final int entry300 = 2131689772;
      public static final int entry574 = 2131690046;
      public static final int entry91 = 2131689563;
      public static final int entry617 = 2131690089;
      public static final int entry172 = 2131689644;
      public static final int entry309 = 2131689781;
      public static final int entry627 = 2131690099;
      public static final int entry63 = 2131689535;
      public static final int entry179 = 2131689651;
      public static final int entry363 = 2131689835;
      public static final int entry64 = 2131689536;
      public static final int entry197 = 2131689669;
      public static final int entry517 = 2131689989;
      public static final int entry213 = 2131689685;
      public static final int entry623 = 2131690095;
      public static final int entry191 = 2131689663;
      public static final int entry397 = 2131689869;
      public static final int entry199 = 2131689671;
      public static final int entry176 = 2131689648;
      public static final int entry186 = 2131689658;
      public static final int entry165 = 2131689637;
      public static final int entry576 = 2131690048;
      public static final int entry120 = 2131689592;
      public static final int entry447 = 2131689919;
      public static final int entry297 = 2131689769;
      public static final int entry400 = 2131689872;
      public static final int entry23 = 2131689495;
      public static final int entry308 = 2131689780;
      public static final int entry619 = 2131690091;
      public static final int entry516 = 2131689988;
      public static final int entry615 = 2131690087;
      public static final int entry618 = 2131690090;
      public static final int entry448 = 2131689920;
      public static final int entry4 = 2131689476;
      public static final int entry453 = 2131689925;
      public static final int entry355 = 2131689827;
      public static final int entry121 = 2131689593;
      public static final int entry67 = 2131689539;
      public static final int entry187 = 2131689659;
      public static final int entry354 = 2131689826;
      public static final int entry154 = 2131689626;
      public static final int entry403 = 2131689875;
      public static final int entry48 = 2131689520;
      /**
       * entry3 = 2131689475 is the lowest Strings entry shown. No field exists for entries 0 to 2,
       * so the base 2131689472 itself is not a value in this class.
       */
      public static final int entry3 = 2131689475;
      public static final int entry278 = 2131689750;
      public static final int entry164 = 2131689636;
      public static final int entry155 = 2131689627;
      public static final int entry608 = 2131690080;
      public static final int entry361 = 2131689833;
      public static final int entry364 = 2131689836;
      public static final int entry119 = 2131689591;
      public static final int entry573 = 2131690045;
      public static final int entry193 = 2131689665;
      public static final int entry90 = 2131689562;
      public static final int entry44 = 2131689516;
      public static final int entry198 = 2131689670;
      public static final int entry192 = 2131689664;
      public static final int entry372 = 2131689844;
      public static final int entry10 = 2131689482;
      public static final int entry578 = 2131690050;
      public static final int entry456 = 2131689928;
      public static final int entry220 = 2131689692;
      public static final int entry87 = 2131689559;
      public static final int entry634 = 2131690106;
      public static final int entry630 = 2131690102;
      public static final int entry56 = 2131689528;
      public static final int entry595 = 2131690067;
      public static final int entry367 = 2131689839;
      public static final int entry40 = 2131689512;
      public static final int entry446 = 2131689918;
      public static final int entry43 = 2131689515;
      public static final int entry457 = 2131689929;
      public static final int entry601 = 2131690073;
      public static final int entry522 = 2131689994;
      public static final int entry455 = 2131689927;
      public static final int entry9 = 2131689481;
      public static final int entry583 = 2131690055;
      public static final int entry201 = 2131689673;
      public static final int entry81 = 2131689553;
      public static final int entry521 = 2131689993;
      public static final int entry310 = 2131689782;
      public static final int entry180 = 2131689652;
      public static final int entry286 = 2131689758;
      public static final int entry396 = 2131689868;
      public static final int entry42 = 2131689514;
      public static final int entry572 = 2131690044;
      public static final int entry394 = 2131689866;
      public static final int entry352 = 2131689824;
      public static final int entry580 = 2131690052;
      public static final int entry381 = 2131689853;
      public static final int entry586 = 2131690058;
      public static final int entry57 = 2131689529;
      public static final int entry631 = 2131690103;
      public static final int entry171 = 2131689643;
      public static final int entry202 = 2131689674;
      public static final int entry25 = 2131689497;
      public static final int entry69 = 2131689541;
      public static final int entry21 = 2131689493;
      public static final int entry351 = 2131689823;
      public static final int entry32 = 2131689504;
      public static final int entry639 = 2131690111;
      public static final int entry518 = 2131689990;
      public static final int entry395 = 2131689867;
      public static final int entry169 = 2131689641;
      public static final int entry80 = 2131689552;
      public static final int entry382 = 2131689854;
      public static final int entry142 = 2131689614;
      public static final int entry607 = 2131690079;
      public static final int entry82 = 2131689554;
      public static final int entry454 = 2131689926;
      public static final int entry388 = 2131689860;
      public static final int entry383 = 2131689855;
      public static final int entry59 = 2131689531;
      public static final int entry567 = 2131690039;
      public static final int entry587 = 2131690059;
      public static final int entry88 = 2131689560;
      public static final int entry79 = 2131689551;
      public static final int entry440 = 2131689912;
      public static final int entry31 = 2131689503;
      public static final int entry157 = 2131689629;
      public static final int entry350 = 2131689822;
      public static final int entry72 = 2131689544;
      public static final int entry285 = 2131689757;
      public static final int entry359 = 2131689831;
      public static final int entry73 = 2131689545;
      public static final int entry174 = 2131689646;
      public static final int entry95 = 2131689567;
      public static final int entry584 = 2131690056;
      public static final int entry296 = 2131689768;
      public static final int entry307 = 2131689779;
      public static final int entry356 = 2131689828;
      public static final int entry349 = 2131689821;
      public static final int entry152 = 2131689624;
      public static final int entry444 = 2131689916;
      public static final int entry439 = 2131689911;
      public static final int entry389 = 2131689861;
      public static final int entry149 = 2131689621;
      public static final int entry357 = 2131689829;
      public static final int entry638 = 2131690110;
      public static final int entry614 = 2131690086;
      public static final int entry200 = 2131689672;
      public static final int entry591 = 2131690063;
      public static final int entry435 = 2131689907;
      public static final int entry288 = 2131689760;
      public static final int entry305 = 2131689777;
      public static final int entry613 = 2131690085;
      public static final int entry594 = 2131690066;
      public static final int entry38 = 2131689510;
      public static final int entry373 = 2131689845;
      public static final int entry218 = 2131689690;
      public static final int entry450 = 2131689922;
      public static final int entry177 = 2131689649;
      public static final int entry41 = 2131689513;
      public static final int entry139 = 2131689611;
      public static final int entry605 = 2131690077;
      public static final int entry54 = 2131689526;
      public static final int entry116 = 2131689588;
      public static final int entry46 = 2131689518;
      public static final int entry596 = 2131690068;
      public static final int entry375 = 2131689847;
      public static final int entry70 = 2131689542;
      public static final int entry370 = 2131689842;
      public static final int entry434 = 2131689906;
      public static final int entry22 = 2131689494;
      public static final int entry190 = 2131689662;
      public static final int entry93 = 2131689565;
      public static final int entry158 = 2131689630;
      public static final int entry205 = 2131689677;
      public static final int entry635 = 2131690107;
      public static final int entry380 = 2131689852;
      public static final int entry385 = 2131689857;
      public static final int entry442 = 2131689914;
      public static final int entry173 = 2131689645;
      public static final int entry19 = 2131689491;
      public static final int entry299 = 2131689771;
      public static final int entry577 = 2131690049;
      public static final int entry283 = 2131689755;
      public static final int entry570 = 2131690042;
      public static final int entry118 = 2131689590;
      public static final int entry182 = 2131689654;
      public static final int entry141 = 2131689613;
      public static final int entry452 = 2131689924;
   }

   /**
    * Holds one id, entry0 = 2131820544, which is this class's base. It is the largest literal id
    * in the file, 131072 above the Strings base.
    */
   public static final class Xml2 {
      public static final int entry0 = 2131820544;
   }

   // indexN_K is the K-th attribute index constant with value N; the arrays hold attribute ids.
   public static final class Animations {
      /**
       * The index constants are plain positions, from 0 to 124, for use with the arrays below.
       * When an array is passed to the platform's obtainStyledAttributes, the value for the
       * attribute at position i is read back with index i. An index therefore means something only
       * for the array it belongs to. Inserting or removing an element shifts every later position,
       * and any index constant past that point must change with it.
       */
      public static final int index4_1 = 4;
      public static final int index6_1 = 6;
      public static final int index3_1 = 3;
      /**
       * A value of 119 is in range only for androidAttrs87Len125, the one array longer than 30
       * elements. With any other array here, it would fall past the end.
       */
      public static final int index119_1 = 119;
      public static final int index7_1 = 7;
      public static final int index11_1 = 11;
      public static final int index45_1 = 45;
      public static final int index3_2 = 3;
      public static final int index18_1 = 18;
      public static final int index1_1 = 1;
      public static final int index1_2 = 1;
      public static final int index2_1 = 2;
      public static final int index66_1 = 66;
      public static final int index10_1 = 10;
      public static final int index17_1 = 17;
      public static final int index13_1 = 13;
      /**
       * Position 0 selects the first element, which is the smallest id because the arrays are in
       * ascending order. It is valid for any array here except noAttrs, which has no positions.
       */
      public static final int index0_1 = 0;
      public static final int index13_2 = 13;
      public static final int index3_3 = 3;
      public static final int index6_2 = 6;
      public static final int index40_1 = 40;
      public static final int index1_3 = 1;
      public static final int index16_1 = 16;
      public static final int index47_1 = 47;
      public static final int index5_1 = 5;
      public static final int index72_1 = 72;
      public static final int index0_2 = 0;
      public static final int index6_3 = 6;
      public static final int index5_2 = 5;
      public static final int index1_4 = 1;
      public static final int index7_2 = 7;
      public static final int index0_3 = 0;
      public static final int index57_1 = 57;
      public static final int index115_1 = 115;
      public static final int index43_1 = 43;
      public static final int index1_5 = 1;
      public static final int index0_4 = 0;
      public static final int index14_1 = 14;
      public static final int index10_2 = 10;
      public static final int index54_1 = 54;
      public static final int index10_3 = 10;
      public static final int index17_2 = 17;
      public static final int index1_6 = 1;
      public static final int index2_2 = 2;
      public static final int index28_1 = 28;
      public static final int index8_1 = 8;
      public static final int index6_4 = 6;
      public static final int index2_3 = 2;
      public static final int index7_3 = 7;
      public static final int index68_1 = 68;
      public static final int index22_1 = 22;
      public static final int index0_5 = 0;
      public static final int index8_2 = 8;
      public static final int index69_1 = 69;
      public static final int index4_2 = 4;
      public static final int index1_7 = 1;
      public static final int index2_4 = 2;
      public static final int index15_1 = 15;
      public static final int index5_3 = 5;
      public static final int index2_5 = 2;
      public static final int index6_5 = 6;
      public static final int index1_8 = 1;
      public static final int index91_1 = 91;
      public static final int index3_4 = 3;
      public static final int index34_1 = 34;
      public static final int index87_1 = 87;
      public static final int index16_2 = 16;
      public static final int index5_4 = 5;
      public static final int index17_3 = 17;
      public static final int index2_6 = 2;
      public static final int index3_5 = 3;
      public static final int index20_1 = 20;
      public static final int index2_7 = 2;
      public static final int index27_1 = 27;
      public static final int index1_9 = 1;
      public static final int index20_2 = 20;
      public static final int index4_3 = 4;
      public static final int index15_2 = 15;
      public static final int index4_4 = 4;
      public static final int index3_6 = 3;
      public static final int index49_1 = 49;
      public static final int index13_3 = 13;
      public static final int index35_1 = 35;
      public static final int index4_5 = 4;
      public static final int index0_6 = 0;
      public static final int index1_10 = 1;
      public static final int index5_5 = 5;
      public static final int index23_1 = 23;
      public static final int index2_8 = 2;
      public static final int index113_1 = 113;
      public static final int index7_4 = 7;
      public static final int index50_1 = 50;
      public static final int index44_1 = 44;
      public static final int index5_6 = 5;
      public static final int index6_6 = 6;
      public static final int index15_3 = 15;
      public static final int index9_1 = 9;
      public static final int index59_1 = 59;
      public static final int index19_1 = 19;
      public static final int index29_1 = 29;
      public static final int index2_9 = 2;
      public static final int index0_7 = 0;
      public static final int index103_1 = 103;
      public static final int index39_1 = 39;
      public static final int index7_5 = 7;
      public static final int index13_4 = 13;
      public static final int index0_8 = 0;
      public static final int index98_1 = 98;
      public static final int index16_3 = 16;
      public static final int index32_1 = 32;
      public static final int index38_1 = 38;
      public static final int index12_1 = 12;
      public static final int index37_1 = 37;
      public static final int index0_9 = 0;
      public static final int index108_1 = 108;
      public static final int index89_1 = 89;
      public static final int index24_1 = 24;
      public static final int index12_2 = 12;
      public static final int index20_3 = 20;
      public static final int index63_1 = 63;
      public static final int index3_7 = 3;
      public static final int index4_6 = 4;
      public static final int index3_8 = 3;
      public static final int index4_7 = 4;
      public static final int index3_9 = 3;
      public static final int index67_1 = 67;
      public static final int index77_1 = 77;
      public static final int index42_1 = 42;
      public static final int index2_10 = 2;
      public static final int index1_11 = 1;
      public static final int index3_10 = 3;
      public static final int index36_1 = 36;
      public static final int index18_2 = 18;
      public static final int index120_1 = 120;
      public static final int index22_2 = 22;
      public static final int index121_1 = 121;
      public static final int index1_12 = 1;
      public static final int index16_4 = 16;
      public static final int index11_2 = 11;
      public static final int index51_1 = 51;
      public static final int index3_11 = 3;
      public static final int index16_5 = 16;
      public static final int index3_12 = 3;
      public static final int index2_11 = 2;
      public static final int index116_1 = 116;
      public static final int index11_3 = 11;
      public static final int index100_1 = 100;
      public static final int index1_13 = 1;
      public static final int index22_3 = 22;
      public static final int index122_1 = 122;
      public static final int index1_14 = 1;
      public static final int index1_15 = 1;
      public static final int index7_6 = 7;
      public static final int index6_7 = 6;
      public static final int index14_2 = 14;
      public static final int index3_13 = 3;
      public static final int index95_1 = 95;
      public static final int index4_8 = 4;
      public static final int index0_10 = 0;
      public static final int index4_9 = 4;
      public static final int index14_3 = 14;
      public static final int index1_16 = 1;
      public static final int index4_10 = 4;
      public static final int index105_1 = 105;
      public static final int index94_1 = 94;
      public static final int index5_7 = 5;
      public static final int index107_1 = 107;
      public static final int index23_2 = 23;
      public static final int index10_4 = 10;
      public static final int index97_1 = 97;
      public static final int index1_17 = 1;
      public static final int index0_11 = 0;
      public static final int index4_11 = 4;
      public static final int index31_1 = 31;
      public static final int index1_18 = 1;
      public static final int index15_4 = 15;
      public static final int index0_12 = 0;
      public static final int index1_19 = 1;
      public static final int index14_4 = 14;
      public static final int index0_13 = 0;
      public static final int index60_1 = 60;
      public static final int index8_3 = 8;
      public static final int index106_1 = 106;
      public static final int index1_20 = 1;
      public static final int index18_3 = 18;
      public static final int index76_1 = 76;
      public static final int index9_2 = 9;
      public static final int index26_1 = 26;
      public static final int index5_8 = 5;
      public static final int index4_12 = 4;
      public static final int index3_14 = 3;
      public static final int index82_1 = 82;
      public static final int index15_5 = 15;
      public static final int index12_3 = 12;
      public static final int index3_15 = 3;
      public static final int index6_8 = 6;
      public static final int index6_9 = 6;
      public static final int index8_4 = 8;
      public static final int index0_14 = 0;
      public static final int index3_16 = 3;
      public static final int index0_15 = 0;
      public static final int index11_4 = 11;
      public static final int index65_1 = 65;
      public static final int index9_3 = 9;
      public static final int index1_21 = 1;
      public static final int index11_5 = 11;
      public static final int index0_16 = 0;
      public static final int index12_4 = 12;
      public static final int index75_1 = 75;
      public static final int index21_1 = 21;
      public static final int index9_4 = 9;
      public static final int index92_1 = 92;
      public static final int index0_17 = 0;
      public static final int index8_5 = 8;
      public static final int index25_1 = 25;
      public static final int index1_22 = 1;
      public static final int index0_18 = 0;
      public static final int index6_10 = 6;
      public static final int index41_1 = 41;
      public static final int index17_4 = 17;
      public static final int index19_2 = 19;
      public static final int index0_19 = 0;
      public static final int index27_2 = 27;
      public static final int index4_13 = 4;
      public static final int index10_5 = 10;
      public static final int index14_5 = 14;
      public static final int index19_3 = 19;
      public static final int index15_6 = 15;
      public static final int index11_6 = 11;
      public static final int index0_20 = 0;
      public static final int index1_23 = 1;
      public static final int index62_1 = 62;
      public static final int index0_21 = 0;
      public static final int index10_6 = 10;
      public static final int index8_6 = 8;
      public static final int index10_7 = 10;
      public static final int index74_1 = 74;
      public static final int index13_5 = 13;
      public static final int index2_12 = 2;
      public static final int index11_7 = 11;
      public static final int index9_5 = 9;
      public static final int index12_5 = 12;
      public static final int index2_13 = 2;
      public static final int index0_22 = 0;
      public static final int index13_6 = 13;
      public static final int index6_11 = 6;
      public static final int index84_1 = 84;
      public static final int index9_6 = 9;
      public static final int index1_24 = 1;
      public static final int index3_17 = 3;
      public static final int index15_7 = 15;
      public static final int index13_7 = 13;
      public static final int index83_1 = 83;
      public static final int index4_14 = 4;
      public static final int index1_25 = 1;
      public static final int index11_8 = 11;
      public static final int index52_1 = 52;
      public static final int index14_6 = 14;
      public static final int index5_9 = 5;
      public static final int index2_14 = 2;
      public static final int index0_23 = 0;
      public static final int index90_1 = 90;
      public static final int index93_1 = 93;
      public static final int index0_24 = 0;
      public static final int index18_4 = 18;
      public static final int index16_6 = 16;
      public static final int index9_7 = 9;
      public static final int index8_7 = 8;
      public static final int index21_2 = 21;
      public static final int index0_25 = 0;
      public static final int index25_2 = 25;
      public static final int index26_2 = 26;
      public static final int index20_4 = 20;
      public static final int index101_1 = 101;
      public static final int index2_15 = 2;
      public static final int index3_18 = 3;
      public static final int index0_26 = 0;
      public static final int index7_7 = 7;
      public static final int index0_27 = 0;
      public static final int index48_1 = 48;
      public static final int index3_19 = 3;
      public static final int index4_15 = 4;
      public static final int index0_28 = 0;
      public static final int index25_3 = 25;
      public static final int index2_16 = 2;
      public static final int index96_1 = 96;
      public static final int index0_29 = 0;
      public static final int index21_3 = 21;
      public static final int index24_2 = 24;
      public static final int index2_17 = 2;
      public static final int index21_4 = 21;
      public static final int index2_18 = 2;
      public static final int index5_10 = 5;
      public static final int index9_8 = 9;
      public static final int index2_19 = 2;
      public static final int index0_30 = 0;
      public static final int index29_2 = 29;
      public static final int index4_16 = 4;
      public static final int index4_17 = 4;
      public static final int index70_1 = 70;
      public static final int index10_8 = 10;
      public static final int index56_1 = 56;
      public static final int index23_3 = 23;
      public static final int index7_8 = 7;
      public static final int index123_1 = 123;
      public static final int index81_1 = 81;
      public static final int index1_26 = 1;
      public static final int index110_1 = 110;
      public static final int index5_11 = 5;
      public static final int index3_20 = 3;
      public static final int index1_27 = 1;
      public static final int index5_12 = 5;
      public static final int index8_8 = 8;
      public static final int index0_31 = 0;
      public static final int index1_28 = 1;
      /**
       * 30 already exceeds 29, the last position of androidAttrs175Len30, the second-longest
       * array, so only the 125-element array can use this index.
       */
      public static final int index30_1 = 30;
      public static final int index10_9 = 10;
      public static final int index5_13 = 5;
      public static final int index3_21 = 3;
      public static final int index6_12 = 6;
      public static final int index6_13 = 6;
      public static final int index80_1 = 80;
      public static final int index3_22 = 3;
      public static final int index13_8 = 13;
      public static final int index3_23 = 3;
      public static final int index14_7 = 14;
      public static final int index4_18 = 4;
      public static final int index1_29 = 1;
      /**
       * 124 is the last valid position of the 125-element androidAttrs87Len125, whose element
       * there is 2130904102. No index constant goes beyond 124, and 125 would be out of range for
       * that array.
       */
      public static final int index124_1 = 124;
      public static final int index0_32 = 0;
      public static final int index19_4 = 19;
      public static final int index2_20 = 2;
      public static final int index3_24 = 3;
      public static final int index111_1 = 111;
      public static final int index5_14 = 5;
      public static final int index1_30 = 1;
      public static final int index2_21 = 2;
      public static final int index8_9 = 8;
      public static final int index117_1 = 117;
      public static final int index112_1 = 112;
      public static final int index5_15 = 5;
      public static final int index5_16 = 5;
      public static final int index2_22 = 2;
      public static final int index6_14 = 6;
      public static final int index11_9 = 11;
      public static final int index0_33 = 0;
      public static final int index2_23 = 2;
      public static final int index0_34 = 0;
      public static final int index17_5 = 17;
      public static final int index2_24 = 2;
      public static final int index12_6 = 12;
      public static final int index8_10 = 8;
      public static final int index79_1 = 79;
      public static final int index1_31 = 1;
      public static final int index55_1 = 55;
      public static final int index88_1 = 88;
      public static final int index0_35 = 0;
      public static final int index2_25 = 2;
      public static final int index2_26 = 2;
      public static final int index2_27 = 2;
      public static final int index1_32 = 1;
      public static final int index61_1 = 61;
      public static final int index73_1 = 73;
      public static final int index85_1 = 85;
      public static final int index78_1 = 78;
      public static final int index24_3 = 24;
      public static final int index7_9 = 7;
      public static final int index2_28 = 2;
      public static final int index2_29 = 2;
      public static final int index118_1 = 118;
      public static final int index86_1 = 86;
      public static final int index20_5 = 20;
      public static final int index8_11 = 8;
      public static final int index9_9 = 9;
      public static final int index8_12 = 8;
      public static final int index28_2 = 28;
      public static final int index4_19 = 4;
      public static final int index0_36 = 0;
      public static final int index0_37 = 0;
      public static final int index58_1 = 58;
      public static final int index71_1 = 71;
      public static final int index7_10 = 7;
      public static final int index3_25 = 3;
      public static final int index19_5 = 19;
      public static final int index12_7 = 12;
      public static final int index1_33 = 1;
      public static final int index0_38 = 0;
      public static final int index28_3 = 28;
      public static final int index102_1 = 102;
      public static final int index46_1 = 46;
      public static final int index3_26 = 3;
      public static final int index7_11 = 7;
      public static final int index22_4 = 22;
      public static final int index2_30 = 2;
      public static final int index0_39 = 0;
      public static final int index27_3 = 27;
      public static final int index0_40 = 0;
      public static final int index0_41 = 0;
      public static final int index104_1 = 104;
      public static final int index6_15 = 6;
      public static final int index99_1 = 99;
      public static final int index12_8 = 12;
      public static final int index7_12 = 7;
      public static final int index4_20 = 4;
      public static final int index7_13 = 7;
      public static final int index7_14 = 7;
      public static final int index18_5 = 18;
      public static final int index9_10 = 9;
      public static final int index33_1 = 33;
      public static final int index5_17 = 5;
      public static final int index26_3 = 26;
      public static final int index109_1 = 109;
      public static final int index114_1 = 114;
      public static final int index3_27 = 3;
      public static final int index2_31 = 2;
      public static final int index1_34 = 1;
      public static final int index1_35 = 1;
      public static final int index4_21 = 4;
      public static final int index64_1 = 64;
      public static final int index53_1 = 53;
      public static final int index5_18 = 5;
      public static final int index1_36 = 1;
      public static final int index5_19 = 5;
      public static final int index4_22 = 4;
      /**
       * With suffixes running to 20, the constants valued 5 are interchangeable at run time: they
       * are equal ints, so nothing can tell which name a caller used.
       */
      public static final int index5_20 = 5;
      /**
       * Array names encode their contents. The first number is the first element minus a base:
       * 2130903040 for appAttrs and 16842752 for androidAttrs. LenN is the length. Here 2130903105
       * − 2130903040 = 65, and the 29 elements are StyleAttr values such as entry65, entry72 and
       * entry1005 (2130904045). Each array here is in ascending order, which
       * obtainStyledAttributes requires of its attribute array, so a new id must be inserted in
       * its sorted place.
       */
      public static final int[] appAttrs65Len29 = {2130903105, 2130903112, 2130903113, 2130903269, 2130903270, 2130903271,
            2130903272, 2130903273, 2130903274, 2130903314, 2130903335, 2130903336, 2130903361, 2130903449,
            2130903455, 2130903461, 2130903462, 2130903465, 2130903481, 2130903495, 2130903707, 2130903779,
            2130903829, 2130903836, 2130903837, 2130903928, 2130903931, 2130904035, 2130904045};
      /**
       * A single element, 16842931, so the only usable index is 0. The name comes from 16842931 −
       * 16842752 = 179. androidAttrs179Len4 starts with the same value.
       */
      public static final int[] androidAttrs179Len1 = {16842931};
      /**
       * 16843071 − 16842752 = 319. With one element, any index above 0 falls outside the array.
       */
      public static final int[] androidAttrs319Len1 = {16843071};
      /**
       * A zero-length array with no valid index: requesting attributes with it leaves nothing to
       * read, and any index access throws ArrayIndexOutOfBoundsException.
       */
      public static final int[] noAttrs = new int[0];
      /**
       * Six StyleAttr values: entry65, entry72, entry193, entry409, entry891 and entry1005. It
       * shares its first two elements with appAttrs65Len29, hence the same 65 in both names.
       * 2130903233 (entry193) is not in the longer array, so neither array is a copy of the other.
       */
      public static final int[] appAttrs65Len6 = {2130903105, 2130903112, 2130903233, 2130903449, 2130903931, 2130904045};
      /**
       * StyleAttr entry342 (2130903382) and entry442 (2130903482); 2130903382 − 2130903040 = 342
       * gives the name.
       */
      public static final int[] appAttrs342Len2 = {2130903382, 2130903482};
      /**
       * One value from the smaller range, 16842994 (16842994 − 16842752 = 242), then seven
       * StyleAttr values from entry125 (2130903165) to entry848 (2130903888). The smaller number
       * leads because it is below every StyleAttr value, as ascending order demands.
       */
      public static final int[] androidAttrs242Len8 = {16842994, 2130903165, 2130903166, 2130903696, 2130903697, 2130903775,
            2130903886, 2130903888};
      /**
       * Six values in the smaller range, 16843036 up to 16843533. androidAttrs284Len6Second has
       * the same elements but is a separate array object, so == between them is false, and a write
       * to one does not show in the other.
       */
      public static final int[] androidAttrs284Len6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      /**
       * 16842960 and 16843161. The second is also the only element of androidAttrs409Len1 and the
       * first of androidAttrs409Len4, so one id can sit at different positions in different
       * arrays: 1 here, 0 there.
       */
      public static final int[] androidAttrs208Len2 = {16842960, 16843161};
      /**
       * Four values starting at 16843161 (16843161 − 16842752 = 409); positions 0 to 3 are valid.
       */
      public static final int[] androidAttrs409Len4 = {16843161, 16843849, 16843850, 16843851};
      /**
       * 16843033 at position 0, then StyleAttr entry866, entry993 and entry994 (2130903906,
       * 2130904033, 2130904034) at positions 1 to 3.
       */
      public static final int[] androidAttrs281Len4 = {16843033, 2130903906, 2130904033, 2130904034};
      /**
       * 16843074, then StyleAttr entry990, entry991 and entry992 (2130904030 to 2130904032):
       * consecutive entries in consecutive positions, so position 1 + k holds entry 990 + k.
       */
      public static final int[] androidAttrs322Len4 = {16843074, 2130904030, 2130904031, 2130904032};
      /**
       * Seven values, all in the smaller range, from 16842804 to 16843667. androidAttrs52Len21
       * starts with the same 16842804 but continues with StyleAttr values; only the Len part keeps
       * the two names apart.
       */
      public static final int[] androidAttrs52Len7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      /**
       * 16842804 followed by twenty StyleAttr values, from entry59 (2130903099) to entry966
       * (2130904006). Positions 1 to 5 hold entries 59 to 63 in order, so index 3 here picks
       * entry61 (2130903101).
       */
      public static final int[] androidAttrs52Len21 = {16842804, 2130903099, 2130903100, 2130903101, 2130903102, 2130903103,
            2130903344, 2130903345, 2130903346, 2130903347, 2130903349, 2130903350, 2130903351, 2130903352,
            2130903405, 2130903427, 2130903435, 2130903613, 2130903690, 2130903972, 2130904006};
      /**
       * The longest array: two smaller-range values, 16842839 and 16842926, then 123 values from
       * 2130903044 (StyleAttr entry4) up to 2130904102 (entry1062). It is the only array that
       * index constants from 30 to 124 fit, and its position 124 holds 2130904102. Because of its
       * length, one misplaced insertion here shifts the most positions.
       */
      public static final int[] androidAttrs87Len125 = {16842839, 16842926, 2130903044, 2130903045, 2130903046, 2130903047,
            2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055,
            2130903056, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
            2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
            2130903073, 2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903098,
            2130903141, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903167, 2130903168,
            2130903190, 2130903197, 2130903239, 2130903240, 2130903241, 2130903242, 2130903243, 2130903244,
            2130903245, 2130903252, 2130903253, 2130903259, 2130903282, 2130903332, 2130903333, 2130903334,
            2130903337, 2130903339, 2130903355, 2130903356, 2130903358, 2130903359, 2130903360, 2130903461,
            2130903476, 2130903692, 2130903693, 2130903694, 2130903695, 2130903698, 2130903699, 2130903700,
            2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903802, 2130903803,
            2130903804, 2130903828, 2130903830, 2130903843, 2130903846, 2130903847, 2130903848, 2130903870,
            2130903871, 2130903872, 2130903873, 2130903898, 2130903899, 2130903938, 2130903983, 2130903985,
            2130903986, 2130903987, 2130903989, 2130903990, 2130903991, 2130903992, 2130904000, 2130904001,
            2130904047, 2130904048, 2130904049, 2130904050, 2130904079, 2130904093, 2130904094, 2130904095,
            2130904096, 2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904102};
      /**
       * One element, StyleAttr entry43 (2130903083); index 0 is its only position.
       */
      public static final int[] appAttrs43Len1 = {2130903083};
      /**
       * 16843173 and 16843551 from the smaller range, then StyleAttr entry44 (2130903084).
       * androidAttrs421Len2 shares the first element but continues with 16844052 instead.
       */
      public static final int[] androidAttrs421Len3 = {16843173, 16843551, 2130903084};
      /**
       * 16843015, then StyleAttr entry123, entry129 and entry130 (2130903163, 2130903169,
       * 2130903170) at positions 1 to 3.
       */
      public static final int[] androidAttrs263Len4 = {16843015, 2130903163, 2130903169, 2130903170};
      /**
       * Eight StyleAttr values and nothing from the smaller range, running from entry54 to
       * entry980 (2130904020). Its name therefore takes the appAttrs form, with offset 54 from
       * 2130903040.
       */
      public static final int[] appAttrs54Len8 = {2130903094, 2130903095, 2130903120, 2130903238, 2130903348, 2130903441,
            2130903897, 2130904020};
      /**
       * Six consecutive StyleAttr values, 2130903428 to 2130903433 (entries 388 to 393), so
       * position p holds entry 388 + p; index 4 yields 2130903432.
       */
      public static final int[] appAttrs388Len6 = {2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433};
      /**
       * Five smaller-range values starting at 16844082, whose offset of 1330 is the largest in any
       * name here, then five StyleAttr values from entry386 (2130903426) to entry1032
       * (2130904072).
       */
      public static final int[] androidAttrs1330Len10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903426, 2130903434,
            2130903435, 2130903436, 2130904072};
      /**
       * Twelve values, all from the smaller range, from 16843165 to 16844051; the last four,
       * 16844048 to 16844051, are consecutive.
       */
      public static final int[] androidAttrs413Len12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
      /**
       * Two elements, 16843173 and 16844052; 16844052 is one more than 16844051, the last element
       * of androidAttrs413Len12.
       */
      public static final int[] androidAttrs421Len2 = {16843173, 16844052};
      /**
       * Five smaller-range values starting at 16842927, then StyleAttr entry296, entry298,
       * entry705 and entry842 (2130903336, 2130903338, 2130903745, 2130903882).
       */
      public static final int[] androidAttrs175Len9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903336, 2130903338,
            2130903745, 2130903882};
      /**
       * Starts with 16842931, the only element of androidAttrs179Len1, so that id sits at position
       * 0 in both arrays and index 0 reads it from either.
       */
      public static final int[] androidAttrs179Len4 = {16842931, 16842996, 16842997, 16843137};
      /**
       * Two consecutive smaller-range values, 16843436 and 16843437, at positions 0 and 1.
       */
      public static final int[] androidAttrs684Len2 = {16843436, 16843437};
      /**
       * 16842766 (offset 14) and five more smaller-range values. Its first five elements also
       * appear in androidAttrs2Len23, in the same relative order but at different positions, so
       * index constants cannot be shared between the two.
       */
      public static final int[] androidAttrs14Len6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      /**
       * Thirteen smaller-range values starting at 16842754 (offset 2), then ten StyleAttr values
       * from entry17 (2130903057) to entry1012 (2130904052), which occupy positions 13 to 22.
       */
      public static final int[] androidAttrs2Len23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903057, 2130903075, 2130903077,
            2130903085, 2130903268, 2130903471, 2130903472, 2130903784, 2130903881, 2130904052};
      /**
       * Seven smaller-range values starting at 16842926, which is also position 1 of
       * androidAttrs87Len125, then StyleAttr entry794 and entry886 (2130903834, 2130903926).
       */
      public static final int[] androidAttrs174Len9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130903834, 2130903926};
      /**
       * 16843126 and 16843465, then StyleAttr entry753 (2130903793). 16843126 also appears at
       * position 1 of androidAttrs178Len5.
       */
      public static final int[] androidAttrs374Len3 = {16843126, 16843465, 2130903793};
      /**
       * One element, StyleAttr entry875 (2130903915), whose entry number gives the name.
       */
      public static final int[] appAttrs875Len1 = {2130903915};
      /**
       * StyleAttr entry755 (2130903795) and entry761 (2130903801); only positions 0 and 1 are
       * valid.
       */
      public static final int[] appAttrs755Len2 = {2130903795, 2130903801};
      /**
       * Four smaller-range values starting at 16842970, then thirteen StyleAttr values from
       * entry186 (2130903226) to entry1045 (2130904085).
       */
      public static final int[] androidAttrs218Len17 = {16842970, 16843039, 16843296, 16843364, 2130903226, 2130903260,
            2130903326, 2130903444, 2130903473, 2130903615, 2130903841, 2130903842, 2130903868, 2130903869,
            2130903927, 2130903935, 2130904085};
      /**
       * Four smaller-range values starting at 16842930, ending with StyleAttr entry789
       * (2130903829), the same id that appears in appAttrs65Len29 and androidAttrs175Len30.
       */
      public static final int[] androidAttrs178Len5 = {16842930, 16843126, 16843131, 16843362, 2130903829};
      /**
       * Equal element for element to androidAttrs284Len6: Arrays.equals on the two returns true,
       * while == does not. Since the first value and the length match, only the suffix tells the
       * names apart.
       */
      public static final int[] androidAttrs284Len6Second = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      /**
       * Only 16843161; index 0 reads it, the same position it holds in androidAttrs409Len4.
       */
      public static final int[] androidAttrs409Len1 = {16843161};
      /**
       * Three smaller-range values (16843044, 16843045, 16843074) and eleven StyleAttr values,
       * entry845 to entry1022. 16843074 is the first element of androidAttrs322Len4 but sits at
       * position 2 here.
       */
      public static final int[] androidAttrs292Len14 = {16843044, 16843045, 16843074, 2130903885, 2130903900, 2130903936,
            2130903937, 2130903939, 2130904024, 2130904025, 2130904026, 2130904056, 2130904061, 2130904062};
      /**
       * Twelve smaller-range values starting at 16842901, then StyleAttr entry387, entry395,
       * entry932 and entry966 at positions 12 to 15. The same four values occur in
       * androidAttrs52Len21 at other positions.
       */
      public static final int[] androidAttrs149Len16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130903427, 2130903435, 2130903972, 2130904006};
      /**
       * 16842927 and 16843072, then twenty-eight StyleAttr values from entry124 (2130903164) to
       * entry1004 (2130904044), including the unbroken run entry997 to entry1004 at positions 22
       * to 29. Its highest valid index is 29.
       */
      public static final int[] androidAttrs175Len30 = {16842927, 16843072, 2130903164, 2130903234, 2130903235, 2130903269, 2130903270,
            2130903271, 2130903272, 2130903273, 2130903274, 2130903707, 2130903708, 2130903732, 2130903746,
            2130903777, 2130903778, 2130903829, 2130903928, 2130903929, 2130903930, 2130904035, 2130904037,
            2130904038, 2130904039, 2130904040, 2130904041, 2130904042, 2130904043, 2130904044};
      /**
       * Starts at 16842752 itself, offset 0, then 16842970 and StyleAttr entry757, entry760 and
       * entry978 (2130903797, 2130903800, 2130904018).
       */
      public static final int[] androidAttrs0Len5 = {16842752, 16842970, 2130903797, 2130903800, 2130904018};
      /**
       * 16842964 (offset 212), then StyleAttr entry74 and entry75, the consecutive values
       * 2130903114 and 2130903115.
       */
      public static final int[] androidAttrs212Len3 = {16842964, 2130903114, 2130903115};
      /**
       * 16842960, 16842994 and 16842995. It begins like androidAttrs208Len2, but the second
       * elements differ (16842994 here, 16843161 there), so position 1 means a different id in
       * each.
       */
      public static final int[] androidAttrs208Len3 = {16842960, 16842994, 16842995};
   }
}
