/*
 * Maps icon names and device models to drawable resource IDs and loads the drawable from the given
 * Context's resources. loadIconByName takes a string key such as "sensor_1_0", "12_1",
 * "logical_3_2", "icon_7" or "house_15", and falls back to the "1_0" ID for any name it does not
 * match. The three device-model methods each switch on a DeviceModel value and either keep a
 * starting ID or set a default one, so every model resolves to some ID. The methods share no state
 * and need no call order; each call is one switch followed by one resource load.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import pl.nortara.model.device.DeviceModel;

/**
 * Declared abstract and given only static methods, so callers use it without an instance and it
 * cannot be instantiated directly.
 */
public abstract class DrawableResolver {
    /**
     * Resolves an icon name by exact, case-sensitive string match. A null iconName throws
     * NullPointerException from the string switch before any resource is read, and an empty or
     * unknown name takes the default branch. Example: "sensor_2_1" sets resId to 2131231412, while
     * "foo" ends with the same ID as "1_0".
     */
    public static Drawable loadIconByName(Context context, String iconName) {
        // Holds the resolved ID; every case and the default assign it, so the single return below
        // always has a value.
        int resId;
        // Keys come in prefixed families: "sensor_N", "sensor_N_M", bare "N_M", "logical_N_M",
        // "icon_N" and "house_N". A bare key and a sensor key with the same numbers, such as "1_0"
        // and "sensor_1_0", are separate cases with different IDs.
        switch (iconName) {
            // The two sensor keys without a state suffix share one ID, so "sensor_0" and
            // "sensor_1" always produce the same drawable.
            case "sensor_0":
            case "sensor_1":
                resId = 2131231385;
                break;
            // Sensor keys 1 through 6 each have three states, _0 to _2. A state outside that set,
            // such as "sensor_3_3", matches no case and resolves to the default ID.
            case "sensor_1_0":
                resId = 2131231402;
                break;
            case "sensor_1_1":
                resId = 2131231403;
                break;
            case "sensor_1_2":
                resId = 2131231404;
                break;
            case "sensor_2_0":
                resId = 2131231411;
                break;
            case "sensor_2_1":
                resId = 2131231412;
                break;
            case "sensor_2_2":
                resId = 2131231413;
                break;
            case "sensor_3_0":
                resId = 2131231414;
                break;
            case "sensor_3_1":
                resId = 2131231415;
                break;
            case "sensor_3_2":
                resId = 2131231416;
                break;
            case "sensor_4_0":
                resId = 2131231417;
                break;
            case "sensor_4_1":
                resId = 2131231418;
                break;
            case "sensor_4_2":
                resId = 2131231419;
                break;
            case "sensor_5_0":
                resId = 2131231420;
                break;
            case "sensor_5_1":
                resId = 2131231421;
                break;
            case "sensor_5_2":
                resId = 2131231422;
                break;
            case "sensor_6_0":
                resId = 2131231423;
                break;
            case "sensor_6_1":
                resId = 2131231424;
                break;
            case "sensor_6_2":
                resId = 2131231425;
                break;
            // Bare N_M keys have states 0 and 1 for most N. A third state _2 exists only for 1, 5,
            // 21 to 23, 26, 27 and 45 to 53, and some numbers have only _0.
            case "1_0":
                resId = 2131231242;
                break;
            case "1_1":
                resId = 2131231243;
                break;
            case "1_2":
                resId = 2131231244;
                break;
            // Only _0 and _1 exist for 2, so a request for "2_2" gets the "1_0" fallback rather
            // than a third state.
            case "2_0":
                resId = 2131231270;
                break;
            case "2_1":
                resId = 2131231271;
                break;
            case "3_0":
                resId = 2131231287;
                break;
            case "3_1":
                resId = 2131231288;
                break;
            case "4_0":
                resId = 2131231313;
                break;
            case "4_1":
                resId = 2131231314;
                break;
            case "5_0":
                resId = 2131231335;
                break;
            case "5_1":
                resId = 2131231336;
                break;
            case "5_2":
                resId = 2131231337;
                break;
            case "6_0":
                resId = 2131231339;
                break;
            case "6_1":
                resId = 2131231340;
                break;
            case "7_0":
                resId = 2131231341;
                break;
            case "7_1":
                resId = 2131231342;
                break;
            case "8_0":
                resId = 2131231343;
                break;
            case "8_1":
                resId = 2131231344;
                break;
            case "9_0":
                resId = 2131231345;
                break;
            case "9_1":
                resId = 2131231346;
                break;
            case "10_0":
                resId = 2131231224;
                break;
            case "10_1":
                resId = 2131231225;
                break;
            case "11_0":
                resId = 2131231226;
                break;
            case "11_1":
                resId = 2131231227;
                break;
            case "12_0":
                resId = 2131231228;
                break;
            case "12_1":
                resId = 2131231229;
                break;
            case "13_0":
                resId = 2131231230;
                break;
            case "13_1":
                resId = 2131231231;
                break;
            case "14_0":
                resId = 2131231232;
                break;
            case "14_1":
                resId = 2131231233;
                break;
            case "15_0":
                resId = 2131231234;
                break;
            case "15_1":
                resId = 2131231235;
                break;
            case "16_0":
                resId = 2131231236;
                break;
            case "16_1":
                resId = 2131231237;
                break;
            case "17_0":
                resId = 2131231238;
                break;
            case "17_1":
                resId = 2131231239;
                break;
            case "18_0":
                resId = 2131231240;
                break;
            case "18_1":
                resId = 2131231241;
                break;
            // Numbering jumps from 18 to 20, so any "19_M" key matches nothing and resolves to the
            // default ID.
            case "20_0":
                resId = 2131231245;
                break;
            case "20_1":
                resId = 2131231246;
                break;
            case "21_0":
                resId = 2131231247;
                break;
            case "21_1":
                resId = 2131231248;
                break;
            case "21_2":
                resId = 2131231249;
                break;
            case "22_0":
                resId = 2131231250;
                break;
            case "22_1":
                resId = 2131231251;
                break;
            case "22_2":
                resId = 2131231252;
                break;
            case "23_0":
                resId = 2131231253;
                break;
            case "23_1":
                resId = 2131231254;
                break;
            case "23_2":
                resId = 2131231255;
                break;
            case "24_0":
                resId = 2131231256;
                break;
            case "24_1":
                resId = 2131231257;
                break;
            case "25_0":
                resId = 2131231258;
                break;
            case "25_1":
                resId = 2131231259;
                break;
            case "26_0":
                resId = 2131231260;
                break;
            case "26_1":
                resId = 2131231261;
                break;
            case "26_2":
                resId = 2131231262;
                break;
            case "27_0":
                resId = 2131231263;
                break;
            case "27_1":
                resId = 2131231264;
                break;
            case "27_2":
                resId = 2131231265;
                break;
            case "28_0":
                resId = 2131231266;
                break;
            case "28_1":
                resId = 2131231267;
                break;
            case "29_0":
                resId = 2131231268;
                break;
            case "29_1":
                resId = 2131231269;
                break;
            case "30_0":
                resId = 2131231272;
                break;
            case "30_1":
                resId = 2131231273;
                break;
            // Numbering jumps from 30 to 32, so "31_0" and "31_1" resolve to the default ID.
            case "32_0":
                resId = 2131231274;
                break;
            case "32_1":
                resId = 2131231275;
                break;
            case "33_0":
                resId = 2131231277;
                break;
            case "33_1":
                resId = 2131231278;
                break;
            case "34_0":
                resId = 2131231279;
                break;
            case "34_1":
                resId = 2131231280;
                break;
            case "35_0":
                resId = 2131231281;
                break;
            // Keys 35 through 38 have only the _0 state; "35_1" and similar names fall back to the
            // default.
            case "36_0":
                resId = 2131231282;
                break;
            case "37_0":
                resId = 2131231283;
                break;
            case "38_0":
                resId = 2131231284;
                break;
            case "39_0":
                resId = 2131231285;
                break;
            case "39_1":
                resId = 2131231286;
                break;
            case "40_0":
                resId = 2131231289;
                break;
            case "40_1":
                resId = 2131231290;
                break;
            case "41_0":
                resId = 2131231291;
                break;
            case "41_1":
                resId = 2131231292;
                break;
            case "42_0":
                resId = 2131231293;
                break;
            case "42_1":
                resId = 2131231294;
                break;
            case "43_0":
                resId = 2131231295;
                break;
            case "43_1":
                resId = 2131231296;
                break;
            case "44_0":
                resId = 2131231297;
                break;
            case "44_1":
                resId = 2131231298;
                break;
            case "45_0":
                resId = 2131231299;
                break;
            case "45_1":
                resId = 2131231300;
                break;
            case "45_2":
                resId = 2131231301;
                break;
            case "46_0":
                resId = 2131231302;
                break;
            case "46_1":
                resId = 2131231303;
                break;
            case "46_2":
                resId = 2131231304;
                break;
            case "47_0":
                resId = 2131231305;
                break;
            case "47_1":
                resId = 2131231306;
                break;
            case "47_2":
                resId = 2131231307;
                break;
            case "48_0":
                resId = 2131231308;
                break;
            case "48_1":
                resId = 2131231309;
                break;
            case "48_2":
                resId = 2131231310;
                break;
            // The _0 and _2 states of 49 share one ID, so only "49_1" yields a different drawable
            // for that number.
            case "49_0":
            case "49_2":
                resId = 2131231311;
                break;
            case "49_1":
                resId = 2131231312;
                break;
            case "50_0":
                resId = 2131231315;
                break;
            case "50_1":
                resId = 2131231316;
                break;
            case "50_2":
                resId = 2131231317;
                break;
            case "51_0":
                resId = 2131231318;
                break;
            case "51_1":
                resId = 2131231319;
                break;
            case "51_2":
                resId = 2131231320;
                break;
            case "52_0":
                resId = 2131231321;
                break;
            case "52_1":
                resId = 2131231322;
                break;
            case "52_2":
                resId = 2131231323;
                break;
            case "53_0":
                resId = 2131231324;
                break;
            case "53_1":
                resId = 2131231325;
                break;
            case "53_2":
                resId = 2131231326;
                break;
            case "54_0":
                resId = 2131231327;
                break;
            case "54_1":
                resId = 2131231328;
                break;
            case "55_0":
                resId = 2131231329;
                break;
            case "55_1":
                resId = 2131231330;
                break;
            // Keys 56 through 60 have only the _0 state, like 35 to 38 above.
            case "56_0":
                resId = 2131231331;
                break;
            case "57_0":
                resId = 2131231332;
                break;
            case "58_0":
                resId = 2131231333;
                break;
            case "59_0":
                resId = 2131231334;
                break;
            case "60_0":
                resId = 2131231338;
                break;
            // Logical keys 0 to 4 each have three states, _0 to _2. Their IDs are reused by
            // getDeviceIconDetailed for several model groups.
            case "logical_0_0":
                resId = 2131231083;
                break;
            case "logical_0_1":
                resId = 2131231084;
                break;
            case "logical_0_2":
                resId = 2131231085;
                break;
            case "logical_1_0":
                resId = 2131230987;
                break;
            case "logical_1_1":
                resId = 2131230988;
                break;
            case "logical_1_2":
                resId = 2131230986;
                break;
            case "logical_2_0":
                resId = 2131231086;
                break;
            case "logical_2_1":
                resId = 2131231087;
                break;
            case "logical_2_2":
                resId = 2131231088;
                break;
            case "logical_3_0":
                resId = 2131231089;
                break;
            case "logical_3_1":
                resId = 2131231090;
                break;
            case "logical_3_2":
                resId = 2131231091;
                break;
            case "logical_4_0":
                resId = 2131231092;
                break;
            case "logical_4_1":
                resId = 2131231093;
                break;
            case "logical_4_2":
                resId = 2131231094;
                break;
            // Icon keys run from 1 to 14 with no state suffix; "icon_0" or "icon_15" matches
            // nothing and gets the default ID.
            case "icon_1":
                resId = 2131230966;
                break;
            case "icon_2":
                resId = 2131230972;
                break;
            case "icon_3":
                resId = 2131230973;
                break;
            case "icon_4":
                resId = 2131230974;
                break;
            case "icon_5":
                resId = 2131230975;
                break;
            case "icon_6":
                resId = 2131230976;
                break;
            case "icon_7":
                resId = 2131230977;
                break;
            case "icon_8":
                resId = 2131230978;
                break;
            case "icon_9":
                resId = 2131230979;
                break;
            case "icon_10":
                resId = 2131230967;
                break;
            case "icon_11":
                resId = 2131230968;
                break;
            case "icon_12":
                resId = 2131230969;
                break;
            case "icon_13":
                resId = 2131230970;
                break;
            case "icon_14":
                resId = 2131230971;
                break;
            // House keys run from 0 to 29 with no state suffix; anything beyond, such as
            // "house_30", falls back to the default.
            case "house_0":
                resId = 2131230997;
                break;
            case "house_1":
                resId = 2131230998;
                break;
            case "house_2":
                resId = 2131231009;
                break;
            case "house_3":
                resId = 2131231020;
                break;
            case "house_4":
                resId = 2131231021;
                break;
            case "house_5":
                resId = 2131231022;
                break;
            case "house_6":
                resId = 2131231023;
                break;
            case "house_7":
                resId = 2131231024;
                break;
            case "house_8":
                resId = 2131231025;
                break;
            case "house_9":
                resId = 2131231026;
                break;
            case "house_10":
                resId = 2131230999;
                break;
            case "house_11":
                resId = 2131231000;
                break;
            case "house_12":
                resId = 2131231001;
                break;
            case "house_13":
                resId = 2131231002;
                break;
            case "house_14":
                resId = 2131231003;
                break;
            case "house_15":
                resId = 2131231004;
                break;
            case "house_16":
                resId = 2131231005;
                break;
            case "house_17":
                resId = 2131231006;
                break;
            case "house_18":
                resId = 2131231007;
                break;
            case "house_19":
                resId = 2131231008;
                break;
            case "house_20":
                resId = 2131231010;
                break;
            case "house_21":
                resId = 2131231011;
                break;
            case "house_22":
                resId = 2131231012;
                break;
            case "house_23":
                resId = 2131231013;
                break;
            case "house_24":
                resId = 2131231014;
                break;
            case "house_25":
                resId = 2131231015;
                break;
            case "house_26":
                resId = 2131231016;
                break;
            case "house_27":
                resId = 2131231017;
                break;
            case "house_28":
                resId = 2131231018;
                break;
            case "house_29":
                resId = 2131231019;
                break;
            // Two-digit sensor keys 10 to 15 have states _0 and _1 only; a name such as
            // "sensor_12_2" falls back to the default.
            case "sensor_10_0":
                resId = 2131231386;
                break;
            case "sensor_10_1":
                resId = 2131231387;
                break;
            case "sensor_11_0":
                resId = 2131231388;
                break;
            case "sensor_11_1":
                resId = 2131231389;
                break;
            case "sensor_12_0":
                resId = 2131231390;
                break;
            case "sensor_12_1":
                resId = 2131231391;
                break;
            case "sensor_13_0":
                resId = 2131231392;
                break;
            case "sensor_13_1":
                resId = 2131231393;
                break;
            case "sensor_14_0":
                resId = 2131231394;
                break;
            case "sensor_14_1":
                resId = 2131231395;
                break;
            case "sensor_15_0":
                resId = 2131231396;
                break;
            case "sensor_15_1":
                resId = 2131231397;
                break;
            // Sensor keys 16 to 19 have only the _0 state. "sensor_18_0" shares its ID with the
            // MEM21 entries in the device-model methods.
            case "sensor_16_0":
                resId = 2131231398;
                break;
            case "sensor_17_0":
                resId = 2131231399;
                break;
            case "sensor_18_0":
                resId = 2131231400;
                break;
            case "sensor_19_0":
                resId = 2131231401;
                break;
            // Sensor keys 20 and 21 have three states each, like sensor keys 1 to 6. "sensor_20_0"
            // shares its ID with RCW21 in getDeviceIconDetailed.
            case "sensor_20_0":
                resId = 2131231405;
                break;
            case "sensor_20_1":
                resId = 2131231406;
                break;
            case "sensor_20_2":
                resId = 2131231407;
                break;
            case "sensor_21_0":
                resId = 2131231408;
                break;
            case "sensor_21_1":
                resId = 2131231409;
                break;
            case "sensor_21_2":
                resId = 2131231410;
                break;
            // Unmatched names, including the empty string, reuse the "1_0" ID, so resId is
            // definitely assigned on every path, as Java requires before the return below.
            default:
                resId = 2131231242;
        }

        // ResourcesCompat.getDrawable with a null theme loads the drawable without applying a
        // theme. If no resource exists for the ID, the lookup throws Resources.NotFoundException.
        return ResourcesCompat.getDrawable(context.getResources(), resId, null);
    }

