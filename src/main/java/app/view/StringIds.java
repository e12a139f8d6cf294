package app.view;

/**
 * Each value equals its name's suffix. This is the largest table here, running from 2131951653 to
 * 2131952763. The top value, 2131952763, is below Integer.MAX_VALUE of 2147483647, so every
 * literal fits an int. A number above that bound would not compile as an int literal.
 */
public final class StringIds {

    /**
     * Kept in ascending order with no duplicates. Insert new entries by number and keep the name's
     * suffix equal to the value.
     */
    public static int string_2131951653 = 2131951653;

    public static int string_2131951654 = 2131951654;

    public static int string_2131951655 = 2131951655;

    public static int string_2131951669 = 2131951669;

    public static int string_2131951688 = 2131951688;

    public static int string_2131951738 = 2131951738;

    public static int string_2131951739 = 2131951739;

    public static int string_2131951744 = 2131951744;

    public static int string_2131951745 = 2131951745;

    public static int string_2131951746 = 2131951746;

    public static int string_2131951747 = 2131951747;

    public static int string_2131951748 = 2131951748;

    public static int string_2131951749 = 2131951749;

    public static int string_2131951750 = 2131951750;

    public static int string_2131951758 = 2131951758;

    public static int string_2131951787 = 2131951787;

    public static int string_2131951788 = 2131951788;

    public static int string_2131951789 = 2131951789;

    public static int string_2131951794 = 2131951794;

    public static int string_2131951810 = 2131951810;

    public static int string_2131951811 = 2131951811;

    public static int string_2131951814 = 2131951814;

    public static int string_2131951815 = 2131951815;

    public static int string_2131951816 = 2131951816;

    public static int string_2131951817 = 2131951817;

    public static int string_2131951818 = 2131951818;

    public static int string_2131951819 = 2131951819;

    public static int string_2131951820 = 2131951820;

    public static int string_2131951821 = 2131951821;

    public static int string_2131951827 = 2131951827;

    public static int string_2131951828 = 2131951828;

    public static int string_2131951836 = 2131951836;

    public static int string_2131951847 = 2131951847;

    public static int string_2131951863 = 2131951863;

    public static int string_2131951864 = 2131951864;

    public static int string_2131951870 = 2131951870;

    public static int string_2131951884 = 2131951884;

    public static int string_2131951892 = 2131951892;

    public static int string_2131951893 = 2131951893;

    public static int string_2131951898 = 2131951898;

    public static int string_2131951899 = 2131951899;

    public static int string_2131951900 = 2131951900;

    public static int string_2131951901 = 2131951901;

    public static int string_2131951902 = 2131951902;

    public static int string_2131951903 = 2131951903;

    public static int string_2131951911 = 2131951911;

    public static int string_2131951912 = 2131951912;

    public static int string_2131951913 = 2131951913;

    public static int string_2131951914 = 2131951914;

    public static int string_2131951916 = 2131951916;

    public static int string_2131951930 = 2131951930;

    public static int string_2131951937 = 2131951937;

    public static int string_2131951939 = 2131951939;

    public static int string_2131951942 = 2131951942;

    public static int string_2131951947 = 2131951947;

    public static int string_2131951950 = 2131951950;

    public static int string_2131951953 = 2131951953;

    public static int string_2131951956 = 2131951956;

    public static int string_2131951959 = 2131951959;

    public static int string_2131951962 = 2131951962;

    public static int string_2131951965 = 2131951965;

    public static int string_2131951967 = 2131951967;

    public static int string_2131951968 = 2131951968;

    public static int string_2131951975 = 2131951975;

    public static int string_2131951976 = 2131951976;

    public static int string_2131951978 = 2131951978;

    public static int string_2131951982 = 2131951982;

    public static int string_2131951984 = 2131951984;

    public static int string_2131951985 = 2131951985;

    public static int string_2131951991 = 2131951991;

    public static int string_2131951992 = 2131951992;

    public static int string_2131951995 = 2131951995;

    public static int string_2131951997 = 2131951997;

    public static int string_2131951998 = 2131951998;

    public static int string_2131951999 = 2131951999;

    public static int string_2131952001 = 2131952001;

    public static int string_2131952012 = 2131952012;

    public static int string_2131952013 = 2131952013;

    public static int string_2131952014 = 2131952014;

    public static int string_2131952016 = 2131952016;

    public static int string_2131952017 = 2131952017;

    public static int string_2131952018 = 2131952018;

    public static int string_2131952019 = 2131952019;

    public static int string_2131952021 = 2131952021;

    public static int string_2131952022 = 2131952022;

    public static int string_2131952024 = 2131952024;

    public static int string_2131952028 = 2131952028;

    public static int string_2131952029 = 2131952029;

    public static int string_2131952031 = 2131952031;

    public static int string_2131952032 = 2131952032;

    public static int string_2131952034 = 2131952034;

    public static int string_2131952035 = 2131952035;

    public static int string_2131952039 = 2131952039;

    public static int string_2131952042 = 2131952042;

    public static int string_2131952043 = 2131952043;

