/*
 * Holds int identifiers for the application's resources, grouped by kind into nested classes for
 * animations, arrays, attributes, colors, dimensions, drawables, ids, layouts, raw files, strings,
 * styles and styleable attribute sets. There is no behaviour, no method and no mutable state to
 * coordinate: other code reads these fields wherever it has to name a resource by number. Outside
 * StyleableRes, all values in one nested class share the same upper 16 bits and no two classes
 * share them, so an identifier from one class never equals an identifier from another.
 * StyleableRes links back to AttrRes: its arrays repeat AttrRes values in decimal, and its plain
 * ints are positions within those arrays.
 */
package com.sylanix.phone;

/**
 * The class is final and holds only static nested classes, so it serves purely as a namespace and
 * callers write paths such as AppResources.ColorRes.white. Each int field is static final with a
 * constant initializer, which makes it a compile-time constant: the Java compiler copies the
 * number into every class that reads it. Changing a value here therefore reaches already compiled
 * callers only after they are rebuilt as well. The int array fields in StyleableRes are not
 * constants in that sense; they are read at run time.
 */
public final class AppResources {
    /**
     * Animation identifiers. All thirteen values begin with 0x7f04, and their low halves run from
     * 0x0000 for actionsheet_dialog_in to 0x000c for translate_area_out. In this class the listing
     * order and the value order agree, so each line holds exactly one more than the line above it,
     * and no value repeats.
     */
    public static final class AnimRes {
        public static final int actionsheet_dialog_in = 0x7f040000;
        public static final int actionsheet_dialog_out = 0x7f040001;
        public static final int loading_run = 0x7f040002;
        /**
         * move_left_in_activity and move_left_out_activity hold 0x7f040003 and 0x7f040004, and the
         * move_right_ pair follows at 0x7f040005 and 0x7f040006. Each in and out entry is a
         * separate identifier, so code that needs both directions has to name both fields; neither
         * can be derived from the other by arithmetic.
         */
        public static final int move_left_in_activity = 0x7f040003;
        public static final int move_left_out_activity = 0x7f040004;
        public static final int move_right_in_activity = 0x7f040005;
        public static final int move_right_out_activity = 0x7f040006;
        public static final int progress_anim = 0x7f040007;
        /**
         * The push_ entries take 0x7f040008 to 0x7f04000a. They are unrelated to the move_ entries
         * above even where the direction in the name matches: push_left_in (0x7f040008) and
         * move_left_in_activity (0x7f040003) name different animations.
         */
        public static final int push_left_in = 0x7f040008;
        public static final int push_left_out = 0x7f040009;
        public static final int push_up_in = 0x7f04000a;
        /**
         * translate_area_in and translate_area_out (0x7f04000b and 0x7f04000c) are animation
         * identifiers. They are unrelated to DrawableRes.translate_in and
         * DrawableRes.translate_out (0x7f0200bc and 0x7f0200bd), so similar names in different
         * classes do not imply matching or related values.
         */
        public static final int translate_area_in = 0x7f04000b;
        public static final int translate_area_out = 0x7f04000c;
    }

    /**
     * Array identifiers, all under 0x7f0a. The listing follows the names, but the values do not:
     * send_img_item holds the lowest value, 0x7f0a0000, yet it is listed after send_file_item
     * (0x7f0a0001) and after the two send_emoji_ entries. The eight values cover 0x0000 through
     * 0x0007 with no repeats. Code must never assume that neighbouring lines hold neighbouring
     * numbers.
     */
    public static final class ArrayRes {
        /**
         * Value 0x7f0a0005 places this entry sixth in value order, after the five entries that
         * hold 0 to 4. Those five are send_img_item, send_file_item, send_music_item,
         * send_video_item and send_webpage_item, in that order.
         */
        public static final int send_appdata_item = 0x7f0a0005;
        public static final int send_emoji_item = 0x7f0a0006;
        /**
         * send_emoji_item_format (0x7f0a0007) and send_emoji_item (0x7f0a0006) are two separate
         * array identifiers. The _format entry holds the highest value in the class even though
         * send_file_item is listed after it.
         */
        public static final int send_emoji_item_format = 0x7f0a0007;
        public static final int send_file_item = 0x7f0a0001;
        /**
         * Listed after send_file_item but first in value. Reading the values upward gives
         * send_img_item 0, send_file_item 1, send_music_item 2, send_video_item 3,
         * send_webpage_item 4, send_appdata_item 5, send_emoji_item 6 and send_emoji_item_format
         * 7.
         */
        public static final int send_img_item = 0x7f0a0000;
        public static final int send_music_item = 0x7f0a0002;
        public static final int send_video_item = 0x7f0a0003;
        public static final int send_webpage_item = 0x7f0a0004;
    }

    /**
     * Attribute identifiers under 0x7f01. The sixteen values cover 0x7f010000 to 0x7f01000f with
     * no repeats, and every one of them is copied in decimal into StyleableRes.
     * actionSheetBackground (0x7f010001) through actionSheetTextSize (0x7f01000c) make up
     * StyleableRes.ActionSheet, actionSheetStyle alone makes up ActionSheets, and the dot
     * attributes make up PageIndicatorView. Changing a number here therefore means changing its
     * decimal copy there, or the index constants stop matching.
     */
    public static final class AttrRes {
        public static final int actionSheetBackground = 0x7f010001;
        public static final int actionSheetPadding = 0x7f010009;
        /**
         * Holds the lowest value, 0x7f010000, and is the only attribute outside the twelve-element
         * ActionSheet set. StyleableRes.ActionSheets contains just this value, written as
         * 2130771968, and ActionSheets_actionSheetStyle gives it position 0.
         */
        public static final int actionSheetStyle = 0x7f010000;
        public static final int actionSheetTextSize = 0x7f01000c;
        /**
         * 0x7f010002 is element 1 of StyleableRes.ActionSheet, written there as 2130771970. The
         * constant ActionSheet_cancelButtonBackground = 1 records that position.
         */
        public static final int cancelButtonBackground = 0x7f010002;
        public static final int cancelButtonMarginTop = 0x7f01000b;
        public static final int cancelButtonTextColor = 0x7f010007;
        /**
         * Listed first among the three dot attributes but holding the highest value of the class,
         * 0x7f01000f. That value is the third element of StyleableRes.PageIndicatorView
         * (2130771983), so its index constant is 2, not 0.
         */
        public static final int dotSpace = 0x7f01000f;
        /**
         * The name is used exactly as written, and StyleableRes.PageIndicatorView_nromalDot
         * repeats it, so a rename has to touch both fields. Its value, 0x7f01000d, is the first
         * element of StyleableRes.PageIndicatorView, where it appears as 2130771981 at index 0.
         */
        public static final int nromalDot = 0x7f01000d;
        public static final int otherButtonBottomBackground = 0x7f010005;
        /**
         * The four otherButton background attributes take 0x7f010003 (Top), 0x7f010004 (Middle),
         * 0x7f010005 (Bottom) and 0x7f010006 (Single). In value order they therefore sit at
         * positions 2, 3, 4 and 5 of StyleableRes.ActionSheet, which matches the
         * ActionSheet_otherButton*Background constants.
         */
        public static final int otherButtonMiddleBackground = 0x7f010004;
        public static final int otherButtonSingleBackground = 0x7f010006;
        public static final int otherButtonSpacing = 0x7f01000a;
        public static final int otherButtonTextColor = 0x7f010008;
        public static final int otherButtonTopBackground = 0x7f010003;
        /**
         * 0x7f01000e is the middle element of StyleableRes.PageIndicatorView, written there as
         * 2130771982. PageIndicatorView_selectedDot = 1 points at it.
         */
        public static final int selectedDot = 0x7f01000e;
    }

