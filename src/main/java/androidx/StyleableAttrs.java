/*
 * Holds fixed tables of integer attribute ids, each table an int array, plus INDEX constants that
 * give positions inside those arrays. Code reading a table takes one array and uses the constants
 * that share its name prefix to pick single entries, so an array and its constants must change
 * together. No methods run here; every field is static final and is set once when the class
 * initializes. Every array shown lists its ids in ascending numeric order, and every INDEX
 * constant equals the number at the end of its own name. Final fixes only the field, not the
 * elements, so one shared array instance is seen by all readers and callers must not write into
 * it.
 */
package androidx;

// Attribute arrays are named by their first attribute id (hex) and their length;
// each INDEX constant is a position within the array whose name it starts with.
public final class StyleableAttrs
{
  /**
   * Follows the naming rule from the class comment: the first entry 2130968637 minus 0x7F000000
   * (2130706432) is 262205, which is 0x4003D, giving 0x7F04003D, and the list holds 29 entries.
   * ATTRS_7F04003D_6 starts with the same two ids, so only the length in the name tells the two
   * arrays apart.
   */
  public static final int[] ATTRS_7F04003D_29 = new int[]{
  2130968637,
  2130968644,
  2130968645,
  2130968814,
  2130968815,
  2130968816,
  2130968817,
  2130968818,
  2130968819,
  2130968846,
  2130968856,
  2130968857,
  2130968876,
  2130968939,
  2130968945,
  2130968953,
  2130968954,
  2130968957,
  2130968969,
  2130968982,
  2130969036,
  2130969086,
  2130969115,
  2130969122,
  2130969123,
  2130969207,
  2130969210,
  2130969294,
  2130969304
  };