    /**
     * Picks a drawable for a device model from a short list of four models. A null model throws
     * NullPointerException from the enum switch, and any model not listed keeps the starting ID.
     */
    public static Drawable getDeviceIcon(Context context, DeviceModel model) {
        // The starting value doubles as the fallback: it equals the "sensor_1_0" ID from
        // loadIconByName, and the default branch below leaves it unchanged.
        int resId = 2131231402;
        switch (model) {
            case RCR21:
                resId = 2131231473;
                break;
            case RCZ21:
                resId = 2131231474;
                break;
            case RCK21:
                resId = 2131231471;
                break;
            // MEM21 reuses the ID that loadIconByName returns for "sensor_18_0".
            case MEM21:
                resId = 2131231400;
                break;
            default:
                break;
        }
        // Loads through Resources.getDrawable(int) directly, with no ResourcesCompat and no theme
        // argument, unlike loadIconByName.
        return context.getResources().getDrawable(resId);
    }

    /**
     * Compact variant: only the listed models get their own ID. Every other model keeps the
     * starting ID, including TNK24 and T457_2, which getDeviceIconDetailed pairs with RNK24_T and
     * P457_2. A null model throws NullPointerException from the switch.
     */
    public static Drawable getDeviceIconCompact(Context context, DeviceModel model) {
        // Fallback ID for the compact icon; the default branch leaves it as is, so unlisted models
        // such as RCR21 or GCK01 all share it.
        int resId = 2131231356;
        switch (model) {
            case RNK24_T:
                resId = 2131231358;
                break;
            case RNK24_E:
                resId = 2131231355;
                break;
            case P457_2:
                resId = 2131231193;
                break;
            case P457_4:
                resId = 2131231195;
                break;
            case P456_8:
                resId = 2131231199;
                break;
            case P456_36:
                resId = 2131231197;
                break;
            case RNM24:
                resId = 2131231360;
                break;
            case RNP21:
                resId = 2131231365;
                break;
            case RNP21_E:
                resId = 2131231363;
                break;
            // RNP21_Z_E and RNP22_Z_E get their own compact IDs here. getDeviceIconDetailed
            // instead folds RNP22_Z_E into RNP22 and leaves RNP21_Z_E on its starting ID.
            case RNP21_Z_E:
                resId = 2131231364;
                break;
            case RNP22:
                resId = 2131231369;
                break;
            case RNP22_Z_E:
                resId = 2131231368;
                break;
            case P501:
                resId = 2131231201;
                break;
            case P520:
                resId = 2131231203;
                break;
            case P601:
                resId = 2131231207;
                break;
            case P606:
                resId = 2131231209;
                break;
            case P521_L:
                resId = 2131231205;
                break;
            default:
                break;
        }
        // Same direct Resources.getDrawable(int) load, without a theme, as getDeviceIcon.
        return context.getResources().getDrawable(resId);
    }