    /**
     * Color identifiers under 0x7f06, running from 0x7f060000 (blue) to 0x7f060061
     * (mm_title_btn_text). The numbers are entries in a sequence, not encoded colors. For example,
     * black is 0x7f060003 and white is 0x7f060002, so nothing about a shade can be read from the
     * value. Code compares or passes these only as identifiers.
     */
    public static final class ColorRes {
        /**
         * The three actionsheet_ colors hold 0x29, 0x2b and 0x2a in their low bits, so blue, red,
         * gray is their value order, while the listing shows blue, gray, red. alertdialog_line
         * sits just below them at 0x7f060028.
         */
        public static final int actionsheet_blue = 0x7f060029;
        public static final int actionsheet_gray = 0x7f06002b;
        public static final int actionsheet_red = 0x7f06002a;
        public static final int alertdialog_line = 0x7f060028;
        public static final int bg_color = 0x7f060005;
        public static final int black = 0x7f060003;
        public static final int blue = 0x7f060000;
        public static final int blue2 = 0x7f060037;
        /**
         * The caldroid_ entries form one unbroken run from caldroid_white (0x7f060038) to
         * caldroid_sky_blue (0x7f060040), nine values in all. They are separate entries from the
         * plain names: caldroid_black is 0x7f060039, while black is 0x7f060003, so swapping one
         * name for the other changes which entry is read.
         */
        public static final int caldroid_black = 0x7f060039;
        public static final int caldroid_darker_gray = 0x7f06003d;
        public static final int caldroid_gray = 0x7f06003c;
        public static final int caldroid_holo_blue_dark = 0x7f06003f;
        public static final int caldroid_holo_blue_light = 0x7f06003e;
        public static final int caldroid_lighter_gray = 0x7f06003b;
        public static final int caldroid_sky_blue = 0x7f060040;
        public static final int caldroid_transparent = 0x7f06003a;
        public static final int caldroid_white = 0x7f060038;
        public static final int color_66 = 0x7f060025;
        public static final int contents_text = 0x7f060006;
        public static final int darkgrey = 0x7f06002d;
        public static final int darkgreyt = 0x7f060030;
        public static final int darkyellow = 0x7f06002f;
        public static final int encode_view = 0x7f060007;
        /**
         * The font_ colors do not form one block. font_black through font_hint_gray take 0x41 to
         * 0x44, gray_bg, transparent_stroke and map_overlay take 0x45 to 0x47, and font_yellow
         * resumes at 0x48. The font_ run then continues through font_female_red at 0x50.
         */
        public static final int font_black = 0x7f060041;
        public static final int font_blue = 0x7f06004c;
        public static final int font_brown = 0x7f06004a;
        public static final int font_cyan = 0x7f06004b;
        public static final int font_female_red = 0x7f060050;
        public static final int font_gray = 0x7f060042;
        public static final int font_green = 0x7f060043;
        public static final int font_hint_gray = 0x7f060044;
        public static final int font_light_blue = 0x7f06004d;
        public static final int font_orange = 0x7f06004e;
        public static final int font_other_blue = 0x7f06004f;
        public static final int font_pink = 0x7f060049;
        public static final int font_yellow = 0x7f060048;
        public static final int gold = 0x7f060055;
        public static final int gray = 0x7f060026;
        /**
         * The short-suffixed gray_ entries take 0x20 to 0x24 in the value order gray_ec, gray_cc,
         * gray_ee, gray_e2, gray_10f, which differs from the listing. Plain gray (0x26), gray_bg
         * (0x45), gray_line (0x53) and gray_wide_divider (0x54) sit far from them in value.
         */
        public static final int gray_10f = 0x7f060024;
        public static final int gray_bg = 0x7f060045;
        public static final int gray_cc = 0x7f060021;
        public static final int gray_e2 = 0x7f060023;
        public static final int gray_ec = 0x7f060020;
        public static final int gray_ee = 0x7f060022;
        public static final int gray_line = 0x7f060053;
        public static final int gray_wide_divider = 0x7f060054;
        public static final int green = 0x7f060036;
        public static final int grey = 0x7f06002c;
        public static final int grgray = 0x7f06001f;
        public static final int half_black = 0x7f060004;
        public static final int header = 0x7f06001e;
        public static final int help_button_view = 0x7f060008;
        public static final int help_view = 0x7f060009;
        public static final int lightgrey = 0x7f060032;
        public static final int lightransparent = 0x7f060034;
        public static final int map_overlay = 0x7f060047;
        /**
         * The mm_ colors are the last block of the class, from 0x7f060056 (mm_actbtn_text) to
         * 0x7f060061 (mm_title_btn_text). Here listing order and value order agree, and each of
         * the twelve lines holds one more than the line above.
         */
        public static final int mm_actbtn_text = 0x7f060056;
        public static final int mm_btn_text = 0x7f060057;
        public static final int mm_choice_text_color = 0x7f060058;
        public static final int mm_hyper_text = 0x7f060059;
        public static final int mm_list_textcolor_one = 0x7f06005a;
        public static final int mm_list_textcolor_time = 0x7f06005b;
        public static final int mm_list_textcolor_two = 0x7f06005c;
        public static final int mm_pref_summary = 0x7f06005d;
        public static final int mm_pref_title = 0x7f06005e;
        public static final int mm_style_one_btn_text = 0x7f06005f;
        public static final int mm_style_two_btn_text = 0x7f060060;
        public static final int mm_title_btn_text = 0x7f060061;
        public static final int navpage = 0x7f060035;
        public static final int popup_window_click = 0x7f060052;
        public static final int possible_result_points = 0x7f06000a;
        public static final int red = 0x7f06002e;
        public static final int result_image_border = 0x7f06000b;
        public static final int result_minor_text = 0x7f06000c;
        public static final int result_points = 0x7f06000d;
        public static final int result_text = 0x7f06000e;
        public static final int result_view = 0x7f06000f;
        public static final int sbc_header_text = 0x7f060010;
        public static final int sbc_header_view = 0x7f060011;
        public static final int sbc_layout_view = 0x7f060013;
        public static final int sbc_list_item = 0x7f060012;
        public static final int sbc_page_number_text = 0x7f060014;
        public static final int sbc_snippet_text = 0x7f060015;
        public static final int semitransparent = 0x7f060033;
        public static final int share_text = 0x7f060016;
        public static final int share_view = 0x7f060017;
        public static final int status_text = 0x7f060019;
        public static final int status_view = 0x7f060018;
        public static final int text_color = 0x7f060001;
        public static final int toasterro = 0x7f060031;
        public static final int trans = 0x7f060027;
        /**
         * transparent (0x7f06001a), trans (0x7f060027), caldroid_transparent (0x7f06003a),
         * transparent_divider (0x7f060051) and transparent_stroke (0x7f060046) are five distinct
         * identifiers. Code chooses among them by name, and replacing one with another changes
         * which entry is looked up.
         */
        public static final int transparent = 0x7f06001a;
        public static final int transparent_divider = 0x7f060051;
        public static final int transparent_stroke = 0x7f060046;
        public static final int viewfinder_frame = 0x7f06001b;
        public static final int viewfinder_laser = 0x7f06001c;
        public static final int viewfinder_mask = 0x7f06001d;
        /**
         * Third value in the class, 0x7f060002, between text_color (0x7f060001) and black
         * (0x7f060003). It appears last here only because the listing is ordered by name.
         */
        public static final int white = 0x7f060002;
    }