  /**
   * The INDEX constants for all arrays are mixed together and not grouped, so find the ones for an
   * array by its full name prefix. A constant only means something for its own array, because one
   * id can sit at different positions. For example, 2130969153 is at position 35 in
   * ATTRS_01010034_40 (ATTRS_01010034_40_INDEX_35) but at position 52 in ATTRS_0101000E_62. Every
   * constant shown is below the length in its name, so it stays in bounds as long as that array
   * keeps its length.
   */
  public static final int ATTRS_01010034_40_INDEX_32 = 32;
  public static final int ATTRS_010101B7_20_INDEX_5 = 5;
  /**
   * Reads ATTRS_01010095_16[12], which is 2130968922. The same id is at position 16 in
   * ATTRS_01010034_22, so using this constant on that array would return a different id
   * (2130968919).
   */
  public static final int ATTRS_01010095_16_INDEX_12 = 12;
  public static final int ATTRS_0101000E_62_INDEX_49 = 49;
  public static final int ATTRS_01010034_40_INDEX_33 = 33;
  public static final int ATTRS_010101B7_20_INDEX_6 = 6;
  public static final int ATTRS_01010095_16_INDEX_14 = 14;
  public static final int ATTRS_0101000E_62_INDEX_50 = 50;
  public static final int ATTRS_01010034_40_INDEX_34 = 34;
  public static final int ATTRS_010101B7_20_INDEX_7 = 7;
  public static final int ATTRS_0101000E_62_INDEX_51 = 51;
  public static final int ATTRS_01010034_40_INDEX_35 = 35;
  public static final int ATTRS_010101B7_20_INDEX_8 = 8;
  /**
   * Position 0 of ATTRS_0101000E_62 is its first and smallest id, 16842766. Because the ids are
   * kept in ascending order, inserting an id anywhere shifts every later position, and each
   * constant after that point would then need to rise by one.
   */
  public static final int ATTRS_0101000E_62_INDEX_0 = 0;
  public static final int ATTRS_0101000E_62_INDEX_54 = 54;
  public static final int ATTRS_01010034_40_INDEX_37 = 37;
  public static final int ATTRS_010101B7_20_INDEX_9 = 9;
  public static final int ATTRS_0101000E_62_INDEX_1 = 1;
  public static final int ATTRS_0101000E_62_INDEX_55 = 55;
  public static final int ATTRS_01010034_40_INDEX_38 = 38;
  public static final int ATTRS_010101B7_20_INDEX_10 = 10;
  public static final int ATTRS_0101000E_62_INDEX_2 = 2;
  public static final int ATTRS_0101000E_62_INDEX_56 = 56;
  /**
   * ATTRS_01010440_12_INDEX_0 reads 16843840, the only id in that array below 0x7F000000.
   * Positions 10 and 11 hold 2130969153 and 2130969156, the same pair that makes up
   * ATTRS_7F040241_2.
   */
  public static final int ATTRS_01010440_12_INDEX_0 = 0;
  public static final int ATTRS_01010034_40_INDEX_39 = 39;
  public static final int ATTRS_010101B7_20_INDEX_11 = 11;
  public static final int ATTRS_0101000E_62_INDEX_3 = 3;
  public static final int ATTRS_0101000E_62_INDEX_57 = 57;
  public static final int ATTRS_01010440_12_INDEX_1 = 1;
  public static final int ATTRS_010101B7_20_INDEX_12 = 12;
  public static final int ATTRS_0101000E_62_INDEX_4 = 4;
  public static final int ATTRS_0101000E_62_INDEX_58 = 58;
  public static final int ATTRS_01010440_12_INDEX_2 = 2;
  /**
   * Constants for ATTRS_7F0400AE_7 run from 0 to 6, which covers all seven entries, so any
   * reordering of that array changes what each of them reads.
   */
  public static final int ATTRS_7F0400AE_7_INDEX_0 = 0;
  public static final int ATTRS_010101B7_20_INDEX_13 = 13;
  /**
   * ATTRS_7F040055_1 has one entry, so 0 is its only valid position. Any other value would throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int ATTRS_7F040055_1_INDEX_0 = 0;
  public static final int ATTRS_0101000E_62_INDEX_5 = 5;
  public static final int ATTRS_0101000E_62_INDEX_59 = 59;
  public static final int ATTRS_01010440_12_INDEX_3 = 3;
  public static final int ATTRS_7F0400AE_7_INDEX_1 = 1;
  public static final int ATTRS_010101B7_20_INDEX_14 = 14;
  public static final int ATTRS_0101000E_62_INDEX_6 = 6;
  public static final int ATTRS_0101000E_62_INDEX_60 = 60;
  public static final int ATTRS_01010440_12_INDEX_4 = 4;
  public static final int ATTRS_7F0400AE_7_INDEX_2 = 2;
  public static final int ATTRS_010101B7_20_INDEX_15 = 15;
  public static final int ATTRS_0101000E_62_INDEX_7 = 7;
  public static final int ATTRS_0101000E_62_INDEX_61 = 61;
  public static final int ATTRS_01010440_12_INDEX_5 = 5;
  public static final int ATTRS_7F0400AE_7_INDEX_3 = 3;
  public static final int ATTRS_010101B7_20_INDEX_18 = 18;
  public static final int ATTRS_7F0400FD_10_INDEX_0 = 0;
  public static final int ATTRS_0101000E_62_INDEX_8 = 8;
  public static final int ATTRS_01010440_12_INDEX_6 = 6;
  public static final int ATTRS_7F0400AE_7_INDEX_4 = 4;
  public static final int ATTRS_010101B7_20_INDEX_19 = 19;
  public static final int ATTRS_7F0400FD_10_INDEX_1 = 1;
  public static final int ATTRS_0101000E_62_INDEX_9 = 9;
  /**
   * The name carries two ids because ATTRS_01010034_22, ATTRS_01010034_40 and this array all start
   * with 16842804. Its second entry, 2130968886, is 0x7F040136. So INDEX_1 here reads 2130968886,
   * while ATTRS_01010034_40_INDEX_1 reads 16842904.
   */
  public static final int ATTRS_01010034_7F040136_3_INDEX_0 = 0;
  public static final int ATTRS_01010440_12_INDEX_7 = 7;
  public static final int ATTRS_7F0400AE_7_INDEX_5 = 5;
  public static final int ATTRS_7F0400FD_10_INDEX_2 = 2;
  public static final int ATTRS_0101000E_62_INDEX_10 = 10;
  public static final int ATTRS_01010034_7F040136_3_INDEX_1 = 1;
  public static final int ATTRS_01010440_12_INDEX_8 = 8;
  public static final int ATTRS_7F0400AE_7_INDEX_6 = 6;
  public static final int ATTRS_7F0400FD_10_INDEX_3 = 3;
  public static final int ATTRS_0101000E_62_INDEX_11 = 11;
  public static final int ATTRS_01010034_7F040136_3_INDEX_2 = 2;
  public static final int ATTRS_01010440_12_INDEX_9 = 9;
  /**
   * Reads ATTRS_0101020D_9[1], which is 2130968847. Position 0 (16843277) has no constant of its
   * own.
   */
  public static final int ATTRS_0101020D_9_INDEX_1 = 1;
  public static final int ATTRS_7F0400FD_10_INDEX_4 = 4;
  public static final int ATTRS_0101000E_62_INDEX_12 = 12;
  public static final int ATTRS_01010440_12_INDEX_10 = 10;
  public static final int ATTRS_0101020D_9_INDEX_2 = 2;
  public static final int ATTRS_7F0400FD_10_INDEX_5 = 5;
  public static final int ATTRS_0101000E_62_INDEX_13 = 13;
  public static final int ATTRS_0101020D_9_INDEX_3 = 3;
  public static final int ATTRS_7F0400FD_10_INDEX_6 = 6;
  public static final int ATTRS_0101000E_62_INDEX_14 = 14;
  public static final int ATTRS_0101020D_9_INDEX_4 = 4;
  public static final int ATTRS_7F0400FD_10_INDEX_7 = 7;
  public static final int ATTRS_0101000E_62_INDEX_15 = 15;
  public static final int ATTRS_0101020D_9_INDEX_5 = 5;
  public static final int ATTRS_7F0400FD_10_INDEX_8 = 8;
  public static final int ATTRS_0101000E_62_INDEX_16 = 16;
  public static final int ATTRS_01010034_40_INDEX_0 = 0;
  public static final int ATTRS_0101020D_9_INDEX_6 = 6;
  public static final int ATTRS_7F0400FD_10_INDEX_9 = 9;
  public static final int ATTRS_0101000E_62_INDEX_17 = 17;
  public static final int ATTRS_01010034_40_INDEX_1 = 1;
  public static final int ATTRS_0101020D_9_INDEX_7 = 7;
  public static final int ATTRS_0101000E_62_INDEX_18 = 18;
  public static final int ATTRS_01010034_40_INDEX_2 = 2;
  public static final int ATTRS_0101020D_9_INDEX_8 = 8;
  public static final int ATTRS_0101000E_62_INDEX_19 = 19;
  public static final int ATTRS_01010034_40_INDEX_3 = 3;
  public static final int ATTRS_0101000E_62_INDEX_20 = 20;
  public static final int ATTRS_01010034_40_INDEX_4 = 4;
  /**
   * ATTRS_7F04004E_1 holds only the first id of ATTRS_7F04004E_2. Both INDEX_0 constants therefore
   * read 2130968654, and only the _2 array has a position 1 (2130968655).
   */
  public static final int ATTRS_7F04004E_2_INDEX_0 = 0;
  /**
   * ATTRS_010101B7_10 and ATTRS_010101B7_20 share their first four ids, so INDEX_0 to INDEX_3 read
   * the same ids in both. From position 4 on they differ: 2130968975 in the _10 array against
   * 16843237 in the _20 array.
   */
  public static final int ATTRS_010101B7_10_INDEX_0 = 0;
  public static final int ATTRS_0101000E_62_INDEX_21 = 21;
  public static final int ATTRS_01010034_40_INDEX_5 = 5;
  public static final int ATTRS_7F04004E_2_INDEX_1 = 1;
  public static final int ATTRS_010101B7_10_INDEX_1 = 1;
  public static final int ATTRS_0101011F_8_INDEX_0 = 0;
  public static final int ATTRS_0101000E_62_INDEX_22 = 22;
  public static final int ATTRS_01010034_40_INDEX_6 = 6;
  public static final int ATTRS_010101B7_10_INDEX_2 = 2;
  public static final int ATTRS_0101011F_8_INDEX_1 = 1;
  public static final int ATTRS_0101000E_62_INDEX_23 = 23;
  public static final int ATTRS_01010034_40_INDEX_7 = 7;
  public static final int ATTRS_010101B7_10_INDEX_3 = 3;
  public static final int ATTRS_0101011F_8_INDEX_2 = 2;
  public static final int ATTRS_0101000E_62_INDEX_24 = 24;
  public static final int ATTRS_01010034_40_INDEX_8 = 8;
  /**
   * Reads 2130968654, the single entry of ATTRS_7F04004E_1, which is also ATTRS_7F04004E_2[0].
   */
  public static final int ATTRS_7F04004E_1_INDEX_0 = 0;
  public static final int ATTRS_010101B7_10_INDEX_4 = 4;
  public static final int ATTRS_0101011F_8_INDEX_3 = 3;
  public static final int ATTRS_0101000E_62_INDEX_25 = 25;
  public static final int ATTRS_01010034_40_INDEX_9 = 9;
  public static final int ATTRS_010101B7_10_INDEX_5 = 5;
  public static final int ATTRS_0101011F_8_INDEX_4 = 4;
  public static final int ATTRS_0101000E_62_INDEX_26 = 26;
  public static final int ATTRS_01010034_40_INDEX_10 = 10;
  /**
   * Covers both entries of ATTRS_7F04019F_2, 2130968991 at 0 and 2130969020 at 1.
   */
  public static final int ATTRS_7F04019F_2_INDEX_0 = 0;
  public static final int ATTRS_010101B7_10_INDEX_6 = 6;
  public static final int ATTRS_0101011F_8_INDEX_5 = 5;
  public static final int ATTRS_0101000E_62_INDEX_27 = 27;
  public static final int ATTRS_01010034_40_INDEX_11 = 11;
  public static final int ATTRS_7F04019F_2_INDEX_1 = 1;
  public static final int ATTRS_010101B7_10_INDEX_7 = 7;
  public static final int ATTRS_0101011F_8_INDEX_6 = 6;
  public static final int ATTRS_0101000E_62_INDEX_28 = 28;
  public static final int ATTRS_01010034_40_INDEX_12 = 12;
  public static final int ATTRS_010101B7_10_INDEX_8 = 8;
  public static final int ATTRS_0101011F_8_INDEX_7 = 7;
  public static final int ATTRS_0101000E_62_INDEX_29 = 29;
  public static final int ATTRS_01010034_40_INDEX_13 = 13;
  public static final int ATTRS_010101B7_10_INDEX_9 = 9;
  public static final int ATTRS_0101000E_62_INDEX_30 = 30;
  public static final int ATTRS_01010034_40_INDEX_14 = 14;
  public static final int ATTRS_0101000E_62_INDEX_31 = 31;
  public static final int ATTRS_01010034_40_INDEX_15 = 15;
  /**
   * ATTRS_01010109_3 has constants 0, 1 and 2 for all three of its entries. Position 2 holds its
   * only id above 0x7F000000, 2130968933.
   */
  public static final int ATTRS_01010109_3_INDEX_0 = 0;
  public static final int ATTRS_0101000E_62_INDEX_32 = 32;
  public static final int ATTRS_01010034_40_INDEX_16 = 16;
  public static final int ATTRS_01010109_3_INDEX_1 = 1;
  /**
   * ATTRS_7F040077_2_INDEX_1 reads 2130969323. That is also the sole entry of ATTRS_7F0402EB_1 and
   * ATTRS_7F0402EB_1_ALT, where the position is 0.
   */
  public static final int ATTRS_7F040077_2_INDEX_0 = 0;
  public static final int ATTRS_0101000E_62_INDEX_33 = 33;
  /**
   * Three arrays start with 16842964: ATTRS_010100D4_3, _8 and _21. Only the _8 array has
   * constants here, 0 to 7. For example, position 3 of the _8 array is 2130968876, while position
   * 3 of the _21 array is also 2130968876, yet position 4 differs (2130968897 against 2130968938).
   */
  public static final int ATTRS_010100D4_8_INDEX_0 = 0;
  public static final int ATTRS_01010034_40_INDEX_17 = 17;
  public static final int ATTRS_01010109_3_INDEX_2 = 2;
  public static final int ATTRS_7F040077_2_INDEX_1 = 1;
  public static final int ATTRS_0101000E_62_INDEX_34 = 34;
  public static final int ATTRS_010100D4_8_INDEX_1 = 1;
  public static final int ATTRS_01010034_40_INDEX_18 = 18;
  public static final int ATTRS_0101000E_62_INDEX_35 = 35;
  public static final int ATTRS_010100D4_8_INDEX_2 = 2;
  public static final int ATTRS_01010034_40_INDEX_19 = 19;
  /**
   * ATTRS_7F0402EB_1 has a single entry, so 0 is its only valid position.
   */
  public static final int ATTRS_7F0402EB_1_INDEX_0 = 0;
  public static final int ATTRS_0101000E_62_INDEX_36 = 36;
  public static final int ATTRS_010100D4_8_INDEX_3 = 3;
  public static final int ATTRS_01010034_40_INDEX_20 = 20;
  public static final int ATTRS_0101000E_62_INDEX_37 = 37;
  public static final int ATTRS_010100D4_8_INDEX_4 = 4;
  public static final int ATTRS_01010034_40_INDEX_21 = 21;
  /**
   * Reads ATTRS_7F040241_2, whose two ids, 2130969153 and 2130969156, also appear together in
   * several larger arrays at other positions.
   */
  public static final int ATTRS_7F040241_2_INDEX_0 = 0;
  public static final int ATTRS_01010095_16_INDEX_0 = 0;
  public static final int ATTRS_0101000E_62_INDEX_38 = 38;
  public static final int ATTRS_010100D4_8_INDEX_5 = 5;
  public static final int ATTRS_01010034_40_INDEX_22 = 22;
  public static final int ATTRS_7F040241_2_INDEX_1 = 1;
  public static final int ATTRS_01010095_16_INDEX_1 = 1;
  public static final int ATTRS_0101000E_62_INDEX_39 = 39;
  public static final int ATTRS_010100D4_8_INDEX_6 = 6;
  public static final int ATTRS_01010034_40_INDEX_23 = 23;
  public static final int ATTRS_01010095_16_INDEX_2 = 2;
  public static final int ATTRS_0101000E_62_INDEX_40 = 40;
  public static final int ATTRS_010100D4_8_INDEX_7 = 7;
  public static final int ATTRS_01010034_40_INDEX_24 = 24;
  /**
   * ATTRS_01010034_0101057F_3 is this array with 16842804 placed in front. The shared ids
   * therefore sit one position later there: 2130969019 is at 1 here but at 2 in the three-entry
   * array.
   */
  public static final int ATTRS_0101057F_2_INDEX_0 = 0;
  public static final int ATTRS_01010095_16_INDEX_3 = 3;
  public static final int ATTRS_0101000E_62_INDEX_41 = 41;
  public static final int ATTRS_01010034_40_INDEX_25 = 25;
  public static final int ATTRS_0101057F_2_INDEX_1 = 1;
  public static final int ATTRS_01010095_16_INDEX_4 = 4;
  public static final int ATTRS_0101000E_62_INDEX_42 = 42;
  public static final int ATTRS_01010034_40_INDEX_26 = 26;
  public static final int ATTRS_01010095_16_INDEX_5 = 5;
  public static final int ATTRS_0101000E_62_INDEX_43 = 43;
  /**
   * Covers both entries of ATTRS_7F0401B7_2, 2130969015 and 2130969016.
   */
  public static final int ATTRS_7F0401B7_2_INDEX_0 = 0;
  public static final int ATTRS_01010034_40_INDEX_27 = 27;
  public static final int ATTRS_010101B7_20_INDEX_0 = 0;
  /**
   * The second id in the name, 0x0101057F, is 16844159. It separates this array from the other
   * arrays whose first id is 16842804.
   */
  public static final int ATTRS_01010034_0101057F_3_INDEX_0 = 0;
  public static final int ATTRS_01010095_16_INDEX_6 = 6;
  public static final int ATTRS_0101000E_62_INDEX_44 = 44;
  public static final int ATTRS_7F0401B7_2_INDEX_1 = 1;
  public static final int ATTRS_01010034_40_INDEX_28 = 28;
  public static final int ATTRS_010101B7_20_INDEX_1 = 1;
  public static final int ATTRS_01010034_0101057F_3_INDEX_1 = 1;
  public static final int ATTRS_01010095_16_INDEX_7 = 7;
  public static final int ATTRS_0101000E_62_INDEX_45 = 45;
  public static final int ATTRS_01010034_40_INDEX_29 = 29;
  public static final int ATTRS_010101B7_20_INDEX_2 = 2;
  public static final int ATTRS_01010034_0101057F_3_INDEX_2 = 2;
  public static final int ATTRS_01010095_16_INDEX_8 = 8;
  public static final int ATTRS_0101000E_62_INDEX_46 = 46;
  public static final int ATTRS_01010034_40_INDEX_30 = 30;
  public static final int ATTRS_010101B7_20_INDEX_3 = 3;
  public static final int ATTRS_01010095_16_INDEX_9 = 9;
  public static final int ATTRS_0101000E_62_INDEX_47 = 47;
  public static final int ATTRS_01010034_40_INDEX_31 = 31;
  public static final int ATTRS_010101B7_20_INDEX_4 = 4;
  public static final int ATTRS_01010095_16_INDEX_10 = 10;
  public static final int ATTRS_0101000E_62_INDEX_48 = 48;