    public static int string_2131952044 = 2131952044;

    public static int string_2131952046 = 2131952046;

    public static int string_2131952048 = 2131952048;

    public static int string_2131952049 = 2131952049;

    public static int string_2131952050 = 2131952050;

    public static int string_2131952051 = 2131952051;

    public static int string_2131952052 = 2131952052;

    public static int string_2131952053 = 2131952053;

    public static int string_2131952055 = 2131952055;

    public static int string_2131952059 = 2131952059;

    public static int string_2131952066 = 2131952066;

    public static int string_2131952068 = 2131952068;

    public static int string_2131952069 = 2131952069;

    public static int string_2131952081 = 2131952081;

    public static int string_2131952084 = 2131952084;

    public static int string_2131952085 = 2131952085;

    public static int string_2131952086 = 2131952086;

    public static int string_2131952087 = 2131952087;

    public static int string_2131952089 = 2131952089;

    public static int string_2131952094 = 2131952094;

    public static int string_2131952095 = 2131952095;

    public static int string_2131952097 = 2131952097;

    public static int string_2131952104 = 2131952104;

    public static int string_2131952106 = 2131952106;

    public static int string_2131952107 = 2131952107;

    public static int string_2131952115 = 2131952115;

    public static int string_2131952118 = 2131952118;

    public static int string_2131952212 = 2131952212;

    public static int string_2131952236 = 2131952236;

    public static int string_2131952237 = 2131952237;

    public static int string_2131952238 = 2131952238;

    public static int string_2131952239 = 2131952239;

    public static int string_2131952240 = 2131952240;

    public static int string_2131952242 = 2131952242;

    public static int string_2131952243 = 2131952243;

    public static int string_2131952246 = 2131952246;

    public static int string_2131952247 = 2131952247;

    public static int string_2131952248 = 2131952248;

    public static int string_2131952249 = 2131952249;

    public static int string_2131952251 = 2131952251;

    public static int string_2131952254 = 2131952254;

    public static int string_2131952255 = 2131952255;

    public static int string_2131952256 = 2131952256;

    public static int string_2131952263 = 2131952263;

    public static int string_2131952265 = 2131952265;

    public static int string_2131952270 = 2131952270;

    public static int string_2131952271 = 2131952271;

    public static int string_2131952275 = 2131952275;

    public static int string_2131952278 = 2131952278;

    public static int string_2131952284 = 2131952284;

    public static int string_2131952285 = 2131952285;

    public static int string_2131952290 = 2131952290;

    public static int string_2131952292 = 2131952292;

    public static int string_2131952295 = 2131952295;

    public static int string_2131952296 = 2131952296;

    public static int string_2131952297 = 2131952297;

    public static int string_2131952298 = 2131952298;

    public static int string_2131952299 = 2131952299;

    public static int string_2131952300 = 2131952300;

    public static int string_2131952301 = 2131952301;

    public static int string_2131952302 = 2131952302;

    public static int string_2131952303 = 2131952303;

    public static int string_2131952304 = 2131952304;

    public static int string_2131952310 = 2131952310;

    public static int string_2131952322 = 2131952322;

    public static int string_2131952323 = 2131952323;

    public static int string_2131952324 = 2131952324;

    public static int string_2131952325 = 2131952325;

    public static int string_2131952328 = 2131952328;

    public static int string_2131952329 = 2131952329;

    public static int string_2131952330 = 2131952330;

    public static int string_2131952331 = 2131952331;

    public static int string_2131952332 = 2131952332;

    public static int string_2131952333 = 2131952333;

    public static int string_2131952334 = 2131952334;

    public static int string_2131952351 = 2131952351;

    public static int string_2131952356 = 2131952356;

    public static int string_2131952451 = 2131952451;

    public static int string_2131952461 = 2131952461;

    public static int string_2131952467 = 2131952467;

    public static int string_2131952468 = 2131952468;

    public static int string_2131952472 = 2131952472;

    public static int string_2131952473 = 2131952473;

    public static int string_2131952474 = 2131952474;

    public static int string_2131952477 = 2131952477;

    public static int string_2131952478 = 2131952478;

    public static int string_2131952479 = 2131952479;

    public static int string_2131952491 = 2131952491;

    public static int string_2131952492 = 2131952492;

    public static int string_2131952493 = 2131952493;

    public static int string_2131952497 = 2131952497;

    public static int string_2131952498 = 2131952498;

    public static int string_2131952503 = 2131952503;

    public static int string_2131952528 = 2131952528;

    public static int string_2131952533 = 2131952533;

    public static int string_2131952595 = 2131952595;

    public static int string_2131952608 = 2131952608;

    public static int string_2131952609 = 2131952609;

    public static int string_2131952610 = 2131952610;

    public static int string_2131952611 = 2131952611;

    public static int string_2131952612 = 2131952612;

    public static int string_2131952613 = 2131952613;

    public static int string_2131952747 = 2131952747;

    public static int string_2131952750 = 2131952750;

    public static int string_2131952763 = 2131952763;

}