    /**
     * Dimension identifiers under 0x7f07, from 0x7f070000 (dp_5) to 0x7f0701cf (LargeAvatarSize).
     * The listing in this class follows the character codes of the names. That puts the
     * capitalised names first and places dp_100 between dp_10 and dp_11, while the values follow
     * the numeric order of the suffixes. Reading top to bottom therefore does not give ascending
     * numbers.
     */
    public static final class DimenRes {
        /**
         * The eleven capitalised names hold the top of the range, 0x7f0701c5 to 0x7f0701cf. In
         * value order they run LargeTextSize, BasicTextSize, TitleTextSize, SmallTextSize,
         * SmallerTextSize, LargestTextSize, ChattingTextSize, ChattingContentMinHeight,
         * PreferenceItemHeight, ConversationItemHeight, LargeAvatarSize.
         */
        public static final int BasicTextSize = 0x7f0701c6;
        public static final int ChattingContentMinHeight = 0x7f0701cc;
        public static final int ChattingTextSize = 0x7f0701cb;
        public static final int ConversationItemHeight = 0x7f0701ce;
        public static final int LargeAvatarSize = 0x7f0701cf;
        public static final int LargeTextSize = 0x7f0701c5;
        public static final int LargestTextSize = 0x7f0701ca;
        public static final int PreferenceItemHeight = 0x7f0701cd;
        public static final int SmallTextSize = 0x7f0701c8;
        public static final int SmallerTextSize = 0x7f0701c9;
        public static final int TitleTextSize = 0x7f0701c7;
        /**
         * The lowercase named dimensions, from padding1 through forcast_content_margin_vertical,
         * fill 0x7f0701b1 to 0x7f0701c4, between the sp_ run and the capitalised names.
         * content_font_size at 0x7f0701b9 and location_content_font_size at 0x7f0701ba are
         * adjacent values but separate entries, so each must be named on its own.
         */
        public static final int content_font_size = 0x7f0701b9;
        public static final int content_margin_left = 0x7f0701bf;
        public static final int content_margin_vertical = 0x7f0701c0;
        /**
         * From dp_10 (0x7f070003) to dp_99 (0x7f07005c), each step of one in the suffix adds one
         * to the value. For example, dp_50 is 0x7f070003 + 40 = 0x7f07002b, as declared below. The
         * relation is only an observation about this stretch; code should name the field it wants
         * rather than compute an identifier.
         */
        public static final int dp_10 = 0x7f070003;
        /**
         * From dp_100 (0x7f07005d) to dp_180 (0x7f070065), the value rises by one per step of ten
         * in the suffix: dp_110 is 0x7f07005e and dp_120 is 0x7f07005f. The next value,
         * 0x7f070066, belongs to dp_200, so the spacing between suffix and value changes across
         * the dp_ fields and no single formula covers them all.
         */
        public static final int dp_100 = 0x7f07005d;
        public static final int dp_11 = 0x7f070004;
        public static final int dp_110 = 0x7f07005e;
        public static final int dp_12 = 0x7f070005;
        public static final int dp_120 = 0x7f07005f;
        public static final int dp_13 = 0x7f070006;
        public static final int dp_130 = 0x7f070060;
        public static final int dp_14 = 0x7f070007;
        public static final int dp_140 = 0x7f070061;
        public static final int dp_15 = 0x7f070008;
        public static final int dp_150 = 0x7f070062;
        public static final int dp_16 = 0x7f070009;
        public static final int dp_160 = 0x7f070063;
        public static final int dp_17 = 0x7f07000a;
        public static final int dp_170 = 0x7f070064;
        public static final int dp_18 = 0x7f07000b;
        public static final int dp_180 = 0x7f070065;
        public static final int dp_19 = 0x7f07000c;
        public static final int dp_20 = 0x7f07000d;
        /**
         * From dp_200 (0x7f070066) through dp_499 (0x7f070191), the step is again one per unit of
         * suffix. So dp_300 is 0x7f070066 + 100 = 0x7f0700ca, and dp_400 is 0x7f070066 + 200 =
         * 0x7f07012e, both matching their declarations.
         */
        public static final int dp_200 = 0x7f070066;
        public static final int dp_201 = 0x7f070067;
        public static final int dp_202 = 0x7f070068;
        public static final int dp_203 = 0x7f070069;
        public static final int dp_204 = 0x7f07006a;
        public static final int dp_205 = 0x7f07006b;
        public static final int dp_206 = 0x7f07006c;
        public static final int dp_207 = 0x7f07006d;
        public static final int dp_208 = 0x7f07006e;
        public static final int dp_209 = 0x7f07006f;
        public static final int dp_21 = 0x7f07000e;
        public static final int dp_210 = 0x7f070070;
        public static final int dp_211 = 0x7f070071;
        public static final int dp_212 = 0x7f070072;
        public static final int dp_213 = 0x7f070073;
        public static final int dp_214 = 0x7f070074;
        public static final int dp_215 = 0x7f070075;
        public static final int dp_216 = 0x7f070076;
        public static final int dp_217 = 0x7f070077;
        public static final int dp_218 = 0x7f070078;
        public static final int dp_219 = 0x7f070079;
        public static final int dp_22 = 0x7f07000f;
        public static final int dp_220 = 0x7f07007a;
        public static final int dp_221 = 0x7f07007b;
        public static final int dp_222 = 0x7f07007c;
        public static final int dp_223 = 0x7f07007d;
        public static final int dp_224 = 0x7f07007e;
        public static final int dp_225 = 0x7f07007f;
        public static final int dp_226 = 0x7f070080;
        public static final int dp_227 = 0x7f070081;
        public static final int dp_228 = 0x7f070082;
        public static final int dp_229 = 0x7f070083;
        public static final int dp_23 = 0x7f070010;
        public static final int dp_230 = 0x7f070084;
        public static final int dp_231 = 0x7f070085;
        public static final int dp_232 = 0x7f070086;
        public static final int dp_233 = 0x7f070087;
        public static final int dp_234 = 0x7f070088;
        public static final int dp_235 = 0x7f070089;
        public static final int dp_236 = 0x7f07008a;
        public static final int dp_237 = 0x7f07008b;
        public static final int dp_238 = 0x7f07008c;
        public static final int dp_239 = 0x7f07008d;
        public static final int dp_24 = 0x7f070011;
        public static final int dp_240 = 0x7f07008e;
        public static final int dp_241 = 0x7f07008f;
        public static final int dp_242 = 0x7f070090;
        public static final int dp_243 = 0x7f070091;
        public static final int dp_244 = 0x7f070092;
        public static final int dp_245 = 0x7f070093;
        public static final int dp_246 = 0x7f070094;
        public static final int dp_247 = 0x7f070095;
        public static final int dp_248 = 0x7f070096;
        public static final int dp_249 = 0x7f070097;
        public static final int dp_25 = 0x7f070012;
        public static final int dp_250 = 0x7f070098;
        public static final int dp_251 = 0x7f070099;
        public static final int dp_252 = 0x7f07009a;
        public static final int dp_253 = 0x7f07009b;
        public static final int dp_254 = 0x7f07009c;
        public static final int dp_255 = 0x7f07009d;
        public static final int dp_256 = 0x7f07009e;
        public static final int dp_257 = 0x7f07009f;
        public static final int dp_258 = 0x7f0700a0;
        public static final int dp_259 = 0x7f0700a1;
        public static final int dp_26 = 0x7f070013;
        public static final int dp_260 = 0x7f0700a2;
        public static final int dp_261 = 0x7f0700a3;
        public static final int dp_262 = 0x7f0700a4;
        public static final int dp_263 = 0x7f0700a5;
        public static final int dp_264 = 0x7f0700a6;
        public static final int dp_265 = 0x7f0700a7;
        public static final int dp_266 = 0x7f0700a8;
        public static final int dp_267 = 0x7f0700a9;
        public static final int dp_268 = 0x7f0700aa;
        public static final int dp_269 = 0x7f0700ab;
        public static final int dp_27 = 0x7f070014;
        public static final int dp_270 = 0x7f0700ac;
        public static final int dp_271 = 0x7f0700ad;
        public static final int dp_272 = 0x7f0700ae;
        public static final int dp_273 = 0x7f0700af;
        public static final int dp_274 = 0x7f0700b0;
        public static final int dp_275 = 0x7f0700b1;
        public static final int dp_276 = 0x7f0700b2;
        public static final int dp_277 = 0x7f0700b3;
        public static final int dp_278 = 0x7f0700b4;
        public static final int dp_279 = 0x7f0700b5;
        public static final int dp_28 = 0x7f070015;
        public static final int dp_280 = 0x7f0700b6;
        public static final int dp_281 = 0x7f0700b7;
        public static final int dp_282 = 0x7f0700b8;
        public static final int dp_283 = 0x7f0700b9;
        public static final int dp_284 = 0x7f0700ba;
        public static final int dp_285 = 0x7f0700bb;
        public static final int dp_286 = 0x7f0700bc;
        public static final int dp_287 = 0x7f0700bd;
        public static final int dp_288 = 0x7f0700be;
        public static final int dp_289 = 0x7f0700bf;
        public static final int dp_29 = 0x7f070016;
        public static final int dp_290 = 0x7f0700c0;
        public static final int dp_291 = 0x7f0700c1;
        public static final int dp_292 = 0x7f0700c2;
        public static final int dp_293 = 0x7f0700c3;
        public static final int dp_294 = 0x7f0700c4;
        public static final int dp_295 = 0x7f0700c5;
        public static final int dp_296 = 0x7f0700c6;
        public static final int dp_297 = 0x7f0700c7;
        public static final int dp_298 = 0x7f0700c8;
        public static final int dp_299 = 0x7f0700c9;
        public static final int dp_30 = 0x7f070017;
        public static final int dp_300 = 0x7f0700ca;
        public static final int dp_301 = 0x7f0700cb;
        public static final int dp_302 = 0x7f0700cc;
        public static final int dp_303 = 0x7f0700cd;
        public static final int dp_304 = 0x7f0700ce;
        public static final int dp_305 = 0x7f0700cf;
        public static final int dp_306 = 0x7f0700d0;
        public static final int dp_307 = 0x7f0700d1;
        public static final int dp_308 = 0x7f0700d2;
        public static final int dp_309 = 0x7f0700d3;
        public static final int dp_31 = 0x7f070018;
        public static final int dp_310 = 0x7f0700d4;
        public static final int dp_311 = 0x7f0700d5;
        public static final int dp_312 = 0x7f0700d6;
        public static final int dp_313 = 0x7f0700d7;
        public static final int dp_314 = 0x7f0700d8;
        public static final int dp_315 = 0x7f0700d9;
        public static final int dp_316 = 0x7f0700da;
        public static final int dp_317 = 0x7f0700db;
        public static final int dp_318 = 0x7f0700dc;
        public static final int dp_319 = 0x7f0700dd;
        public static final int dp_32 = 0x7f070019;
        public static final int dp_320 = 0x7f0700de;
        public static final int dp_321 = 0x7f0700df;
        public static final int dp_322 = 0x7f0700e0;
        public static final int dp_323 = 0x7f0700e1;
        public static final int dp_324 = 0x7f0700e2;
        public static final int dp_325 = 0x7f0700e3;
        public static final int dp_326 = 0x7f0700e4;
        public static final int dp_327 = 0x7f0700e5;
        public static final int dp_328 = 0x7f0700e6;
        public static final int dp_329 = 0x7f0700e7;
        public static final int dp_33 = 0x7f07001a;
        public static final int dp_330 = 0x7f0700e8;
        public static final int dp_331 = 0x7f0700e9;
        public static final int dp_332 = 0x7f0700ea;
        public static final int dp_333 = 0x7f0700eb;
        public static final int dp_334 = 0x7f0700ec;
        public static final int dp_335 = 0x7f0700ed;
        public static final int dp_336 = 0x7f0700ee;
        public static final int dp_337 = 0x7f0700ef;
        public static final int dp_338 = 0x7f0700f0;
        public static final int dp_339 = 0x7f0700f1;
        public static final int dp_34 = 0x7f07001b;
        public static final int dp_340 = 0x7f0700f2;
        public static final int dp_341 = 0x7f0700f3;
        public static final int dp_342 = 0x7f0700f4;
        public static final int dp_343 = 0x7f0700f5;
        public static final int dp_344 = 0x7f0700f6;
        public static final int dp_345 = 0x7f0700f7;
        public static final int dp_346 = 0x7f0700f8;
        public static final int dp_347 = 0x7f0700f9;
        public static final int dp_348 = 0x7f0700fa;
        public static final int dp_349 = 0x7f0700fb;
        public static final int dp_35 = 0x7f07001c;
        public static final int dp_350 = 0x7f0700fc;
        public static final int dp_351 = 0x7f0700fd;
        public static final int dp_352 = 0x7f0700fe;
        public static final int dp_353 = 0x7f0700ff;
        public static final int dp_354 = 0x7f070100;
        public static final int dp_355 = 0x7f070101;
        public static final int dp_356 = 0x7f070102;
        public static final int dp_357 = 0x7f070103;
        public static final int dp_358 = 0x7f070104;
        public static final int dp_359 = 0x7f070105;
        public static final int dp_36 = 0x7f07001d;
        public static final int dp_360 = 0x7f070106;
        public static final int dp_361 = 0x7f070107;
        public static final int dp_362 = 0x7f070108;
        public static final int dp_363 = 0x7f070109;
        public static final int dp_364 = 0x7f07010a;
        public static final int dp_365 = 0x7f07010b;
        public static final int dp_366 = 0x7f07010c;
        public static final int dp_367 = 0x7f07010d;
        public static final int dp_368 = 0x7f07010e;
        public static final int dp_369 = 0x7f07010f;
        public static final int dp_37 = 0x7f07001e;
        public static final int dp_370 = 0x7f070110;
        public static final int dp_371 = 0x7f070111;
        public static final int dp_372 = 0x7f070112;
        public static final int dp_373 = 0x7f070113;
        public static final int dp_374 = 0x7f070114;
        public static final int dp_375 = 0x7f070115;
        public static final int dp_376 = 0x7f070116;
        public static final int dp_377 = 0x7f070117;
        public static final int dp_378 = 0x7f070118;
        public static final int dp_379 = 0x7f070119;
        public static final int dp_38 = 0x7f07001f;
        public static final int dp_380 = 0x7f07011a;
        public static final int dp_381 = 0x7f07011b;
        public static final int dp_382 = 0x7f07011c;
        public static final int dp_383 = 0x7f07011d;
        public static final int dp_384 = 0x7f07011e;
        public static final int dp_385 = 0x7f07011f;
        public static final int dp_386 = 0x7f070120;
        public static final int dp_387 = 0x7f070121;
        public static final int dp_388 = 0x7f070122;
        public static final int dp_389 = 0x7f070123;
        public static final int dp_39 = 0x7f070020;
        public static final int dp_390 = 0x7f070124;
        public static final int dp_391 = 0x7f070125;
        public static final int dp_392 = 0x7f070126;
        public static final int dp_393 = 0x7f070127;
        public static final int dp_394 = 0x7f070128;
        public static final int dp_395 = 0x7f070129;
        public static final int dp_396 = 0x7f07012a;
        public static final int dp_397 = 0x7f07012b;
        public static final int dp_398 = 0x7f07012c;
        public static final int dp_399 = 0x7f07012d;
        public static final int dp_40 = 0x7f070021;
        public static final int dp_400 = 0x7f07012e;
        public static final int dp_401 = 0x7f07012f;
        public static final int dp_402 = 0x7f070130;
        public static final int dp_403 = 0x7f070131;
        public static final int dp_404 = 0x7f070132;
        public static final int dp_405 = 0x7f070133;
        public static final int dp_406 = 0x7f070134;
        public static final int dp_407 = 0x7f070135;
        public static final int dp_408 = 0x7f070136;
        public static final int dp_409 = 0x7f070137;
        public static final int dp_41 = 0x7f070022;
        public static final int dp_410 = 0x7f070138;
        public static final int dp_411 = 0x7f070139;
        public static final int dp_412 = 0x7f07013a;
        public static final int dp_413 = 0x7f07013b;
        public static final int dp_414 = 0x7f07013c;
        public static final int dp_415 = 0x7f07013d;
        public static final int dp_416 = 0x7f07013e;
        public static final int dp_417 = 0x7f07013f;
        public static final int dp_418 = 0x7f070140;
        public static final int dp_419 = 0x7f070141;
        public static final int dp_42 = 0x7f070023;
        public static final int dp_420 = 0x7f070142;
        public static final int dp_421 = 0x7f070143;
        public static final int dp_422 = 0x7f070144;
        public static final int dp_423 = 0x7f070145;
        public static final int dp_424 = 0x7f070146;
        public static final int dp_425 = 0x7f070147;
        public static final int dp_426 = 0x7f070148;
        public static final int dp_427 = 0x7f070149;
        public static final int dp_428 = 0x7f07014a;
        public static final int dp_429 = 0x7f07014b;
        public static final int dp_43 = 0x7f070024;
        public static final int dp_430 = 0x7f07014c;
        public static final int dp_431 = 0x7f07014d;
        public static final int dp_432 = 0x7f07014e;
        public static final int dp_433 = 0x7f07014f;
        public static final int dp_434 = 0x7f070150;
        public static final int dp_435 = 0x7f070151;
        public static final int dp_436 = 0x7f070152;
        public static final int dp_437 = 0x7f070153;
        public static final int dp_438 = 0x7f070154;
        public static final int dp_439 = 0x7f070155;
        public static final int dp_44 = 0x7f070025;
        public static final int dp_440 = 0x7f070156;
        public static final int dp_441 = 0x7f070157;
        public static final int dp_442 = 0x7f070158;
        public static final int dp_443 = 0x7f070159;
        public static final int dp_444 = 0x7f07015a;
        public static final int dp_445 = 0x7f07015b;
        public static final int dp_446 = 0x7f07015c;
        public static final int dp_447 = 0x7f07015d;
        public static final int dp_448 = 0x7f07015e;
        public static final int dp_449 = 0x7f07015f;
        public static final int dp_45 = 0x7f070026;
        public static final int dp_450 = 0x7f070160;
        public static final int dp_451 = 0x7f070161;
        public static final int dp_452 = 0x7f070162;
        public static final int dp_453 = 0x7f070163;
        public static final int dp_454 = 0x7f070164;
        public static final int dp_455 = 0x7f070165;
        public static final int dp_456 = 0x7f070166;
        public static final int dp_457 = 0x7f070167;
        public static final int dp_458 = 0x7f070168;
        public static final int dp_459 = 0x7f070169;
        public static final int dp_46 = 0x7f070027;
        public static final int dp_460 = 0x7f07016a;
        public static final int dp_461 = 0x7f07016b;
        public static final int dp_462 = 0x7f07016c;
        public static final int dp_463 = 0x7f07016d;
        public static final int dp_464 = 0x7f07016e;
        public static final int dp_465 = 0x7f07016f;
        public static final int dp_466 = 0x7f070170;
        public static final int dp_467 = 0x7f070171;
        public static final int dp_468 = 0x7f070172;
        public static final int dp_469 = 0x7f070173;
        public static final int dp_47 = 0x7f070028;
        public static final int dp_470 = 0x7f070174;
        public static final int dp_471 = 0x7f070175;
        public static final int dp_472 = 0x7f070176;
        public static final int dp_473 = 0x7f070177;
        public static final int dp_474 = 0x7f070178;
        public static final int dp_475 = 0x7f070179;
        public static final int dp_476 = 0x7f07017a;
        public static final int dp_477 = 0x7f07017b;
        public static final int dp_478 = 0x7f07017c;
        public static final int dp_479 = 0x7f07017d;
        public static final int dp_48 = 0x7f070029;
        public static final int dp_480 = 0x7f07017e;
        public static final int dp_481 = 0x7f07017f;
        public static final int dp_482 = 0x7f070180;
        public static final int dp_483 = 0x7f070181;
        public static final int dp_484 = 0x7f070182;
        public static final int dp_485 = 0x7f070183;
        public static final int dp_486 = 0x7f070184;
        public static final int dp_487 = 0x7f070185;
        public static final int dp_488 = 0x7f070186;
        public static final int dp_489 = 0x7f070187;
        public static final int dp_49 = 0x7f07002a;
        public static final int dp_490 = 0x7f070188;
        public static final int dp_491 = 0x7f070189;
        public static final int dp_492 = 0x7f07018a;
        public static final int dp_493 = 0x7f07018b;
        public static final int dp_494 = 0x7f07018c;
        public static final int dp_495 = 0x7f07018d;
        public static final int dp_496 = 0x7f07018e;
        public static final int dp_497 = 0x7f07018f;
        public static final int dp_498 = 0x7f070190;
        public static final int dp_499 = 0x7f070191;
        /**
         * Lowest dimension value, 0x7f070000, even though it is listed far down among the dp_
         * fields. dp_6 (0x7f070001) and dp_8 (0x7f070002) come next in value, and dp_10 continues
         * at 0x7f070003.
         */
        public static final int dp_5 = 0x7f070000;
        public static final int dp_50 = 0x7f07002b;
        public static final int dp_51 = 0x7f07002c;
        public static final int dp_52 = 0x7f07002d;
        public static final int dp_53 = 0x7f07002e;
        public static final int dp_54 = 0x7f07002f;
        public static final int dp_55 = 0x7f070030;
        public static final int dp_56 = 0x7f070031;
        public static final int dp_57 = 0x7f070032;
        public static final int dp_58 = 0x7f070033;
        public static final int dp_59 = 0x7f070034;
        public static final int dp_6 = 0x7f070001;
        public static final int dp_60 = 0x7f070035;
        public static final int dp_61 = 0x7f070036;
        public static final int dp_62 = 0x7f070037;
        public static final int dp_63 = 0x7f070038;
        public static final int dp_64 = 0x7f070039;
        public static final int dp_65 = 0x7f07003a;
        public static final int dp_66 = 0x7f07003b;
        public static final int dp_67 = 0x7f07003c;
        public static final int dp_68 = 0x7f07003d;
        public static final int dp_69 = 0x7f07003e;
        public static final int dp_70 = 0x7f07003f;
        public static final int dp_71 = 0x7f070040;
        public static final int dp_72 = 0x7f070041;
        public static final int dp_73 = 0x7f070042;
        public static final int dp_74 = 0x7f070043;
        public static final int dp_75 = 0x7f070044;
        public static final int dp_76 = 0x7f070045;
        public static final int dp_77 = 0x7f070046;
        public static final int dp_78 = 0x7f070047;
        public static final int dp_79 = 0x7f070048;
        public static final int dp_8 = 0x7f070002;
        public static final int dp_80 = 0x7f070049;
        public static final int dp_81 = 0x7f07004a;
        public static final int dp_82 = 0x7f07004b;
        public static final int dp_83 = 0x7f07004c;
        public static final int dp_84 = 0x7f07004d;
        public static final int dp_85 = 0x7f07004e;
        public static final int dp_86 = 0x7f07004f;
        public static final int dp_87 = 0x7f070050;
        public static final int dp_88 = 0x7f070051;
        public static final int dp_89 = 0x7f070052;
        public static final int dp_90 = 0x7f070053;
        public static final int dp_91 = 0x7f070054;
        public static final int dp_92 = 0x7f070055;
        public static final int dp_93 = 0x7f070056;
        public static final int dp_94 = 0x7f070057;
        public static final int dp_95 = 0x7f070058;
        public static final int dp_96 = 0x7f070059;
        public static final int dp_97 = 0x7f07005a;
        public static final int dp_98 = 0x7f07005b;
        public static final int dp_99 = 0x7f07005c;
        /**
         * These two hold 0x7f0701c3 and 0x7f0701c4, the highest values among the lowercase named
         * dimensions. The capitalised block starts immediately above them at 0x7f0701c5.
         */
        public static final int forcast_content_margin_vertical = 0x7f0701c4;
        public static final int forcast_margin_vertical = 0x7f0701c3;
        public static final int location_content_font_size = 0x7f0701ba;
        public static final int location_margin_left = 0x7f0701c2;
        public static final int location_margin_vertical = 0x7f0701c1;
        /**
         * padding1 to padding3 take 0x7f0701b1 to 0x7f0701b3, immediately after sp_30 at
         * 0x7f0701b0. time_size continues at 0x7f0701b4 and title_font_size at 0x7f0701b6, so
         * these names are grouped by value but scattered in the listing.
         */
        public static final int padding1 = 0x7f0701b1;
        public static final int padding2 = 0x7f0701b2;
        public static final int padding3 = 0x7f0701b3;
        /**
         * Across the whole sp_ run, sp_N equals 0x7f070192 + N for N from 0 to 30, so sp_10 is
         * 0x7f07019c and sp_30 is 0x7f0701b0. The name-ordered listing shows sp_1, sp_10 to sp_19,
         * then sp_2, which is why sp_10 sits two lines below sp_0 while its value is ten higher.
         */
        public static final int sp_0 = 0x7f070192;
        public static final int sp_1 = 0x7f070193;
        public static final int sp_10 = 0x7f07019c;
        public static final int sp_11 = 0x7f07019d;
        public static final int sp_12 = 0x7f07019e;
        public static final int sp_13 = 0x7f07019f;
        public static final int sp_14 = 0x7f0701a0;
        public static final int sp_15 = 0x7f0701a1;
        public static final int sp_16 = 0x7f0701a2;
        public static final int sp_17 = 0x7f0701a3;
        public static final int sp_18 = 0x7f0701a4;
        public static final int sp_19 = 0x7f0701a5;
        public static final int sp_2 = 0x7f070194;
        public static final int sp_20 = 0x7f0701a6;
        public static final int sp_21 = 0x7f0701a7;
        public static final int sp_22 = 0x7f0701a8;
        public static final int sp_23 = 0x7f0701a9;
        public static final int sp_24 = 0x7f0701aa;
        public static final int sp_25 = 0x7f0701ab;
        public static final int sp_26 = 0x7f0701ac;
        public static final int sp_27 = 0x7f0701ad;
        public static final int sp_28 = 0x7f0701ae;
        public static final int sp_29 = 0x7f0701af;
        public static final int sp_3 = 0x7f070195;
        public static final int sp_30 = 0x7f0701b0;
        public static final int sp_4 = 0x7f070196;
        public static final int sp_5 = 0x7f070197;
        public static final int sp_6 = 0x7f070198;
        public static final int sp_7 = 0x7f070199;
        public static final int sp_8 = 0x7f07019a;
        public static final int sp_9 = 0x7f07019b;
        public static final int start_content_font_size = 0x7f0701b8;
        public static final int start_content_marginleft = 0x7f0701b5;
        public static final int start_content_vertical = 0x7f0701bc;
        public static final int start_margin_vertical = 0x7f0701bb;
        public static final int start_title_font_size = 0x7f0701b7;
        public static final int start_title_margin_left = 0x7f0701bd;
        public static final int time_size = 0x7f0701b4;
        public static final int title_font_size = 0x7f0701b6;
        public static final int title_margin_vertical = 0x7f0701be;
    }