  /**
   * A one-entry table; the only valid position is 0. ATTRS_010100B3_4 and ATTRS_010100B3_7 also
   * start with 16842931, so the length in the name picks the table.
   */
  public static final int[] ATTRS_010100B3_1 = new int[]{
  16842931
  };

  /**
   * Holds 16843071 alone, the same id that starts the longer ATTRS_0101013F_13.
   */
  public static final int[] ATTRS_0101013F_1 = new int[]{
  16843071
  };

  /**
   * Has no entries, so any index into it throws ArrayIndexOutOfBoundsException. Code reading it
   * can only use its length, which is zero.
   */
  public static final int[] ATTRS_EMPTY = {};

  /**
   * The first two ids match ATTRS_7F04003D_29, but the third already differs (2130968784 against
   * 2130968645). For that reason positions from 2 on must not be shared between the two arrays.
   */
  public static final int[] ATTRS_7F04003D_6 = new int[]{
  2130968637,
  2130968644,
  2130968784,
  2130968939,
  2130969210,
  2130969304
  };

  /**
   * A two-entry table in ascending order, 2130968896 then 2130968970.
   */
  public static final int[] ATTRS_7F040140_2 = new int[]{
  2130968896,
  2130968970
  };

  /**
   * Ascending order places every id below 0x7F000000 before the larger ones. Here that means
   * 16842994 comes first, followed by seven ids starting at 2130968690.
   */
  public static final int[] ATTRS_010100F2_8 = new int[]{
  16842994,
  2130968690,
  2130968691,
  2130969025,
  2130969026,
  2130969083,
  2130969163,
  2130969175
  };