    /**
     * Detailed variant covering the most models. It repeats getDeviceIcon's four entries and
     * groups related models onto one ID, such as RNK24_T with TNK24. Unlisted models get the
     * default ID 2131231353, which differs from the starting ID. A null model throws
     * NullPointerException from the switch.
     */
    public static Drawable getDeviceIconDetailed(Context context, DeviceModel model) {
        // This starting value survives only for RNP21, TNP21 and RNP21_Z_E, whose case just
        // breaks; every other path, including default, overwrites it.
        int resId = 2131231361;
        switch (model) {
            // These four entries match getDeviceIcon exactly, so both methods give the same ID for
            // RCR21, RCZ21, RCK21 and MEM21.
            case RCR21:
                resId = 2131231473;
                break;
            case RCZ21:
                resId = 2131231474;
                break;
            case RCK21:
                resId = 2131231471;
                break;
            case MEM21:
                resId = 2131231400;
                break;
            // Paired models share one ID: TNK24 with RNK24_T here, and T457_2 and T457_4 with
            // their P457 counterparts below.
            case RNK24_T:
            case TNK24:
                resId = 2131231357;
                break;
            case RNK24_E:
                resId = 2131231354;
                break;
            case P457_2:
            case T457_2:
                resId = 2131231192;
                break;
            case P457_4:
            case T457_4:
                resId = 2131231194;
                break;
            case P456_8:
                resId = 2131231198;
                break;
            case P456_36:
                resId = 2131231196;
                break;
            case RNM24:
                resId = 2131231359;
                break;
            // There is no assignment here, so these three models keep the starting 2131231361
            // rather than the default 2131231353. Without the break they would fall into the
            // RNP21_E case and take its ID instead.
            case RNP21:
            case TNP21:
            case RNP21_Z_E:
                break;
            // Within the RNP21 family, only RNP21_E gets an ID of its own.
            case RNP21_E:
                resId = 2131230960;
                break;
            case RNP22:
            case RNP22_Z_E:
                resId = 2131231366;
                break;
            // GCK01 reuses the "44_0" ID from loadIconByName, and RCW21 below reuses the
            // "sensor_20_0" ID.
            case GCK01:
                resId = 2131231297;
                break;
            case RCW21:
                resId = 2131231405;
                break;
            case P501:
                resId = 2131231200;
                break;
            case P520:
                resId = 2131231202;
                break;
            case P601:
                resId = 2131231206;
                break;
            case P606:
                resId = 2131231208;
                break;
            case P521_L:
                resId = 2131231204;
                break;
            // Each group of four models shares one logical icon ID: this group uses the
            // "logical_2_0" ID, the next group "logical_3_0" and the third "logical_4_0".
            case RPW21:
            case RBW21:
            case LBW21:
            case LPW21:
                resId = 2131231086;
                break;
            case RPW22:
            case RBW22:
            case LBW22:
            case LPW22:
                resId = 2131231089;
                break;
            case RPW23:
            case RBW23:
            case LBW23:
            case LPW23:
                resId = 2131231092;
                break;
            // LOM21 and LLM21 share the ID that loadIconByName returns for "55_0".
            case LOM21:
            case LLM21:
                resId = 2131231329;
                break;
            // Unlike the other two device-model methods, default assigns its own ID, so a model
            // not named above gets 2131231353, not the starting value.
            default:
                resId = 2131231353;
                break;
        }
        // Loaded without a theme through Resources.getDrawable(int), matching the other
        // device-model methods.
        return context.getResources().getDrawable(resId);
    }
}