    /**
     * Drawable identifiers under 0x7f02, from actbar_back_grey (0x7f020000) to plc_bg_all
     * (0x7f0200c5). Most lines hold one more than the line above, but not all. plc_bg_all is
     * listed between page_indicator_focused and plc_bg_list_item_normal yet carries the largest
     * value, so value order and listing order diverge there.
     */
    public static final class DrawableRes {
        public static final int actbar_back_grey = 0x7f020000;
        public static final int actbar_back_grey_press = 0x7f020001;
        public static final int actbar_back_grey_selector = 0x7f020002;
        public static final int actbar_back_press = 0x7f020003;
        public static final int actbar_search_black = 0x7f020004;
        public static final int actionsheet_bottom_selector = 0x7f020005;
        public static final int actionsheet_middle_selector = 0x7f020006;
        public static final int actionsheet_single_selector = 0x7f020007;
        public static final int actionsheet_top_selector = 0x7f020008;
        public static final int alertdialog_left_selector = 0x7f020009;
        public static final int alertdialog_right_selector = 0x7f02000a;
        public static final int alertdialog_single_selector = 0x7f02000b;
        public static final int back_button_selector = 0x7f02000c;
        public static final int banner3 = 0x7f02000d;
        public static final int banner7 = 0x7f02000e;
        public static final int banner_checked = 0x7f02000f;
        public static final int banner_normal = 0x7f020010;
        public static final int base_list_scrollbar_handle = 0x7f020011;
        public static final int bg_back_selector = 0x7f020012;
        public static final int bg_btn_blue_normal = 0x7f020013;
        public static final int bg_btn_blue_pressed = 0x7f020014;
        public static final int bg_btn_blue_selector = 0x7f020015;
        public static final int bg_btn_point_normal = 0x7f020016;
        public static final int bg_btn_point_pressed = 0x7f020017;
        public static final int bg_btn_point_selector = 0x7f020018;
        public static final int bg_btn_red_normal = 0x7f020019;
        public static final int bg_btn_red_pressed = 0x7f02001a;
        public static final int bg_btn_red_selector = 0x7f02001b;
        public static final int bg_btn_wgray_normal = 0x7f02001c;
        public static final int bg_btn_wgray_press = 0x7f02001d;
        public static final int bg_btn_wgray_selector = 0x7f02001e;
        public static final int bg_chat_options_normal = 0x7f02001f;
        public static final int bg_chat_options_press = 0x7f020020;
        public static final int bg_lead_nei1 = 0x7f020021;
        public static final int bg_lead_nei2 = 0x7f020022;
        public static final int bg_lead_nei3 = 0x7f020023;
        public static final int bg_lead_nei4 = 0x7f020024;
        public static final int bg_plc_btn_normal = 0x7f020025;
        public static final int bg_plc_btn_pressed = 0x7f020026;
        public static final int bg_plc_btn_selector = 0x7f020027;
        public static final int bg_popwindow = 0x7f020028;
        public static final int bg_sys_back_normal = 0x7f020029;
        public static final int bg_sys_back_pressed = 0x7f02002a;
        public static final int bg_txt_off = 0x7f02002b;
        public static final int bg_txt_on = 0x7f02002c;
        public static final int bg_txt_up = 0x7f02002d;
        public static final int btn_big_normal_disable = 0x7f02002e;
        public static final int btn_big_normal_normal = 0x7f02002f;
        public static final int btn_big_normal_press = 0x7f020030;
        public static final int btn_big_popsubmit_disable = 0x7f020031;
        public static final int btn_big_popsubmit_normal = 0x7f020032;
        public static final int btn_big_popsubmit_press = 0x7f020033;
        public static final int btn_check_off_disable = 0x7f020034;
        public static final int btn_check_off_normal = 0x7f020035;
        public static final int btn_check_on_disable = 0x7f020036;
        public static final int btn_check_on_normal = 0x7f020037;
        /**
         * DrawableRes.btn_clear (0x7f020038) and IdRes.btn_clear (0x7f080021) share a simple name
         * but are unrelated constants. The enclosing nested class decides which one a reference
         * means.
         */
        public static final int btn_clear = 0x7f020038;
        public static final int btn_clear_press = 0x7f020039;
        public static final int btn_clear_selector = 0x7f02003a;
        public static final int btn_default = 0x7f02003b;
        public static final int btn_default_popsubmit = 0x7f02003c;
        public static final int btn_style_one = 0x7f02003d;
        public static final int btn_style_one_disabled = 0x7f02003e;
        public static final int btn_style_one_focused = 0x7f02003f;
        public static final int btn_style_one_normal = 0x7f020040;
        public static final int btn_style_one_pressed = 0x7f020041;
        public static final int calendar_next_arrow = 0x7f020042;
        public static final int calendar_prev_arrow = 0x7f020043;
        public static final int cell_bg = 0x7f020044;
        public static final int choose_icon = 0x7f020045;
        public static final int data = 0x7f020046;
        public static final int default_ptr_flip = 0x7f020047;
        public static final int disable_cell = 0x7f020048;
        public static final int fresh_arrow = 0x7f020049;
        public static final int ic_launcher = 0x7f02004b;
        public static final int ic_preference_normal = 0x7f02004c;
        public static final int ic_preference_pressed = 0x7f02004d;
        public static final int ic_sina_logo = 0x7f02004e;
        /**
         * A drawable named icon (0x7f02004f) and an id named icon in IdRes (0x7f08002e) are
         * different constants. Code that reaches them through a static import of one nested class
         * gets that class's value, and switching the import silently changes every lookup by that
         * name.
         */
        public static final int icon = 0x7f02004f;
        public static final int icon_arrow_down = 0x7f020050;
        public static final int icon_checkbox_disable = 0x7f020051;
        public static final int icon_checkbox_enable = 0x7f020052;
        public static final int icon_default_header = 0x7f020053;
        public static final int icon_delete = 0x7f020054;
        public static final int icon_new_friend = 0x7f020055;
        public static final int icon_qiyelianxiren = 0x7f020056;
        public static final int icon_search = 0x7f020057;
        public static final int icon_select_selector = 0x7f020058;
        public static final int icon_service_grp_other = 0x7f020059;
        public static final int icon_star = 0x7f02005a;
        public static final int img_default_banner_lodading = 0x7f02005b;
        public static final int img_null = 0x7f02005c;
        public static final int lead1_03 = 0x7f02005d;
        public static final int lead2_03 = 0x7f02005e;
        public static final int lead3_03 = 0x7f02005f;
        public static final int lead4_03 = 0x7f020060;
        public static final int leader_btn_bg = 0x7f020061;
        public static final int left_arrow = 0x7f020062;
        public static final int linebg = 0x7f020063;
        public static final int list_line = 0x7f020064;
        /**
         * The load frames are numbered by the characters of their names, not by the number in
         * them. load0 is 0x7f020065, load1 is 0x7f020066, load10 is 0x7f020067, and load2 comes
         * only at 0x7f020071, after load19 at 0x7f020070. Adding a frame number to load0's value
         * is therefore wrong: load0 + 2 gives 0x7f020067, which is load10, not load2.
         */
        public static final int load0 = 0x7f020065;
        public static final int load1 = 0x7f020066;
        public static final int load10 = 0x7f020067;
        public static final int load11 = 0x7f020068;
        public static final int load12 = 0x7f020069;
        public static final int load13 = 0x7f02006a;
        public static final int load14 = 0x7f02006b;
        public static final int load15 = 0x7f02006c;
        public static final int load16 = 0x7f02006d;
        public static final int load17 = 0x7f02006e;
        public static final int load18 = 0x7f02006f;
        public static final int load19 = 0x7f020070;
        public static final int load2 = 0x7f020071;
        public static final int load20 = 0x7f020072;
        public static final int load21 = 0x7f020073;
        public static final int load22 = 0x7f020074;
        public static final int load23 = 0x7f020075;
        public static final int load24 = 0x7f020076;
        public static final int load25 = 0x7f020077;
        public static final int load26 = 0x7f020078;
        public static final int load27 = 0x7f020079;
        public static final int load28 = 0x7f02007a;
        public static final int load29 = 0x7f02007b;
        public static final int load3 = 0x7f02007c;
        public static final int load30 = 0x7f02007d;
        public static final int load31 = 0x7f02007e;
        public static final int load32 = 0x7f02007f;
        public static final int load33 = 0x7f020080;
        public static final int load34 = 0x7f020081;
        public static final int load35 = 0x7f020082;
        public static final int load36 = 0x7f020083;
        public static final int load4 = 0x7f020084;
        public static final int load5 = 0x7f020085;
        public static final int load6 = 0x7f020086;
        public static final int load7 = 0x7f020087;
        public static final int load8 = 0x7f020088;
        public static final int load9 = 0x7f020089;
        public static final int load_dialog_logout = 0x7f02008a;
        /**
         * The loading frames carry two-digit numbers, so name order and numeric order agree. Their
         * values run without a break from loading01 (0x7f02008b) to loading12 (0x7f020096). Here
         * loadingNN equals 0x7f02008b + (NN - 1), so loading12 is 0x7f02008b + 11.
         */
        public static final int loading01 = 0x7f02008b;
        public static final int loading02 = 0x7f02008c;
        public static final int loading03 = 0x7f02008d;
        public static final int loading04 = 0x7f02008e;
        public static final int loading05 = 0x7f02008f;
        public static final int loading06 = 0x7f020090;
        public static final int loading07 = 0x7f020091;
        public static final int loading08 = 0x7f020092;
        public static final int loading09 = 0x7f020093;
        public static final int loading10 = 0x7f020094;
        public static final int loading11 = 0x7f020095;
        public static final int loading12 = 0x7f020096;
        public static final int loading_bg = 0x7f020097;
        public static final int mm_checkbox_btn = 0x7f020098;
        public static final int mm_edit = 0x7f020099;
        public static final int mm_edit_focused = 0x7f02009a;
        public static final int mm_edit_normal = 0x7f02009b;
        public static final int msp_demo_title = 0x7f02009c;
        public static final int msp_demo_title_bg = 0x7f02009d;
        public static final int page_indicator = 0x7f02009e;
        public static final int page_indicator_focused = 0x7f02009f;
        /**
         * Listed in name order among the plc_ drawables, but holding the class's top value,
         * 0x7f0200c5, which is one above wheel_val_holo. plc_bg_list_item_normal, on the next
         * line, is 0x7f0200a0, continuing the run that page_indicator_focused left at 0x7f02009f.
         */
        public static final int plc_bg_all = 0x7f0200c5;
        public static final int plc_bg_list_item_normal = 0x7f0200a0;
        public static final int plc_bg_list_item_pressed = 0x7f0200a1;
        public static final int plc_bg_title = 0x7f0200a2;
        public static final int plc_list_item_selector = 0x7f0200a3;
        public static final int popwin_icon_bg = 0x7f0200a4;
        public static final int preference_item = 0x7f0200a5;
        public static final int progressbar_mini = 0x7f0200a6;
        public static final int red_border = 0x7f0200a7;
        public static final int red_border_gray_bg = 0x7f0200a8;
        public static final int right_arrow = 0x7f0200a9;
        public static final int search_input_bg = 0x7f0200aa;
        public static final int shouji = 0x7f0200ab;
        public static final int text_color_selector = 0x7f0200ac;
        public static final int text_gray_selector = 0x7f0200ad;
        /**
         * The toast_actionsheet_ entries come in normal and pressed pairs for bottom, middle,
         * single and top, covering 0x7f0200ae through 0x7f0200b5. Within each pair, the pressed
         * value is one above the normal value, for example 0x7f0200ae and 0x7f0200af for bottom.
         */
        public static final int toast_actionsheet_bottom_normal = 0x7f0200ae;
        public static final int toast_actionsheet_bottom_pressed = 0x7f0200af;
        public static final int toast_actionsheet_middle_normal = 0x7f0200b0;
        public static final int toast_actionsheet_middle_pressed = 0x7f0200b1;
        public static final int toast_actionsheet_single_normal = 0x7f0200b2;
        public static final int toast_actionsheet_single_pressed = 0x7f0200b3;
        public static final int toast_actionsheet_top_normal = 0x7f0200b4;
        public static final int toast_actionsheet_top_pressed = 0x7f0200b5;
        public static final int toast_alert_bg = 0x7f0200b6;
        public static final int toast_alert_btn_left_pressed = 0x7f0200b7;
        public static final int toast_alert_btn_right_pressed = 0x7f0200b8;
        public static final int toast_alert_btn_single_pressed = 0x7f0200b9;
        public static final int toast_trans_bg = 0x7f0200ba;
        public static final int top_btn_bg = 0x7f0200bb;
        public static final int translate_in = 0x7f0200bc;
        public static final int translate_out = 0x7f0200bd;
        public static final int ttb_bg = 0x7f0200be;
        public static final int welcome_dialog_logout = 0x7f0200bf;
        public static final int welcome_logo = 0x7f0200c0;
        public static final int wheel_bg = 0x7f0200c1;
        public static final int wheel_bg_holo = 0x7f0200c2;
        public static final int wheel_val = 0x7f0200c3;
        /**
         * Last line of the class but not its highest value. 0x7f0200c4 is one below plc_bg_all,
         * which appears earlier in the listing.
         */
        public static final int wheel_val_holo = 0x7f0200c4;
    }