  /**
   * Has the same six ids in the same order as ATTRS_0101011C_6_ALT, but the two are separate array
   * instances. A reference comparison between them is false even though Arrays.equals would be
   * true.
   */
  public static final int[] ATTRS_0101011C_6 = new int[]{
  16843036,
  16843156,
  16843157,
  16843158,
  16843532,
  16843533
  };

  /**
   * ATTRS_010100D0_3 starts with the same id, 16842960, but continues with 16842994, so position 1
   * differs between the two.
   */
  public static final int[] ATTRS_010100D0_2 = new int[]{
  16842960,
  16843161
  };

  /**
   * Its first id, 16843161, is also the sole entry of ATTRS_01010199_1 and the second entry of
   * ATTRS_010100D0_2.
   */
  public static final int[] ATTRS_01010199_4 = new int[]{
  16843161,
  16843849,
  16843850,
  16843851
  };

  /**
   * Mixes three ids below 0x7F000000 with five above it. Its constants are
   * ATTRS_010100D4_8_INDEX_0 to INDEX_7.
   */
  public static final int[] ATTRS_010100D4_8 = new int[]{
  16842964,
  16843919,
  16844096,
  2130968876,
  2130968897,
  2130969017,
  2130969018,
  2130969201
  };

  /**
   * A four-entry table of ids above 0x7F000000, in ascending order.
   */
  public static final int[] ATTRS_7F04026B_4 = new int[]{
  2130969195,
  2130969196,
  2130969198,
  2130969199
  };

  /**
   * The two entries are consecutive ids, 2130969015 and 2130969016.
   */
  public static final int[] ATTRS_7F0401B7_2 = new int[]{
  2130969015,
  2130969016
  };

  /**
   * Starts with 16843033 and then three larger ids, kept in ascending order like every table here.
   */
  public static final int[] ATTRS_01010119_4 = new int[]{
  16843033,
  2130969187,
  2130969292,
  2130969293
  };

  /**
   * Starts with 16843074, which is also position 2 of ATTRS_01010124_14.
   */
  public static final int[] ATTRS_01010142_4 = new int[]{
  16843074,
  2130969288,
  2130969289,
  2130969290
  };

  /**
   * Named by its first and second ids, because 16842804 starts several arrays. Its second entry,
   * 16843117, is 0x0101016D.
   */
  public static final int[] ATTRS_01010034_0101016D_7 = new int[]{
  16842804,
  16843117,
  16843118,
  16843119,
  16843120,
  16843666,
  16843667
  };

  /**
   * Shares its first id with ATTRS_01010034_40 but not its layout. For example, 2130968922 is at
   * position 16 here and at position 12 in ATTRS_01010095_16.
   */
  public static final int[] ATTRS_01010034_22 = new int[]{
  16842804,
  2130968631,
  2130968632,
  2130968633,
  2130968634,
  2130968635,
  2130968861,
  2130968862,
  2130968863,
  2130968864,
  2130968866,
  2130968867,
  2130968868,
  2130968869,
  2130968879,
  2130968919,
  2130968922,
  2130968931,
  2130969004,
  2130969019,
  2130969247,
  2130969274
  };

  /**
   * The longest table here, with 127 entries. Its first two ids are below 0x7F000000, and the
   * remaining 125 ascend from 2130968576.
   */
  public static final int[] ATTRS_01010057_127 = new int[]{
  16842839,
  16842926,
  2130968576,
  2130968577,
  2130968578,
  2130968579,
  2130968580,
  2130968581,
  2130968582,
  2130968583,
  2130968584,
  2130968585,
  2130968586,
  2130968587,
  2130968588,
  2130968590,
  2130968591,
  2130968592,
  2130968593,
  2130968594,
  2130968595,
  2130968596,
  2130968597,
  2130968598,
  2130968599,
  2130968600,
  2130968601,
  2130968602,
  2130968603,
  2130968604,
  2130968605,
  2130968606,
  2130968607,
  2130968608,
  2130968612,
  2130968618,
  2130968619,
  2130968620,
  2130968621,
  2130968630,
  2130968666,
  2130968683,
  2130968684,
  2130968685,
  2130968686,
  2130968687,
  2130968693,
  2130968694,
  2130968748,
  2130968755,
  2130968790,
  2130968791,
  2130968792,
  2130968793,
  2130968794,
  2130968795,
  2130968796,
  2130968803,
  2130968804,
  2130968811,
  2130968826,
  2130968853,
  2130968854,
  2130968855,
  2130968858,
  2130968860,
  2130968871,
  2130968872,
  2130968873,
  2130968874,
  2130968875,
  2130968953,
  2130968968,
  2130969021,
  2130969022,
  2130969023,
  2130969024,
  2130969027,
  2130969028,
  2130969029,
  2130969030,
  2130969031,
  2130969032,
  2130969033,
  2130969034,
  2130969035,
  2130969099,
  2130969100,
  2130969101,
  2130969114,
  2130969116,
  2130969127,
  2130969129,
  2130969130,
  2130969131,
  2130969148,
  2130969149,
  2130969150,
  2130969151,
  2130969184,
  2130969185,
  2130969219,
  2130969258,
  2130969260,
  2130969261,
  2130969262,
  2130969264,
  2130969265,
  2130969266,
  2130969267,
  2130969270,
  2130969271,
  2130969306,
  2130969307,
  2130969308,
  2130969309,
  2130969327,
  2130969329,
  2130969330,
  2130969331,
  2130969332,
  2130969333,
  2130969334,
  2130969335,
  2130969336,
  2130969337,
  2130969338
  };

  /**
   * A seven-entry table of ascending ids, from 2130968638 to 2130969326.
   */
  public static final int[] ATTRS_7F04003E_7 = new int[]{
  2130968638,
  2130968648,
  2130968650,
  2130968955,
  2130969078,
  2130969089,
  2130969326
  };

  /**
   * ATTRS_7F040046_11 and ATTRS_7F040046_12 agree only at positions 0 and 1 (2130968646,
   * 2130968876). The last three entries here equal all of ATTRS_7F040205_3.
   */
  public static final int[] ATTRS_7F040046_11 = new int[]{
  2130968646,
  2130968876,
  2130968907,
  2130968908,
  2130968909,
  2130968910,
  2130968911,
  2130968946,
  2130969093,
  2130969095,
  2130969096
  };

  /**
   * Past position 1 its ids differ from ATTRS_7F040046_11, so the length in the name is the only
   * thing separating the two.
   */
  public static final int[] ATTRS_7F040046_12 = new int[]{
  2130968646,
  2130968876,
  2130968974,
  2130968977,
  2130968979,
  2130968980,
  2130968983,
  2130968995,
  2130968996,
  2130968997,
  2130969003,
  2130969081
  };

  /**
   * Its constants cover positions 0 to 10. Position 1 holds 2130968646, an id that also appears in
   * ATTRS_7F040046_11 and ATTRS_0101011F_8.
   */
  public static final int[] ATTRS_01010440_12 = new int[]{
  16843840,
  2130968646,
  2130968656,
  2130968657,
  2130968658,
  2130968659,
  2130968660,
  2130968662,
  2130968663,
  2130968664,
  2130969153,
  2130969156
  };

  /**
   * A one-entry table; index 0 reads 2130968622.
   */
  public static final int[] ATTRS_7F04002E_1 = new int[]{
  2130968622
  };

  /**
   * Starts with 16843071 and 16843072. The first alone forms ATTRS_0101013F_1, and the second is
   * also position 1 of ATTRS_010100AF_30.
   */
  public static final int[] ATTRS_0101013F_13 = new int[]{
  16843071,
  16843072,
  2130968697,
  2130968698,
  2130968699,
  2130968701,
  2130968702,
  2130968703,
  2130968820,
  2130968821,
  2130968822,
  2130968823,
  2130968824
  };

  /**
   * Its constants are spread throughout the block above. For example, INDEX_35 reads 2130969153
   * and INDEX_39 reads 2130969275, the last of its 40 entries.
   */
  public static final int[] ATTRS_01010034_40 = new int[]{
  16842804,
  16842904,
  16842923,
  16843039,
  16843087,
  16843237,
  2130968751,
  2130968752,
  2130968754,
  2130968756,
  2130968757,
  2130968758,
  2130968760,
  2130968761,
  2130968762,
  2130968763,
  2130968764,
  2130968765,
  2130968766,
  2130968771,
  2130968772,
  2130968773,
  2130968775,
  2130968777,
  2130968778,
  2130968779,
  2130968780,
  2130968781,
  2130968782,
  2130968783,
  2130968888,
  2130968944,
  2130968958,
  2130968962,
  2130969136,
  2130969153,
  2130969156,
  2130969161,
  2130969272,
  2130969275
  };

  /**
   * Shares 2130969152 and 2130969177 with ATTRS_7F0400AD_3, at positions 4 and 6 here and at 1 and
   * 2 there.
   */
  public static final int[] ATTRS_7F0400AE_7 = new int[]{
  2130968750,
  2130968767,
  2130968768,
  2130968769,
  2130969152,
  2130969176,
  2130969177
  };

  /**
   * Sixteen ascending ids with no constants in the block above.
   */
  public static final int[] ATTRS_7F0400D3_16 = new int[]{
  2130968787,
  2130968788,
  2130968825,
  2130968898,
  2130968899,
  2130968900,
  2130968901,
  2130968902,
  2130968903,
  2130968904,
  2130969138,
  2130969140,
  2130969202,
  2130969294,
  2130969295,
  2130969305
  };