    /**
     * Identifier values under 0x7f08, from tag_id (0x7f080000) to progressBar3 (0x7f080065).
     * Several names here differ only in case, an underscore or a single letter, yet hold different
     * values. Because Java names are case-sensitive, each lookup must use the exact spelling of
     * the field it needs.
     */
    public static final class IdRes {
        /**
         * Differs from relativeLayout1 further down only in the case of its first letter. The two
         * are distinct constants: 0x7f080051 here and 0x7f08004c there.
         */
        public static final int RelativeLayout1 = 0x7f080051;
        public static final int ad_gallery = 0x7f08005a;
        public static final int ad_indicator = 0x7f08005b;
        public static final int ad_view = 0x7f080059;
        public static final int auto_focus = 0x7f080001;
        public static final int baseweb_loading_indicator = 0x7f080014;
        public static final int baseweb_webview = 0x7f080013;
        public static final int btn_add = 0x7f080018;
        public static final int btn_back = 0x7f080010;
        public static final int btn_cancle = 0x7f080026;
        public static final int btn_clear = 0x7f080021;
        public static final int btn_confirm = 0x7f080027;
        public static final int btn_left = 0x7f080020;
        public static final int btn_menu = 0x7f080011;
        public static final int content = 0x7f080024;
        /**
         * tag_id, auto_focus, decode, decode_failed, decode_succeeded, encode_failed,
         * encode_succeeded, launch_product_query, quit, restart_preview, return_scan_result and
         * the two search_book_contents_ entries hold the lowest values, 0x7f080000 to 0x7f08000c.
         * The remaining ids start at rl_root, 0x7f08000d.
         */
        public static final int decode = 0x7f080002;
        public static final int decode_failed = 0x7f080003;
        public static final int decode_succeeded = 0x7f080004;
        public static final int delete_imageview = 0x7f08001b;
        public static final int dialog_cancelBtn = 0x7f08003f;
        public static final int dialog_content = 0x7f080056;
        public static final int dialog_generic_btn_button1 = 0x7f080039;
        public static final int dialog_generic_btn_button2 = 0x7f08003a;
        public static final int dialog_generic_btn_button3 = 0x7f08003b;
        public static final int dialog_generic_htv_message = 0x7f080037;
        public static final int dialog_generic_htv_title = 0x7f080034;
        public static final int dialog_generic_layout_bottom = 0x7f080038;
        public static final int dialog_generic_layout_content = 0x7f080036;
        public static final int dialog_generic_layout_root = 0x7f080031;
        public static final int dialog_generic_layout_title = 0x7f080033;
        public static final int dialog_generic_layout_top = 0x7f080032;
        public static final int dialog_generic_view_titleline = 0x7f080035;
        public static final int dialog_netTestBtn = 0x7f080049;
        public static final int dialog_ok = 0x7f080057;
        public static final int dialog_okBtn = 0x7f080048;
        public static final int dialog_set = 0x7f080058;
        public static final int div = 0x7f080063;
        public static final int dkEt = 0x7f080046;
        public static final int encode_failed = 0x7f080005;
        public static final int encode_succeeded = 0x7f080006;
        /**
         * et_search (0x7f08001a) and etSearch (0x7f080022) differ only by the underscore and the
         * capital letter. They are still two separate identifiers with unrelated values.
         */
        public static final int et_search = 0x7f08001a;
        public static final int etSearch = 0x7f080022;
        public static final int expand_indicator = 0x7f080062;
        public static final int expand_view = 0x7f08005f;
        public static final int finishedrate = 0x7f08003e;
        public static final int friend_arrow_imageview = 0x7f080017;
        public static final int friend_title_pop_linearlayout = 0x7f080015;
        public static final int group_icon = 0x7f080060;
        public static final int group_title = 0x7f080061;
        public static final int head_arrowImageView = 0x7f080041;
        public static final int head_contentLayout = 0x7f080040;
        public static final int head_lastUpdatedTextView = 0x7f080044;
        public static final int head_progressBar = 0x7f080042;
        public static final int head_tipsTextView = 0x7f080043;
        public static final int icon = 0x7f08002e;
        public static final int id_city = 0x7f080029;
        public static final int id_district = 0x7f08002a;
        public static final int id_province = 0x7f080028;
        public static final int img = 0x7f08002d;
        public static final int image_top = 0x7f08004b;
        public static final int indicators = 0x7f08005d;
        public static final int ipEt = 0x7f080045;
        public static final int items = 0x7f080064;
        public static final int iv_check = 0x7f08001f;
        public static final int iv_header = 0x7f08001e;
        public static final int lLayout_content = 0x7f080054;
        public static final int launch_product_query = 0x7f080007;
        public static final int listview = 0x7f080023;
        public static final int ll_search = 0x7f080019;
        public static final int loadingtext = 0x7f08004e;
        public static final int name = 0x7f08002f;
        public static final int online = 0x7f080047;
        public static final int preview_view = 0x7f08004f;
        public static final int progress = 0x7f08004d;
        public static final int progress_text = 0x7f08001c;
        /**
         * progressBar3 holds the highest id value, 0x7f080065. progressbar (0x7f08003d), progress
         * (0x7f08004d) and progress_text (0x7f08001c) are three further separate constants with
         * similar names.
         */
        public static final int progressBar3 = 0x7f080065;
        public static final int progressbar = 0x7f08003d;
        public static final int quit = 0x7f080008;
        public static final int relativeLayout1 = 0x7f08004c;
        public static final int restart_preview = 0x7f080009;
        public static final int return_scan_result = 0x7f08000a;
        public static final int rl_root = 0x7f08000d;
        public static final int sLayout_content = 0x7f080053;
        public static final int search_book_contents_failed = 0x7f08000b;
        public static final int search_book_contents_succeeded = 0x7f08000c;
        public static final int simple_list = 0x7f08001d;
        /**
         * Holds the lowest value in the class, 0x7f080000, although the name-based listing puts it
         * near the end.
         */
        public static final int tag_id = 0x7f080000;
        public static final int title = 0x7f08005e;
        public static final int title_bar = 0x7f08000e;
        public static final int title_textview = 0x7f080016;
        public static final int title_tv = 0x7f08003c;
        public static final int top_btn = 0x7f080025;
        public static final int tv = 0x7f080030;
        public static final int tv_name = 0x7f08000f;
        public static final int txt_cancel = 0x7f080055;
        public static final int txt_title = 0x7f080052;
        public static final int versionTxt = 0x7f08002c;
        public static final int view_pager = 0x7f08005c;
        public static final int viewfinder_view = 0x7f080050;
        /**
         * viewpager (0x7f080012) and viewpaper (0x7f08004a) differ by one letter but are distinct
         * constants with distinct values. A lookup that uses the other name reaches a different
         * element.
         */
        public static final int viewpager = 0x7f080012;
        public static final int viewpaper = 0x7f08004a;
        public static final int welcom_loading = 0x7f08002b;
    }