  /**
   * Two consecutive ids, 2130969010 and 2130969011.
   */
  public static final int[] ATTRS_7F0401B2_2 = new int[]{
  2130969010,
  2130969011
  };

  /**
   * Starts with 16843173, the same first id as ATTRS_010101A5_2, whose second entry, 16844052,
   * differs from the 16843551 here.
   */
  public static final int[] ATTRS_010101A5_5 = new int[]{
  16843173,
  16843551,
  16844359,
  2130968623,
  2130969000
  };

  /**
   * Four ascending ids; 2130968695 at position 2 also starts ATTRS_7F040077_2.
   */
  public static final int[] ATTRS_01010107_4 = new int[]{
  16843015,
  2130968688,
  2130968695,
  2130968696
  };

  /**
   * Two ids, 2130968999 and 2130969200.
   */
  public static final int[] ATTRS_7F0401A7_2 = new int[]{
  2130968999,
  2130969200
  };

  /**
   * Shares only its first id, 16842931, with ATTRS_010100B3_1 and ATTRS_010100B3_4.
   */
  public static final int[] ATTRS_010100B3_7 = new int[]{
  16842931,
  2130969007,
  2130969008,
  2130969009,
  2130969012,
  2130969013,
  2130969014
  };

  /**
   * Eight ascending ids, all above 0x7F000000.
   */
  public static final int[] ATTRS_7F040034_8 = new int[]{
  2130968628,
  2130968629,
  2130968651,
  2130968789,
  2130968865,
  2130968934,
  2130969183,
  2130969278
  };

  /**
   * Five ascending ids; 2130968944 and 2130969161 also sit in ATTRS_01010034_40 at positions 31
   * and 37.
   */
  public static final int[] ATTRS_7F04012C_5 = new int[]{
  2130968876,
  2130968905,
  2130968944,
  2130969161,
  2130969173
  };

  /**
   * Two ids whose first entry is all of ATTRS_7F04004E_1.
   */
  public static final int[] ATTRS_7F04004E_2 = new int[]{
  2130968654,
  2130968655
  };

  /**
   * Seventeen ids that start with 16842766, which also starts ATTRS_0101000E_6 and
   * ATTRS_0101000E_62.
   */
  public static final int[] ATTRS_0101000E_17 = new int[]{
  16842766,
  2130968646,
  2130968647,
  2130968665,
  2130968876,
  2130968888,
  2130968912,
  2130968913,
  2130968944,
  2130968956,
  2130969079,
  2130969121,
  2130969136,
  2130969153,
  2130969156,
  2130969161,
  2130969322
  };

  /**
   * Holds only 2130968654, the first entry of ATTRS_7F04004E_2.
   */
  public static final int[] ATTRS_7F04004E_1 = new int[]{
  2130968654
  };

  /**
   * Two ascending ids read by ATTRS_7F04019F_2_INDEX_0 and INDEX_1.
   */
  public static final int[] ATTRS_7F04019F_2 = new int[]{
  2130968991,
  2130969020
  };

  /**
   * Seven consecutive ids, from 2130968923 to 2130968929.
   */
  public static final int[] ATTRS_7F04015B_7 = new int[]{
  2130968923,
  2130968924,
  2130968925,
  2130968926,
  2130968927,
  2130968928,
  2130968929
  };

  /**
   * Five ids below 0x7F000000 followed by five above it, in ascending order.
   */
  public static final int[] ATTRS_01010532_10 = new int[]{
  16844082,
  16844083,
  16844095,
  16844143,
  16844144,
  2130968921,
  2130968930,
  2130968931,
  2130968932,
  2130969320
  };

  /**
   * Three ids read through ATTRS_01010109_3_INDEX_0 to INDEX_2.
   */
  public static final int[] ATTRS_01010109_3 = new int[]{
  16843017,
  16843264,
  2130968933
  };

  /**
   * Twelve ids, all below 0x7F000000, in ascending order.
   */
  public static final int[] ATTRS_0101019D_12 = new int[]{
  16843165,
  16843166,
  16843169,
  16843170,
  16843171,
  16843172,
  16843265,
  16843275,
  16844048,
  16844049,
  16844050,
  16844051
  };

  /**
   * Two ids; the first matches ATTRS_010101A5_5[0].
   */
  public static final int[] ATTRS_010101A5_2 = new int[]{
  16843173,
  16844052
  };

  /**
   * Equals the last three entries of ATTRS_7F040046_11 (2130969093, 2130969095, 2130969096) but
   * sits in its own array with positions 0 to 2.
   */
  public static final int[] ATTRS_7F040205_3 = new int[]{
  2130969093,
  2130969095,
  2130969096
  };

  /**
   * Shares 16842927 with ATTRS_010100AF_30, but from position 1 on the two differ.
   */
  public static final int[] ATTRS_010100AF_9 = new int[]{
  16842927,
  16842948,
  16843046,
  16843047,
  16843048,
  2130968857,
  2130968859,
  2130969080,
  2130969160
  };

  /**
   * Four ids starting with 16842931.
   */
  public static final int[] ATTRS_010100B3_4 = new int[]{
  16842931,
  16842996,
  16842997,
  16843137
  };

  /**
   * Two consecutive ids, 16843436 and 16843437.
   */
  public static final int[] ATTRS_010102AC_2 = new int[]{
  16843436,
  16843437
  };

  /**
   * Four consecutive ids, from 2130968639 to 2130968642.
   */
  public static final int[] ATTRS_7F04003F_4 = new int[]{
  2130968639,
  2130968640,
  2130968641,
  2130968642
  };

  /**
   * Five consecutive ids, from 2130969056 to 2130969060.
   */
  public static final int[] ATTRS_7F0401E0_5 = new int[]{
  2130969056,
  2130969057,
  2130969058,
  2130969059,
  2130969060
  };

  /**
   * Read through ATTRS_010101B7_20_INDEX_ constants. For example, INDEX_5 reads 2130968646 and
   * INDEX_19 reads 2130969204, its last entry.
   */
  public static final int[] ATTRS_010101B7_20 = new int[]{
  16843191,
  16843192,
  16843193,
  16843194,
  16843237,
  2130968646,
  2130968647,
  2130968834,
  2130968876,
  2130968957,
  2130968959,
  2130968960,
  2130968961,
  2130968963,
  2130968964,
  2130969136,
  2130969153,
  2130969156,
  2130969203,
  2130969204
  };

  /**
   * A three-entry table whose last two ids also sit in ATTRS_7F0400AE_7.
   */
  public static final int[] ATTRS_7F0400AD_3 = new int[]{
  2130968749,
  2130969152,
  2130969177
  };

  /**
   * Its constants run from INDEX_1 to INDEX_8, so position 8 (2130969341) is the last one read.
   */
  public static final int[] ATTRS_0101020D_9 = new int[]{
  16843277,
  2130968847,
  2130968848,
  2130968849,
  2130968850,
  2130969128,
  2130969339,
  2130969340,
  2130969341
  };

  /**
   * Its first four ids match ATTRS_010101B7_20. Its constants INDEX_0 to INDEX_9 cover all ten
   * entries.
   */
  public static final int[] ATTRS_010101B7_10 = new int[]{
  16843191,
  16843192,
  16843193,
  16843194,
  2130968975,
  2130968984,
  2130968985,
  2130968992,
  2130968993,
  2130968997
  };

  /**
   * Ten ids that end with 2130969203 and 2130969204, the pair that makes up ATTRS_7F040273_2.
   */
  public static final int[] ATTRS_010101E5_10 = new int[]{
  16843237,
  2130968700,
  2130968751,
  2130968753,
  2130969136,
  2130969153,
  2130969156,
  2130969197,
  2130969203,
  2130969204
  };

  /**
   * Read through ATTRS_7F040077_2_INDEX_0 and INDEX_1; position 1 matches the sole id of
   * ATTRS_7F0402EB_1.
   */
  public static final int[] ATTRS_7F040077_2 = new int[]{
  2130968695,
  2130969323
  };

  /**
   * Holds one id, read by ATTRS_7F0402EB_1_INDEX_0.
   */
  public static final int[] ATTRS_7F0402EB_1 = new int[]{
  2130969323
  };

  /**
   * The pair 2130969153 and 2130969156 recurs in ATTRS_01010440_12, ATTRS_01010034_40,
   * ATTRS_0101000E_62 and others, each time at different positions.
   */
  public static final int[] ATTRS_7F040241_2 = new int[]{
  2130969153,
  2130969156
  };

  /**
   * Read through ATTRS_0101057F_2_INDEX_0 and INDEX_1.
   */
  public static final int[] ATTRS_0101057F_2 = new int[]{
  16844159,
  2130969019
  };

  /**
   * Its constants are ATTRS_01010034_0101057F_3_INDEX_0 to INDEX_2, covering all three entries.
   */
  public static final int[] ATTRS_01010034_0101057F_3 = new int[]{
  16842804,
  16844159,
  2130969019
  };

  /**
   * Six ids, all below 0x7F000000, starting with 16842766.
   */
  public static final int[] ATTRS_0101000E_6 = new int[]{
  16842766,
  16842960,
  16843156,
  16843230,
  16843231,
  16843232
  };

  /**
   * Shares only its first id, 16842754, with ATTRS_01010002_3, so positions from 1 on mean
   * different ids in the two.
   */
  public static final int[] ATTRS_01010002_23 = new int[]{
  16842754,
  16842766,
  16842960,
  16843014,
  16843156,
  16843230,
  16843231,
  16843233,
  16843234,
  16843235,
  16843236,
  16843237,
  16843375,
  2130968589,
  2130968609,
  2130968611,
  2130968624,
  2130968813,
  2130968963,
  2130968964,
  2130969090,
  2130969159,
  2130969311
  };

  /**
   * Seven ids below 0x7F000000 followed by two above it.
   */
  public static final int[] ATTRS_010100AE_9 = new int[]{
  16842926,
  16843052,
  16843053,
  16843054,
  16843055,
  16843056,
  16843057,
  2130969120,
  2130969205
  };

  /**
   * Shares its first id with ATTRS_010100D4_8 and ATTRS_010100D4_3; its own layout continues with
   * 16842973.
   */
  public static final int[] ATTRS_010100D4_21 = new int[]{
  16842964,
  16842973,
  16843039,
  2130968876,
  2130968938,
  2130968974,
  2130968976,
  2130968978,
  2130968979,
  2130968980,
  2130968981,
  2130968984,
  2130968985,
  2130968986,
  2130968987,
  2130968988,
  2130968989,
  2130968990,
  2130968994,
  2130968997,
  2130969081
  };

  /**
   * Three ascending ids.
   */
  public static final int[] ATTRS_01010176_3 = new int[]{
  16843126,
  16843465,
  2130969091
  };

  /**
   * One id; 0 is its only valid position.
   */
  public static final int[] ATTRS_7F04026A_1 = new int[]{
  2130969194
  };

  /**
   * Two ids, 2130969092 and 2130969098.
   */
  public static final int[] ATTRS_7F040204_2 = new int[]{
  2130969092,
  2130969098
  };

  /**
   * Twelve ids whose first entry, 16842948, alone forms ATTRS_010100C4_1.
   */
  public static final int[] ATTRS_010100C4_12 = new int[]{
  16842948,
  16842987,
  16842993,
  2130968914,
  2130968915,
  2130968916,
  2130968917,
  2130968918,
  2130969006,
  2130969135,
  2130969182,
  2130969188
  };

  /**
   * One-entry table holding 2130968971.
   */
  public static final int[] ATTRS_7F04018B_1 = new int[]{
  2130968971
  };

  /**
   * One-entry table read by ATTRS_7F040055_1_INDEX_0.
   */
  public static final int[] ATTRS_7F040055_1 = new int[]{
  2130968661
  };

  /**
   * Seventeen ascending ids; 16843039 at position 1 also starts ATTRS_0101011F_8.
   */
  public static final int[] ATTRS_010100DA_17 = new int[]{
  16842970,
  16843039,
  16843296,
  16843364,
  2130968777,
  2130968812,
  2130968851,
  2130968935,
  2130968965,
  2130969005,
  2130969124,
  2130969125,
  2130969146,
  2130969147,
  2130969206,
  2130969214,
  2130969328
  };

  /**
   * Read through ATTRS_7F0400FD_10_INDEX_0 to INDEX_9, which cover all ten entries.
   */
  public static final int[] ATTRS_7F0400FD_10 = new int[]{
  2130968829,
  2130968830,
  2130968831,
  2130968832,
  2130968833,
  2130968835,
  2130968836,
  2130968837,
  2130968838,
  2130968839
  };

  /**
   * The same two ids that end ATTRS_010101B7_20 and ATTRS_010101E5_10.
   */
  public static final int[] ATTRS_7F040273_2 = new int[]{
  2130969203,
  2130969204
  };

  /**
   * Eighteen ascending ids, four of them below 0x7F000000.
   */
  public static final int[] ATTRS_01010024_18 = new int[]{
  16842788,
  16843078,
  16843486,
  16843487,
  2130968936,
  2130968937,
  2130969001,
  2130969002,
  2130969279,
  2130969280,
  2130969281,
  2130969285,
  2130969286,
  2130969287,
  2130969314,
  2130969315,
  2130969316,
  2130969317
  };