    /**
     * Layout identifiers under 0x7f03. In this class listing and values agree: the 25 entries rise
     * in single steps from activity_baseweb (0x7f030000) to welcom_dialog (0x7f030018). An entry's
     * value therefore equals 0x7f030000 plus its zero-based position in the list, for example head
     * at position 11, giving 0x7f03000b.
     */
    public static final class LayoutRes {
        public static final int activity_baseweb = 0x7f030000;
        public static final int activity_choose_city = 0x7f030001;
        public static final int activity_choose_city_item = 0x7f030002;
        public static final int activity_product_classification = 0x7f030003;
        public static final int activity_province_city_area = 0x7f030004;
        public static final int activity_start = 0x7f030005;
        public static final int adapter_ad_item = 0x7f030006;
        public static final int adapter_group_item = 0x7f030007;
        public static final int class_menu_item = 0x7f030008;
        public static final int common_dialog_generic = 0x7f030009;
        public static final int download_dialog_bg = 0x7f03000a;
        public static final int head = 0x7f03000b;
        public static final int ip_dialog_bg = 0x7f03000c;
        public static final int lead_activity = 0x7f03000d;
        public static final int lead_activity_item = 0x7f03000e;
        public static final int load_dialog = 0x7f03000f;
        public static final int load_dialog_bg = 0x7f030010;
        public static final int scan_qrcode = 0x7f030011;
        public static final int toast_view_actionsheet = 0x7f030012;
        public static final int update_apk_dialog_content = 0x7f030013;
        public static final int view_main_ad = 0x7f030014;
        public static final int view_main_ad_gallery = 0x7f030015;
        public static final int view_main_ad_indicator = 0x7f030016;
        public static final int view_service_item = 0x7f030017;
        public static final int welcom_dialog = 0x7f030018;
    }

    /**
     * Raw-file identifiers under 0x7f05; the class holds a single entry, at 0x7f050000.
     */
    public static final class RawRes {
        public static final int beep = 0x7f050000;
    }