  /**
   * Three consecutive ids, from 2130969179 to 2130969181.
   */
  public static final int[] ATTRS_7F04025B_3 = new int[]{
  2130969179,
  2130969180,
  2130969181
  };

  /**
   * Read through ATTRS_0101011F_8_INDEX_0 to INDEX_7.
   */
  public static final int[] ATTRS_0101011F_8 = new int[]{
  16843039,
  2130968610,
  2130968625,
  2130968643,
  2130968646,
  2130968647,
  2130968876,
  2130969076
  };

  /**
   * Five ids; the last, 2130969115, also appears in ATTRS_7F04003D_29 and ATTRS_010100AF_30.
   */
  public static final int[] ATTRS_010100B2_5 = new int[]{
  16842930,
  16843126,
  16843131,
  16843362,
  2130969115
  };

  /**
   * Same contents as ATTRS_0101011C_6 but a distinct instance, so each can be passed around
   * without the two being equal by reference.
   */
  public static final int[] ATTRS_0101011C_6_ALT = new int[]{
  16843036,
  16843156,
  16843157,
  16843158,
  16843532,
  16843533
  };

  /**
   * One id, 16843161, which is also the first entry of ATTRS_01010199_4.
   */
  public static final int[] ATTRS_01010199_1 = new int[]{
  16843161
  };

  /**
   * Fourteen ids with 16843074 at position 2.
   */
  public static final int[] ATTRS_01010124_14 = new int[]{
  16843044,
  16843045,
  16843074,
  2130969162,
  2130969186,
  2130969217,
  2130969218,
  2130969220,
  2130969282,
  2130969283,
  2130969284,
  2130969313,
  2130969318,
  2130969319
  };

  /**
   * Holds the same single id as ATTRS_7F0402EB_1, in a separate array instance.
   */
  public static final int[] ATTRS_7F0402EB_1_ALT = new int[]{
  2130969323
  };

  /**
   * Three ids starting with 16842754.
   */
  public static final int[] ATTRS_01010002_3 = new int[]{
  16842754,
  16842994,
  16843087
  };

  /**
   * Twenty-five ascending ids, from 2130969221 to 2130969246.
   */
  public static final int[] ATTRS_7F040285_25 = new int[]{
  2130969221,
  2130969222,
  2130969223,
  2130969224,
  2130969225,
  2130969226,
  2130969227,
  2130969228,
  2130969229,
  2130969230,
  2130969231,
  2130969232,
  2130969233,
  2130969234,
  2130969235,
  2130969236,
  2130969237,
  2130969238,
  2130969239,
  2130969240,
  2130969241,
  2130969242,
  2130969244,
  2130969245,
  2130969246
  };

  /**
   * Read through ATTRS_01010095_16_ constants. For example, INDEX_12 reads 2130968922 and INDEX_14
   * reads 2130969247.
   */
  public static final int[] ATTRS_01010095_16 = new int[]{
  16842901,
  16842902,
  16842903,
  16842904,
  16842906,
  16842907,
  16843105,
  16843106,
  16843107,
  16843108,
  16843692,
  16844165,
  2130968922,
  2130968931,
  2130969247,
  2130969274
  };

  /**
   * Sixty-two entries; for example, INDEX_52 would be 2130969153 and INDEX_61 reads 2130969213.
   */
  public static final int[] ATTRS_0101000E_62 = new int[]{
  16842766,
  16842906,
  16843088,
  2130968671,
  2130968672,
  2130968673,
  2130968674,
  2130968675,
  2130968676,
  2130968677,
  2130968678,
  2130968679,
  2130968680,
  2130968681,
  2130968840,
  2130968841,
  2130968842,
  2130968843,
  2130968844,
  2130968845,
  2130968880,
  2130968881,
  2130968882,
  2130968883,
  2130968884,
  2130968885,
  2130968889,
  2130968890,
  2130968891,
  2130968892,
  2130968893,
  2130968894,
  2130968895,
  2130968940,
  2130968941,
  2130968942,
  2130968943,
  2130968949,
  2130968950,
  2130968951,
  2130968952,
  2130969102,
  2130969103,
  2130969104,
  2130969105,
  2130969106,
  2130969107,
  2130969108,
  2130969109,
  2130969117,
  2130969118,
  2130969119,
  2130969153,
  2130969156,
  2130969189,
  2130969190,
  2130969191,
  2130969192,
  2130969193,
  2130969211,
  2130969212,
  2130969213
  };

  /**
   * 16842804 is 0x01010034 and 2130968886 is 0x7F040136, which gives this two-id name.
   */
  public static final int[] ATTRS_01010034_7F040136_3 = new int[]{
  16842804,
  2130968886,
  2130968887
  };

  /**
   * Thirty ascending ids; 2130968814 to 2130968819 also appear in ATTRS_7F04003D_29.
   */
  public static final int[] ATTRS_010100AF_30 = new int[]{
  16842927,
  16843072,
  2130968689,
  2130968785,
  2130968786,
  2130968814,
  2130968815,
  2130968816,
  2130968817,
  2130968818,
  2130968819,
  2130969036,
  2130969037,
  2130969077,
  2130969081,
  2130969084,
  2130969085,
  2130969115,
  2130969207,
  2130969208,
  2130969209,
  2130969294,
  2130969296,
  2130969297,
  2130969298,
  2130969299,
  2130969300,
  2130969301,
  2130969302,
  2130969303
  };

  /**
   * The second entry, 16842965, is 0x010100D5, which separates this array from the other arrays
   * that start with 16842804.
   */
  public static final int[] ATTRS_01010034_010100D5_7 = new int[]{
  16842804,
  16842965,
  16842998,
  16843071,
  16843072,
  16843087,
  2130968646
  };

  /**
   * Its first entry is exactly 0x01010000 (16842752).
   */
  public static final int[] ATTRS_01010000_5 = new int[]{
  16842752,
  16842970,
  2130969094,
  2130969097,
  2130969276
  };

  /**
   * Three ids starting with 16842964, then 2130968646 and 2130968647.
   */
  public static final int[] ATTRS_010100D4_3 = new int[]{
  16842964,
  2130968646,
  2130968647
  };

  /**
   * One id, the first entry of ATTRS_010100C4_12.
   */
  public static final int[] ATTRS_010100C4_1 = new int[]{
  16842948
  };

  /**
   * Shares 16842960 and 16842994 with ATTRS_010100D0_2 only at position 0; its position 1 is
   * 16842994.
   */
  public static final int[] ATTRS_010100D0_3 = new int[]{
  16842960,
  16842994,
  16842995
  };
}