    /**
     * String identifiers under 0x7f09, from app_name (0x7f090000) to title_activity_main
     * (0x7f0900ae). The values follow neither the listing nor any grouping by prefix. app_name,
     * hello_world and action_settings take 0x7f090000 to 0x7f090002, while the other app_ strings
     * start much later at app_back, 0x7f090025, and app_share stands apart at 0x7f090047.
     */
    public static final class StringRes {
        public static final int action_settings = 0x7f090002;
        public static final int apk = 0x7f09008d;
        public static final int app_back = 0x7f090025;
        public static final int app_cancel = 0x7f090027;
        public static final int app_continue = 0x7f090028;
        public static final int app_delete = 0x7f09002d;
        public static final int app_edit = 0x7f090032;
        public static final int app_find = 0x7f090031;
        public static final int app_finish = 0x7f090030;
        public static final int app_name = 0x7f090000;
        public static final int app_nextstep = 0x7f09002e;
        public static final int app_ok = 0x7f090026;
        public static final int app_prevstep = 0x7f09002f;
        public static final int app_save = 0x7f09002c;
        public static final int app_send = 0x7f09002a;
        public static final int app_set = 0x7f09002b;
        public static final int app_share = 0x7f090047;
        public static final int app_tip = 0x7f090029;
        public static final int applet_seccode_fail_tip = 0x7f090036;
        public static final int applet_seccode_tip = 0x7f090035;
        public static final int applet_secimg_change = 0x7f090034;
        public static final int applet_secimg_title = 0x7f090033;
        public static final int bc_pay = 0x7f090088;
        public static final int bc_pay_goto_wx = 0x7f09008a;
        public static final int bc_pay_wx_title = 0x7f090089;
        public static final int cancel = 0x7f09000b;
        public static final int check_pay = 0x7f09007b;
        public static final int check_timeline_supported = 0x7f09004e;
        public static final int customize = 0x7f090091;
        public static final int enter = 0x7f090048;
        public static final int entryTitle = 0x7f09008c;
        public static final int errcode_cancel = 0x7f090058;
        public static final int errcode_deny = 0x7f090059;
        public static final int errcode_success = 0x7f090056;
        public static final int errcode_unknown = 0x7f09005a;
        /**
         * The fmt_ strings take 0x7f090038 through 0x7f090045 in an order different from the
         * listing: fmt_date, fmt_longdate, fmt_datetime, fmt_patime, fmt_longtime, fmt_in60min,
         * fmt_justnow, fmt_dawn, fmt_morning, fmt_noon, fmt_afternoon, fmt_evening,
         * fmt_pre_yesterday, fmt_iap_err.
         */
        public static final int fmt_afternoon = 0x7f090042;
        public static final int fmt_date = 0x7f090038;
        public static final int fmt_datetime = 0x7f09003a;
        public static final int fmt_dawn = 0x7f09003f;
        public static final int fmt_evening = 0x7f090043;
        public static final int fmt_iap_err = 0x7f090045;
        public static final int fmt_in60min = 0x7f09003d;
        public static final int fmt_justnow = 0x7f09003e;
        public static final int fmt_longdate = 0x7f090039;
        public static final int fmt_longtime = 0x7f09003c;
        public static final int fmt_morning = 0x7f090040;
        public static final int fmt_noon = 0x7f090041;
        public static final int fmt_patime = 0x7f09003b;
        public static final int fmt_pre_yesterday = 0x7f090044;
        public static final int get_access_token_fail = 0x7f090081;
        public static final int get_access_token_succ = 0x7f090080;
        public static final int get_from_wx_title = 0x7f090050;
        public static final int get_prepayid_fail = 0x7f090085;
        public static final int get_prepayid_succ = 0x7f090084;
        public static final int get_token_from_weixin = 0x7f090075;
        public static final int getting_access_token = 0x7f09007f;
        public static final int getting_prepayid = 0x7f090082;
        public static final int goto_fav = 0x7f09004c;
        public static final int goto_pay = 0x7f09004b;
        public static final int goto_send = 0x7f09004a;
        public static final int gpsfollow = 0x7f090015;
        public static final int gpslocate = 0x7f090016;
        public static final int gpsrotate = 0x7f090017;
        public static final int hello = 0x7f090046;
        public static final int hello_world = 0x7f090001;
        public static final int input_openid = 0x7f09005c;
        public static final int input_package_value = 0x7f09007d;
        public static final int input_reqkey = 0x7f09007c;
        public static final int input_scope = 0x7f09005d;
        public static final int input_sign = 0x7f09007e;
        public static final int invoke_ip = 0x7f090054;
        public static final int is_timeline = 0x7f090060;
        public static final int jar = 0x7f09008e;
        public static final int launch_from_wx = 0x7f09005b;
        public static final int launch_wx = 0x7f09004d;
        public static final int leader_loginnow_btn = 0x7f0900a6;
        public static final int loaddate_text = 0x7f090012;
        public static final int localApkPath = 0x7f090008;
        /**
         * The location_ strings fill thirteen consecutive values, from location_latlng
         * (0x7f090018) to location_area_code (0x7f090024). In value order they run latlng,
         * accurancy, method, time, description, country, province, city, county, road, poi,
         * city_code, area_code. The listing puts location_time between location_method and
         * location_poi, so it is not a reliable sort key either.
         */
        public static final int location_accurancy = 0x7f090019;
        public static final int location_area_code = 0x7f090024;
        public static final int location_city = 0x7f09001f;
        public static final int location_city_code = 0x7f090023;
        public static final int location_country = 0x7f09001d;
        public static final int location_county = 0x7f090020;
        public static final int location_description = 0x7f09001c;
        public static final int location_latlng = 0x7f090018;
        public static final int location_method = 0x7f09001a;
        public static final int location_time = 0x7f09001b;
        public static final int location_poi = 0x7f090022;
        public static final int location_province = 0x7f09001e;
        public static final int location_road = 0x7f090021;
        public static final int menu_settings = 0x7f09008b;
        public static final int message_browser = 0x7f090010;
        public static final int net_dialog_msg = 0x7f090005;
        public static final int net_dialog_ok = 0x7f090006;
        public static final int net_dialog_title = 0x7f090004;
        public static final int payBYAPK = 0x7f09008f;
        public static final int payBYJAR = 0x7f090090;
        public static final int pay__pre_by_wxap = 0x7f090079;
        public static final int pay_by_wx_title = 0x7f090052;
        public static final int pay_by_wxap = 0x7f09007a;
        public static final int pay_result_callback_msg = 0x7f090087;
        public static final int pay_result_tip = 0x7f090086;
        public static final int paying = 0x7f090083;
        public static final int prepay_id_value = 0x7f090055;
        public static final int prepay_id_wx_text = 0x7f090053;
        /**
         * The pull_ strings take 0x7f0900a9 through 0x7f0900ac in the order down_fresh,
         * undo_fresh, freshing, recently_fresh. str_head_tip and str_head_lastupdate sit just
         * below them at 0x7f0900a7 and 0x7f0900a8.
         */
        public static final int pull_down_fresh = 0x7f0900a9;
        public static final int pull_freshing = 0x7f0900ab;
        public static final int pull_recently_fresh = 0x7f0900ac;
        public static final int pull_undo_fresh = 0x7f0900aa;
        public static final int receive = 0x7f09005f;
        public static final int reg = 0x7f090049;
        public static final int register_as_weixin_app_sender = 0x7f090074;
        public static final int request_msg = 0x7f090007;
        public static final int sao_yi_sao = 0x7f09000c;
        public static final int send = 0x7f09005e;
        public static final int send_appdata = 0x7f09006b;
        public static final int send_emoji = 0x7f09006c;
        public static final int send_file = 0x7f090065;
        public static final int send_file_file_not_exist = 0x7f090066;
        public static final int send_img = 0x7f090063;
        public static final int send_img_file_not_exist = 0x7f090064;
        public static final int send_music = 0x7f090068;
        public static final int send_pic = 0x7f090067;
        public static final int send_text = 0x7f090061;
        public static final int send_text_default = 0x7f090062;
        public static final int send_to_wx_title = 0x7f09004f;
        public static final int send_video = 0x7f090069;
        public static final int send_webpage = 0x7f09006a;
        public static final int server_erro = 0x7f090014;
        public static final int share_appdata_to_weixin = 0x7f090073;
        public static final int share_music_to_weixin = 0x7f090071;
        public static final int share_pic_to_weixin = 0x7f090070;
        public static final int share_text_default = 0x7f09006e;
        public static final int share_text_to_weixin = 0x7f09006d;
        public static final int share_url_to_weixin = 0x7f09006f;
        public static final int share_video_to_weixin = 0x7f090072;
        public static final int sharecode_success = 0x7f090057;
        public static final int show_dialog = 0x7f090092;
        public static final int show_from_wx_tip = 0x7f090077;
        public static final int show_from_wx_title = 0x7f090051;
        public static final int str_back = 0x7f090003;
        public static final int str_btn_new_friend = 0x7f090013;
        public static final int str_chat_selectfrom_ablum = 0x7f09000a;
        public static final int str_chat_taking_pics = 0x7f090009;
        public static final int str_connect_bad = 0x7f09000f;
        public static final int str_contacts_search = 0x7f090011;
        public static final int str_head_lastupdate = 0x7f0900a8;
        public static final int str_head_tip = 0x7f0900a7;
        public static final int str_selecting = 0x7f09000d;
        /**
         * title_activity_main holds 0x7f0900ae, the highest string value, and the similarly named
         * entry on the next line holds 0x7f0900ad. Despite the shared prefix, they are two
         * independent identifiers.
         */
        public static final int title_activity_main = 0x7f0900ae;
        public static final int title_activity_main_activity_weixin = 0x7f0900ad;
        public static final int toast_friend_detail_failure = 0x7f09000e;
        public static final int undo = 0x7f090093;
        public static final int unifiedorder_v3_wx = 0x7f090078;
        public static final int unregister_from_weixin = 0x7f090076;
        public static final int verify_password_null_tip = 0x7f090037;
        /**
         * The eighteen entries from here to the end of the class hold 0x7f090094 to 0x7f0900a5.
         * The three auth toasts take the lowest of these: success 0x94, failed 0x95 and canceled
         * 0x96.
         */
        public static final int weibosdk_demo_app_url = 0x7f09009b;
        public static final int weibosdk_demo_has_installed_weibo = 0x7f0900a4;
        public static final int weibosdk_demo_has_not_installed_weibo = 0x7f0900a5;
        public static final int weibosdk_demo_not_support_api_hint = 0x7f09009e;
        public static final int weibosdk_demo_share_text_template = 0x7f09009c;
        public static final int weibosdk_demo_share_voice_demo = 0x7f09009d;
        public static final int weibosdk_demo_toast_auth_canceled = 0x7f090096;
        public static final int weibosdk_demo_toast_auth_failed = 0x7f090095;
        public static final int weibosdk_demo_toast_auth_success = 0x7f090094;
        public static final int weibosdk_demo_toast_obtain_code_failed = 0x7f090098;
        public static final int weibosdk_demo_toast_obtain_code_success = 0x7f090097;
        public static final int weibosdk_demo_toast_obtain_token_failed = 0x7f09009a;
        public static final int weibosdk_demo_toast_obtain_token_success = 0x7f090099;
        public static final int weibosdk_demo_toast_share_canceled = 0x7f0900a1;
        public static final int weibosdk_demo_toast_share_failed = 0x7f0900a0;
        public static final int weibosdk_demo_toast_share_response_args_failed = 0x7f0900a3;
        public static final int weibosdk_demo_toast_share_response_args_success = 0x7f0900a2;
        public static final int weibosdk_demo_toast_share_success = 0x7f09009f;
    }

    /**
     * Style identifiers under 0x7f0b, from AppBaseTheme (0x7f0b0000) to bottom_view_gray_line
     * (0x7f0b0043). As in the other classes, these are numbers naming entries, and nothing about a
     * style's content can be read from them.
     */
    public static final class StyleRes {
        public static final int ActionSheetDialogAnimation = 0x7f0b000e;
        public static final int ActionSheetDialogStyle = 0x7f0b000d;
        public static final int AlertDialogStyle = 0x7f0b000c;
        /**
         * The first sixteen values, 0x7f0b0000 to 0x7f0b000f, belong in value order to
         * AppBaseTheme, AppTheme, NoTitle, GenericListView, Style_Dialog_Button,
         * Theme_Light_FullScreenDialogAct, BaseDialog, style_plc_title, style_btn_back,
         * CustomDialog, CustomProgressDialog, style_et_search_test, AlertDialogStyle,
         * ActionSheetDialogStyle, ActionSheetDialogAnimation and NavPage.
         */
        public static final int AppBaseTheme = 0x7f0b0000;
        public static final int AppTheme = 0x7f0b0001;
        public static final int BaseDialog = 0x7f0b0006;
        /**
         * The ChattingUI names occupy 0x7f0b0035 to 0x7f0b003e in the order Split, Text,
         * FMessageText, VoiceLength, MailSenderText, SenderText, Content, Thumbnail, WordCount,
         * System. HyperText, DataSheetAnimation, TitleText, ProgressBar_Mini and
         * bottom_view_gray_line then follow at 0x3f to 0x43.
         */
        public static final int ChattingUIContent = 0x7f0b003b;
        public static final int ChattingUIFMessageText = 0x7f0b0037;
        public static final int ChattingUIMailSenderText = 0x7f0b0039;
        public static final int ChattingUISenderText = 0x7f0b003a;
        public static final int ChattingUISplit = 0x7f0b0035;
        public static final int ChattingUISystem = 0x7f0b003e;
        public static final int ChattingUIText = 0x7f0b0036;
        public static final int ChattingUIThumbnail = 0x7f0b003c;
        public static final int ChattingUIVoiceLength = 0x7f0b0038;
        public static final int ChattingUIWordCount = 0x7f0b003d;
        public static final int ChoicePreferenceButton = 0x7f0b002a;
        public static final int CustomDialog = 0x7f0b0009;
        public static final int CustomProgressDialog = 0x7f0b000a;
        public static final int DataSheetAnimation = 0x7f0b0040;
        public static final int GenericListView = 0x7f0b0003;
        public static final int HyperText = 0x7f0b003f;
        /**
         * Names starting with MM fill 0x7f0b0010 (MMTitle) to 0x7f0b0034 (MMPreferenceTextSmall),
         * except for ChoicePreferenceButton, which sits inside that range at 0x7f0b002a. So the MM
         * prefix alone does not bound a value range.
         */
        public static final int MMBlock = 0x7f0b0015;
        public static final int MMBody = 0x7f0b0013;
        public static final int MMBriefText = 0x7f0b0022;
        public static final int MMButton = 0x7f0b001d;
        public static final int MMCheckBox = 0x7f0b001e;
        public static final int MMDivider = 0x7f0b0026;
        public static final int MMEditText = 0x7f0b0018;
        public static final int MMFontEmptyMsgLarge = 0x7f0b0032;
        public static final int MMFontPreferenceLarge = 0x7f0b002f;
        public static final int MMFontPreferenceProfile = 0x7f0b002e;
        public static final int MMFontPreferenceSmall = 0x7f0b0030;
        public static final int MMFontPreferenceSummary = 0x7f0b0031;
        public static final int MMFontTimeInList = 0x7f0b002d;
        public static final int MMFontTipInList = 0x7f0b002c;
        public static final int MMFontTitleInList = 0x7f0b002b;
        public static final int MMFooter = 0x7f0b0012;
        public static final int MMFriendListItem = 0x7f0b0028;
        public static final int MMLabel = 0x7f0b0023;
        public static final int MMLabelSplit = 0x7f0b0017;
        public static final int MMLine = 0x7f0b0019;
        public static final int MMLineActionButton = 0x7f0b0021;
        public static final int MMLineButton = 0x7f0b001f;
        public static final int MMLineEditPass = 0x7f0b001c;
        public static final int MMLineEditText = 0x7f0b001a;
        public static final int MMLineLabel = 0x7f0b0024;
        public static final int MMListCatalog = 0x7f0b0029;
        public static final int MMListItem = 0x7f0b0027;
        public static final int MMLogin = 0x7f0b0025;
        public static final int MMMultiLineEditText = 0x7f0b001b;
        public static final int MMPreferenceTextLarge = 0x7f0b0033;
        public static final int MMPreferenceTextSmall = 0x7f0b0034;
        public static final int MMScroll = 0x7f0b0014;
        public static final int MMSplit = 0x7f0b0016;
        public static final int MMTitle = 0x7f0b0010;
        public static final int MMTitleButton = 0x7f0b0011;
        public static final int MMToolbarButton = 0x7f0b0020;
        public static final int NavPage = 0x7f0b000f;
        public static final int NoTitle = 0x7f0b0002;
        public static final int ProgressBar_Mini = 0x7f0b0042;
        public static final int Style_Dialog_Button = 0x7f0b0004;
        public static final int Theme_Light_FullScreenDialogAct = 0x7f0b0005;
        public static final int TitleText = 0x7f0b0041;
        public static final int bottom_view_gray_line = 0x7f0b0043;
        public static final int style_btn_back = 0x7f0b0008;
        public static final int style_et_search_test = 0x7f0b000b;
        public static final int style_plc_title = 0x7f0b0007;
    }

    /**
     * Attribute sets and positions within them. Each int[] lists AttrRes identifiers in decimal
     * and in ascending order. Each plain int is an index into one of those arrays, named
     * set_attribute. The indexes are small positions rather than identifiers, which is why they
     * lack the 0x7f prefix. An index is meaningful only for its own set:
     * ActionSheet_actionSheetBackground and ActionSheets_actionSheetStyle are both 0 but select
     * from different arrays.
     */
    public static final class StyleableRes {
        /**
         * Position 0 of ActionSheet, whose first element, 2130771969, is 0x7f010001, the value of
         * AttrRes.actionSheetBackground. For all twelve attributes of this set, ActionSheet_X
         * equals AttrRes.X minus 0x7f010001.
         */
        public static final int ActionSheet_actionSheetBackground = 0x00000000;
        /**
         * Index 8: ActionSheet[8] is 2130771977, that is 0x7f010009, the value of
         * AttrRes.actionSheetPadding.
         */
        public static final int ActionSheet_actionSheetPadding = 0x00000008;
        /**
         * Index 0x0b, the last slot of ActionSheet. Element 11 is 2130771980, that is 0x7f01000c,
         * the value of AttrRes.actionSheetTextSize.
         */
        public static final int ActionSheet_actionSheetTextSize = 0x0000000b;
        public static final int ActionSheet_cancelButtonBackground = 0x00000001;
        public static final int ActionSheet_cancelButtonMarginTop = 0x0000000a;
        /**
         * Index 6: ActionSheet[6] is 2130771975, that is 0x7f010007, the value of
         * AttrRes.cancelButtonTextColor.
         */
        public static final int ActionSheet_cancelButtonTextColor = 0x00000006;
        public static final int ActionSheet_otherButtonBottomBackground = 0x00000004;
        public static final int ActionSheet_otherButtonMiddleBackground = 0x00000003;
        public static final int ActionSheet_otherButtonSingleBackground = 0x00000005;
        public static final int ActionSheet_otherButtonSpacing = 0x00000009;
        public static final int ActionSheet_otherButtonTextColor = 0x00000007;
        /**
         * Index 2: ActionSheet[2] is 2130771971, that is 0x7f010003, the value of
         * AttrRes.otherButtonTopBackground.
         */
        public static final int ActionSheet_otherButtonTopBackground = 0x00000002;
        /**
         * Indexes ActionSheets, not ActionSheet. That array has a single element, 2130771968,
         * which is 0x7f010000, the value of AttrRes.actionSheetStyle.
         */
        public static final int ActionSheets_actionSheetStyle = 0x00000000;
        /**
         * PageIndicatorView[2] is 2130771983, that is 0x7f01000f, the value of AttrRes.dotSpace.
         * That is why this index is 2 although dotSpace is listed first in AttrRes.
         */
        public static final int PageIndicatorView_dotSpace = 0x00000002;
        /**
         * PageIndicatorView[0] is 2130771981, that is 0x7f01000d, the value of AttrRes.nromalDot.
         * The field name repeats that spelling.
         */
        public static final int PageIndicatorView_nromalDot = 0x00000000;
        public static final int PageIndicatorView_selectedDot = 0x00000001;
        /**
         * The twelve attribute ids of the ActionSheet set, 0x7f010001 to 0x7f01000c written in
         * decimal, in ascending order. The ActionSheet_ index constants depend on each element's
         * position, so inserting, removing or reordering an element shifts every later index; such
         * a change must update the indexes and AttrRes together. Every reader shares this one
         * array object, so its contents must stay as declared.
         */
        public static final int[] ActionSheet = new int[]{2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980};
        /**
         * A one-element set holding 0x7f010000 in decimal. ActionSheets_actionSheetStyle = 0 is
         * its only valid index.
         */
        public static final int[] ActionSheets = new int[]{2130771968};
        /**
         * Three attribute ids, 0x7f01000d, 0x7f01000e and 0x7f01000f, written in decimal. They are
         * matched by PageIndicatorView_nromalDot = 0, PageIndicatorView_selectedDot = 1 and
         * PageIndicatorView_dotSpace = 2.
         */
        public static final int[] PageIndicatorView = new int[]{2130771981, 2130771982, 2130771983};
    }
}
