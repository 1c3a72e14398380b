/*
 * Holds the application's fixed string values, plus three int values, as static fields of one
 * class that has no methods and no other state. Most are final String fields set from literals.
 * Java treats these as compile-time constants and copies them into every class that reads them. A
 * smaller set are static but not final: they are read at run time, and any assignment changes the
 * value for every reader in the process. No field refers to another, so the order in which they
 * are declared has no effect on how they are initialized.
 */
package com.galronex.f8laike.constants;

/**
 * No constructor is declared, so Java supplies a public no-argument one and the class can be
 * instantiated, but every field is static and an instance adds nothing. The class is not final
 * either, so it can be subclassed; a field of the same name in a subclass would hide the one here
 * rather than replace it.
 */
public class Constants {
    /**
     * Java string comparison is case-sensitive, so this upper case value would not match
     * "store_select" in any equals call or switch.
     */
    public static final String STORE_SELECT = "STORE_SELECT";
    /**
     * WEB_URL, WEB_CONTENT, SHOP_CONFIG and USER_INFO have no final modifier. Each is a plain
     * static variable: code can reassign it, later readers see the new string, and it cannot be
     * used as a switch case label. Adding final would turn it into a constant and stop any code
     * that assigns to it from compiling.
     */
    public static String WEB_URL = "web_url";
    public static String WEB_CONTENT = "web_content";
    public static String SHOP_CONFIG = "shop_config";
    public static String USER_INFO = "user_info";
    /**
     * The value is lower case "id" while PWD and MOBILE below hold upper case text, so code
     * matching these strings must use each value as written, not the field name.
     */
    public static final String ID = "id";
    public static final String PERMISSION = "permission";
    public static final String PWD = "PWD";
    public static final String TITLE = "title";
    public static final String MOBILE = "MOBILE";
    public static final String MENU_TYPE = "MENU_TYPE";
    public static final String CKDM = "CKDM";
    /**
     * CKDM holds "CKDM" in upper case while CKMC holds "ckmc" in lower case, so the same letter
     * pattern in two names does not mean the same case in their values.
     */
    public static final String CKMC = "ckmc";
    public static final String BJMC = "BJMC";
    public static final String SOURCE = "source";
    public static final String AUTO_KEHU = "AUTO_KEHU";
    public static final String DP_ISYX = "DP_ISYX";
    public static final String KC_ISYX = "KC_ISYX";

    public static final String HEAD_ADD = "HEAD_ADD";

    public static final String IS_FIRST = "IS_FIRST";
    public static final String QDCODE = "QDCODE";
    public static final String XDJG = "XDJG";
    public static final String XDJG2 = "XDJG2";
    /**
     * QDDM and KHDM hold lower case values, while GKDM, GHSDM and CKDM2 beside them hold upper
     * case ones. A string match sees only the value, not the naming pattern of the block.
     */
    public static final String QDDM = "qddm";
    public static final String KHDM = "khdm";
    public static final String GKDM = "GKDM";
    public static final String GHSDM = "GHSDM";
    /**
     * "CKDM2" and "CKDM" are different strings, so this field and CKDM never match each other.
     */
    public static final String CKDM2 = "CKDM2";
    public static final String KH_LIST = "KH_LIST";
    public static final String AUTHORIZE = "AUTHORIZE";
    public static final String DM = "DM";
    public static final String VIP_CARD = "VIP_CARD";
    public static final String IS_ALL = "IS_ALL";
    /**
     * The value drops the IS_ prefix and is "PHOTO_MODE". Searching for the text "IS_PHOTO_MODE"
     * finds this field name but never the value itself.
     */
    public static final String IS_PHOTO_MODE = "PHOTO_MODE";
    public static final String IS_CLIENT = "IS_CLIENT";

    //基础信息
    public static final String SYSTEM_URL = "SYSTEM_URL";
    public static final String SYSTEM_TYPE = "SYSTEM_TYPE";
    /**
     * SYSTEM_E3F8, SYSTEM_ZZQR, SYSTEM_CDJC and SYSTEM_GYJW hold only the part of the name after
     * SYSTEM_. This differs from SYSTEM_URL and SYSTEM_TYPE, whose values repeat the whole name.
     */
    public static final String SYSTEM_E3F8 = "E3F8";
    public static final String SYSTEM_ZZQR = "ZZQR";
    public static final String SYSTEM_CDJC = "CDJC";
    public static final String SYSTEM_GYJW = "GYJW";
    public static final String CUSTOM_MAIN = "CUSTOM_MAIN";
    /**
     * Case varies across the CUSTOM_ fields: CUSTOM_MAIN, CUSTOM_TAG and the CUSTOM_RQ_ pair are
     * upper case, while this field and several after it are lower case. Each value must be copied
     * exactly when compared.
     */
    public static final String CUSTOM_TITLE = "custom_title";
    public static final String CUSTOM_TYPE = "custom_type";
    public static final String CUSTOM_FMID = "custom_fmid";
    public static final String CUSTOM_TAG = "CUSTOM_TAG";
    public static final String CUSTOM_RQ_START = "CUSTOM_RQ_START";
    public static final String CUSTOM_RQ_END = "CUSTOM_RQ_END";
    public static final String CUSTOM_CONDITION = "custom_condition";
    public static final String CUSTOM_CT_CONDITION = "CUSTOM_CT_CONDITION";
    public static final String CUSTOM_SHOW_LIST = "custom_show_list";
    public static final String CUSTOM_DATE_FORMAT_MAP = "custom_date_format_map";
    public static final String CUSTOM_FJ_READ = "CUSTOM_FJ_READ";
    public static final String CUSTOM_FJ_UPLOAD = "CUSTOM_FJ_UPLOAD";
    public static final String PHONE_NUMBER = "phone_number";

    //微信
    public static final String WECHAT_ID = "YOUR_WECHAT_APP_ID";

    //单据模块
    public static String DJBH = "djbh";
    public static final String IS_DJD = "IS_DJD";
    public static final String IS_MDDOC = "IS_MDDOC";

    public static final String KHMC = "KHMC";
    /**
     * The value "isbhd" is lower case with no underscore, unlike the IS_ fields around it, whose
     * values keep the underscore and upper case.
     */
    public static final String ISBHD = "isbhd";

    public static final String DOC_TYPE = "DOC_TYPE";
    public static final String DOC_JZR = "DOC_JZR";
    public static final String DOC_NAME = "DOC_NAME";
    public static final String DOC_STATUS = "DOC_STATUS";
    public static final String NOTICE_TYPE = "NOTICE_TYPE";
    /**
     * These three SORT_SETTING_ fields have counterparts further down ending in 2. Each pair holds
     * two distinct strings, so the first set never matches the second.
     */
    public static final String SORT_SETTING_SL = "SORT_SETTING_SL";
    public static final String SORT_SETTING_DM = "SORT_SETTING_DM";
    public static final String SORT_SETTING_KEY = "SORT_SETTING_KEY";

    public static final String SORT_SETTING_SL2 = "SORT_SETTING_SL2";
    public static final String SORT_SETTING_DM2 = "SORT_SETTING_DM2";
    public static final String SORT_SETTING_KEY2 = "SORT_SETTING_KEY2";
    /**
     * STOCK_TYPE and STOCK_TYPE2 hold distinct lower case strings, so "stock_type" never equals
     * "stock_type2" even though one is a prefix of the other.
     */
    public static final String STOCK_TYPE = "stock_type";
    public static final String STOCK_TYPE2 = "stock_type2";

    public static final String KCCX_TYPE = "KCCX_TYPE";
    public static final String KCCX_AUTO = "KCCX_AUTO";
    public static final String SPDM_AUTO = "SPDM_AUTO";
    /**
     * CASH_TIME, like DJBH above it, is not final, so its current value is read at run time and
     * can be changed by assignment anywhere in the program.
     */
    public static String CASH_TIME = "cash_time";
    public static final String BLUETOOTH_PRINTER_NAME = "BLUETOOTH_PRINTER_NAME";
    public static final String BLUETOOTH_PRINTER_MAC = "BLUETOOTH_PRINTER_MAC";

    public static final String WEB_TYPE = "web_type";
    /**
     * This is a final int set from a literal, so it is a compile-time constant. Its number is
     * copied into each class that reads it, and a changed value reaches a caller only once that
     * caller is recompiled.
     */
    public static final int RESULT_RECORD = 110;
    /**
     * Because it is a constant expression, it can appear in a switch case label or an annotation
     * argument, which a non-final field cannot.
     */
    public static final int TIMEOUT = 180;

    public static final String ROLE_ID = "ROLE_ID";
    public static final String JGXD = "jgxd";
    /**
     * CZRQ is not final, so it cannot be used as a case label and any code may reassign it.
     */
    public static String CZRQ = "czrq";
    public static final String IS_AUTHORIZE = "IS_AUTHORIZE";

    //菜单权限
    public static final String MSA511 = "MSA511";
    /**
     * In this block each MSA value equals its field name. The fields are not in numeric order,
     * with MSA5009 declared before MSA5008, so check the whole class for an existing name before
     * adding one. Further MSA blocks appear later in the class.
     */
    public static final String MSA51302 = "MSA51302";
    public static final String MSA5001 = "MSA5001";
    public static final String MSA5002 = "MSA5002";
    public static final String MSA5003 = "MSA5003";
    public static final String MSA5004 = "MSA5004";
    public static final String MSA5005 = "MSA5005";
    public static final String MSA5007 = "MSA5007";
    public static final String MSA5009 = "MSA5009";
    public static final String MSA5008 = "MSA5008";
    public static final String MSA12 = "MSA12";
    public static final String MSA510 = "MSA510";
    public static final String MSA8888 = "MSA8888";

    //权限
    public static final String QX17 = "QX17";
    /**
     * As with the MSA fields, each QX value repeats its name, and the fields appear in no numeric
     * order.
     */
    public static final String QX18 = "QX18";
    public static final String QX20 = "QX20";
    public static final String QX59 = "QX59";
    public static final String QX60 = "QX60";
    public static final String QX72 = "QX72";
    public static final String QX57 = "QX57";
    public static final String QX58 = "QX58";
    public static final String QX83 = "QX83";
    public static final String QX85 = "QX85";
    public static final String QX91 = "QX91";
    public static final String QX115 = "QX115";
    public static final String QX48 = "QX48";
    public static final String QX55 = "QX55";
    public static final String QX56 = "QX56";
    public static final String QX74 = "QX74";
    public static final String QX84 = "QX84";
    public static final String QX86 = "QX86";
    public static final String QX92 = "QX92";
    public static final String QX113 = "QX113";
    public static final String QX61 = "QX61";
    public static final String QX62 = "QX62";
    public static final String QX63 = "QX63";
    public static final String QX64 = "QX64";
    public static final String QX87 = "QX87";
    public static final String QX97 = "QX97";
    public static final String QX110 = "QX110";
    public static final String QX109 = "QX109";
    public static final String QX101 = "QX101";
    public static final String QX11 = "QX11";
    public static final String QX112 = "QX112";
    public static final String QX111 = "QX111";
    public static final String QX114 = "QX114";

    /**
     * A compile-time int, so an expression such as 2 * TAB_VERTICAL_PADDING is folded by the
     * compiler to 16 wherever it is written.
     */
    public static final int TAB_VERTICAL_PADDING = 8;
    //商品排序
    public static final String SORT_SP = "SORT_SP";
    /**
     * The value drops the _VALUE suffix and is "SORT_SETTING". SORT_SETTING_VALUE2 further down
     * follows the same pattern and holds "SORT_SETTING2".
     */
    public static final String SORT_SETTING_VALUE = "SORT_SETTING";


    /**
     * "DJBH_VALUE" is a different string from DJBH's "djbh", both in length and in case, so the
     * two fields never compare equal.
     */
    public static final String DJBH_VALUE = "DJBH_VALUE";
    public static final String NOTICE_INFO = "notice_info";

    public static final String GOODS_INFO = "goods_info";
    public static final String GOODS_URL = "GOODS_URL";
    public static final String IS_NEW_GOODS = "IS_NEW_GOODS";

    public static final String MSA37 = "MSA37";


    public static final String GOODS_COLORS = "GOODS_COLORS";

    public static final String DISCOUNT = "DISCOUNT";

    public static final String BEAN = "bean";

    public static final String GOODS_SHOW_ATTR = "GOODS_SHOW_ATTR";

    public static final String JC_STATUS = "JC_STATUS";
    public static final String SY_RECORD_CODE = "SY_RECORD_CODE";
    public static final String SY_RECORD_DJBH = "SY_RECORD_DJBH";
    public static final String SY_XP_GOODS = "SY_XP_GOODS";
    public static final String SY_XP_DETAIL = "SY_XP_DETAIL";
    public static final String SY_FTZB_DATE = "SY_FTZB_DATE";
    /**
     * SY_USER_INFO is not final and holds a lower case value, while the other SY_ fields around it
     * are final and upper case.
     */
    public static String SY_USER_INFO = "sy_user_info";
    public static final String SY_EXCHANGE_INTEGRAL = "SY_EXCHANGE_INTEGRAL";
    public static final String SY_EXCHANGE_JE = "SY_EXCHANGE_JE";
    public static final String SYT_DATA = "SYT_DATA";
    public static final String SYT_DM = "SYT_DM";
    public static final String QDD_URL = "QDD_URL";

    public static final String DOC_STATUS_DATA = "DOC_STATUS_DATA";
    public static final String DOC_STATUS_POSITION = "DOC_STATUS_POSITION";
    public static final String IS_SHOW_MONEY_EDIT = "IS_SHOW_MONEY_EDIT";
    public static final String IS_SHOW_MONEY_BZJ = "IS_SHOW_MONEY_BZJ";
    public static final String NEW_VERSION = "NEW_VERSION";
    /**
     * The value has no underscore ("ORDERNUM"), so it does not match the field name "ORDER_NUM" as
     * text.
     */
    public static final String ORDER_NUM = "ORDERNUM";
    public static final String KEY_WYM = "KEY_WYM";
    public static final String DYDM = "DYDM";

    public static final String GOOD_NUM = "GOOD_NUM";
    public static final String GOOD_SPMC = "GOOD_SPMC";
    public static final String GOOD_ZJE = "GOOD_ZJE";
    public static final String GOOD_SPDM = "GOOD_SPDM";
    public static final String IS_BLUETOOTH = "IS_BLUETOOTH";
    public static final String GOODS_PIC = "GOODS_PIC";
    public static final String KUWEI_DATA = "KUWEI_DATA";
    public static final String KUWEI_TYPE = "KUWEI_TYPE";
    public static final String IS_DOC = "IS_DOC";
    public static final String KWDM = "KWDM";
    public static final String KWMC = "KWMC";
    public static final String PAY_TYPE = "PAY_TYPE";

    /**
     * The leading zero is part of the string, so "MSA021" and "MSA21" are different values. MSA031
     * further down follows the same rule.
     */
    public static final String MSA021 = "MSA021";
    public static final String QDBH = "qdbh";
    /*是否使用负数*/
    public static final String IS_NEGATIVE_NUM = "IS_NEGATIVE_NUM";

    /**
     * The VIP_ values are lower case and distinct from VIP_CARD's upper case value. VIP_IS_ALL's
     * "vip_is_all" is also a different string from IS_ALL's "IS_ALL".
     */
    public static final String VIP_NAME = "vip_name";
    public static final String VIP_CODE = "vip_code";
    public static final String VIP_IS_ALL = "vip_is_all";
    public static final String IS_DEPOSIT = "is_deposit";

    public static final String IS_INVENTORY = "IS_INVENTORY";

    /**
     * Each ZZSY_ value repeats its field name in upper case, so the eight strings differ only in
     * the part after the prefix.
     */
    public static final String ZZSY_VIP = "ZZSY_VIP";
    public static final String ZZSY_VIP_CODE = "ZZSY_VIP_CODE";
    public static final String ZZSY_GOODS = "ZZSY_GOODS";
    public static final String ZZSY_SYJE = "ZZSY_SYJE";
    public static final String ZZSY_ALLJE = "ZZSY_ALLJE";
    public static final String ZZSY_JSJE = "ZZSY_JSJE";
    public static final String ZZSY_YHJE = "ZZSY_YHJE";
    public static final String ZZSY_SP_NUM = "ZZSY_SP_NUM";

    public static final String STATUS_RUKU = "STATUS_RUKU";
    public static final String STATUS_NAME = "STATUS_NAME";
    public static final String OLDER_GUIDE = "OLDER_GUIDE";
    public static final String GUIDER_DATA = "GUIDER_DATA";
    public static final String VPDM = "VPDM";
    public static final String COUPON_TYPE = "coupon_type";
    public static final String PRINT_SIZE = "print_size";

    public static final String JCD_DETAIL = "JCD_DETAIL";


    /*权限*/
    public static final String MSA27 = "MSA27";
    /**
     * This second MSA block repeats the same rule: value equals name, with no numeric order.
     */
    public static final String MSA118 = "MSA118";
    public static final String MSA119 = "MSA119";
    public static final String MSA121 = "MSA121";
    public static final String MSA123 = "MSA123";
    public static final String MSA125 = "MSA125";
    public static final String MSA124 = "MSA124";
    public static final String MSA122 = "MSA122";
    public static final String MSA61 = "MSA61";

    public static final String MSA126 = "MSA126";
    public static final String MSA127 = "MSA127";
    public static final String MSA128 = "MSA128";
    public static final String MSA513 = "MSA513";
    public static final String MSA509 = "MSA509";
    public static final String MSA51 = "MSA51";
    public static final String MSA031 = "MSA031";
    public static final String MSA13 = "MSA13";
    public static final String MSA1613 = "MSA1613";
    public static final String MSA1619 = "MSA1619";
    public static final String MSA1624 = "MSA1624";
    public static final String MSA1626 = "MSA1626";
    public static final String MSA210 = "MSA210";
    public static final String MSA67 = "MSA67";
    public static final String MSA68 = "MSA68";
    public static final String MSA71 = "MSA71";
    public static final String MSA911 = "MSA911";
    public static final String MSA912 = "MSA912";

    /**
     * FORM_PRICE is a static variable, not a constant, so its string may change at run time
     * through assignment.
     */
    public static String FORM_PRICE = "form_price";

    public static final String MSA73 = "MSA73";
    public static final String MSA72 = "MSA72";

    /*是否已选择库存类型*/
    public static final String KC_TYPE = "kc_type";
    /*是否已获取档案数据*/
    public static final String READ_DAY_INFO = "read_day_info";

    public static final String IS_ORDER = "is_order";

    public static final String QDD_FROM_OUTBOUND = "QDD_FROM_OUTBOUND";
    public static final String QDD_FROM_SHIFT_OUT = "QDD_FROM_SHIFT_OUT";


    public static final String IS_SHOW_ZJF = "IS_SHOW_ZJF";

    /**
     * "DISCOUNT2" and "DISCOUNT" are different strings, so this field and DISCOUNT are separate
     * values even though one name extends the other.
     */
    public static final String DISCOUNT2 = "DISCOUNT2";


    public static final String WHOLESALE_TYPE = "wholesale_type";
    public static final String IS_SHOW_SHARE_QK = "IS_SHOW_SHARE_QK";
    public static final String PDD_TYPE = "PDD_TYPE";
    public static final String PDD_PCGL = "PDD_PCGL";
    public static final String PDD_KJLX = "PDD_KJLX";
    public static final String PDD_TIME = "PDD_TIME";
    public static final String PDD_DATA = "PDD_DATA";
    public static final String PDD_INDEX = "PDD_INDEX";
    public static final String PDD_JLDWHS = "PDD_JLDWHS";
    public static final String PDD_QUWEI = "PDD_QUWEI";
    public static final String PDD_RELATIONCODE = "PDD_RELATIONCODE";
    public static final String MSA69 = "MSA69";
    /**
     * The AUTH_ fields drop the prefix, holding for example "E3POS" rather than "AUTH_E3POS", the
     * same pattern as the SYSTEM_ fields earlier.
     */
    public static final String AUTH_E3POS = "E3POS";
    public static final String AUTH_SXZZAH = "SXZZAH";
    public static final String AUTH_SXXKJC = "SXXKJC";
    public static final String AUTH_CDXRDH = "CDXRDH";
    public static final String AUTH_XWKJ = "XWKJ";
    public static final String AUTH_CQWR = "CQWR";
    /**
     * The three QW_ values, like WECHAT_ID, PRINT_APPID and PRINT_TOKEN, are not derived from
     * their field names. They are final, so a new value reaches readers only after those readers
     * are recompiled.
     */
    public static final String QW_AGENTID = "YOUR_WECOM_AGENT_ID";
    public static final String QW_APPID = "YOUR_WECOM_APP_ID";
    public static final String QW_SCHEMA = "YOUR_WECOM_SCHEMA";
    public static final String LAST_BROWSER_ID = "last_browser_id";
    public static final String IS_SHOW_BRAND = "IS_SHOW_BRAND";
    public static final String YFHZ_JZ = "YFHZ_JZ";
    public static final String YSHZ_JZ = "YSHZ_JZ";
    public static final String MSA142 = "MSA142";
    public static final String RECORD_TYPE = "record_type";
    public static final String RECORD_CONTENT = "RECORD_CONTENT";
    /**
     * The PRINT_ values use a lower case print_ prefix, but PRINT_APPID and PRINT_TOKEN share the
     * field prefix without following this value pattern.
     */
    public static final String PRINT_DDH = "print_ddh";
    public static final String PRINT_TYPE = "print_type";
    public static final String PRINT_IP = "print_ip";
    public static final String PRINT_PORT = "print_port";
    public static final String PRINT_DOCUMENT = "print_document";
    public static final String PRINT_JGXD = "print_jgxd";
    public static final String PRINT_ZDR = "print_zdr";

    /*档案控制 读取哪些表*/
    public static final String KC_READ_TYPE = "kc_read_type";

    /**
     * Each YY_ value repeats its field name exactly in upper case.
     */
    public static final String YY_STATUS = "YY_STATUS";
    public static final String YY_ID = "YY_ID";
    public static final String YY_CONTENT = "YY_CONTENT";
    public static final String YY_DATE = "YY_DATE";


    /**
     * MEMBER_URL is not final, unlike the MEMBER_ fields that follow it, so it alone among them
     * can be reassigned.
     */
    public static String MEMBER_URL = "member_url";


    public static final String MEMBER_CONDITION = "member_condition";
    public static final String MEMBER_BALANCE="member_balance";
    public static final String MEMBER_TYPE="member_type";
    public static final String MEMBER_BEAN="member_bean";
    public static final String MEMBER_CODE = "member_code";
    public static final String MEMBER_PHONE = "member_phone";

    //权限
    public static final String MSA130 = "MSA130";
    public static final String MSA132 = "MSA132";
    public static final String MSA133 = "MSA133";
    public static final String MSA134 = "MSA134";
    public static final String MSA135 = "MSA135";
    public static final String MINI_APP_ID = "MINI_APP_ID";
    public static final String MINI_ORIG_ID = "MINI_ORIG_ID";

    /**
     * TODAY, WEEK and MONTH hold their own names as upper case strings.
     */
    public static final String TODAY = "TODAY";
    public static final String WEEK = "WEEK";
    public static final String MONTH = "MONTH";

    /**
     * In this MSA block, too, each value equals its field name.
     */
    public static final String MSA211 = "MSA211";
    public static final String MSA91 = "MSA91";
    public static final String MSA94 = "MSA94";
    public static final String MSA93 = "MSA93";
    public static final String MSA92 = "MSA92";


    //    任务
    public static final String TASK_TYPE = "TASK_TYPE";
    public static final String TASK_CONTENT = "TASK_CONTENT";
    public static final String TASK_ID = "TASK_ID";
    public static final String TASK_JR_ID = "TASK_JR_ID";
    public static final String TASK_SHOW_NUM = "TASK_SHOW_NUM";
    public static final String TASK_TYPE_NAME = "TASK_TYPE_NAME";
    public static final String TASK_MSG_TYPE = "TASK_MSG_TYPE";
    public static final String TASK_JR = "TASK_JR";
    public static final String TASK_TYPE_CODE = "TASK_TYPE_CODE";
    public static final String TASK_MAIN_TYPE = "TASK_MAIN_TYPE";
    public static final String TASK_MEMBER = "TASK_MEMBER";
    public static final String TASK_SELECT_USER = "TASK_SELECT_USER";


    public static final String IS_PCPDD = "IS_PCPDD";
    public static final String IS_SHOW_SUPPLIER = "IS_SHOW_SUPPLIER";
    public static final String SORT_SETTING_SELECT = "SORT_SETTING_SELECT";
    public static final String SORT_SETTING_SELECT2 = "SORT_SETTING_SELECT2";
    /**
     * This field holds "SORT_SETTING2", matching the pattern of SORT_SETTING_VALUE's
     * "SORT_SETTING", not the field name.
     */
    public static final String SORT_SETTING_VALUE2 = "SORT_SETTING2";
    public static final String GOOD_CUSTOM_ATTR = "GOOD_CUSTOM_ATTR";
    public static final String IS_SHOW_RQ = "IS_SHOW_RQ";
    public static final String SY_ML = "SY_ML";


    /**
     * The DEPOSIT_ values are lower case, and DEPOSIT_DJBH's "deposit_djbh" differs from DJBH's
     * "djbh".
     */
    public static final String DEPOSIT_DJBH = "deposit_djbh";
    public static final String DEPOSIT_STATUS = "deposit_status";
    public static final String DEPOSIT_DYDM = "deposit_dydm";
    public static final String DEPOSIT_MONEY = "deposit_money";

    public static final String GOOD_BZJE = "GOOD_BZJE";
    public static final String GOOD_GD_TYPE = "good_gd_type";

    public static final String GUIDE_NAME = "guide_name";
    public static final String GUIDE_CODE = "guide_code";

    public static final String IS_SHOW_MONEY = "is_show_money";
    public static final String COUPON_DATA = "coupon_data";
    public static final String COUPON_LIST = "coupon_list";
    public static final String COUPON_DETAIL = "coupon_detail";
    public static final String WHOLESALE_COPY = "WHOLESALE_COPY";
    public static final String WHOLESALE_COPY_ENTRY = "WHOLESALE_COPY_ENTRY";
    public static final String MSA1001 = "MSA1001";

    public static final String RECEIPT_PRINT_HEADER = "RECEIPT_PRINT_HEADER";
    public static final String RECEIPT_PRINT_FOOTER = "RECEIPT_PRINT_FOOTER";

    /**
     * IN_CASH is not final, so it is read at run time and may be reassigned.
     */
    public static String IN_CASH = "in_cash";

    public static final String PRINT_APPID = "YOUR_PRINT_APP_ID";

    public static final String PAGE_INDEX = "page_index";
    public static final String MSA151 = "MSA151";

    public static final String TAB_HEAD = "TAB_HEAD";
    public static final String PDD_REMARK = "PDD_REMARK";
    public static final String EXTRA_PRINT_ITEMS = "EXTRA_PRINT_ITEMS";
    public static final String SP_PRICE_PERMISSION = "sp_price_permission";

    public static final String START_TIME = "START_TIME";
    public static final String END_TIME = "END_TIME";
    /**
     * The value "isJz" is mixed case, as is VERSION_CODE's "versionCode" further down. Matching
     * either one requires that exact capitalization.
     */
    public static final String IS_JZ = "isJz";
    public static final String MSA991 = "MSA991";
    public static final String MSA14 = "MSA14";
    public static final String PRINT_TOKEN="YOUR_PRINT_TOKEN";
    public static final String PRINT_TABNAME="print_tabname";
    public static final String PRINT_CONTENT="print_content";
    public static final String PRINT_TZDH="print_tzdh";//调价单单号
    public static final String PRINT_DJBH="print_djbh";//档号
    public static final String PRINT_DJTYPE="print_djtype";
    public static final String MSA143="MSA143";
    /**
     * GOOD_CENTER_PRICE is not final, so it cannot serve as a case label, and its value can be
     * replaced while the program runs.
     */
    public static String GOOD_CENTER_PRICE="good_center_price";//中心批发价
    public static final String MSA141="MSA141";
    public static final String MSA98="MSA98";
    public static final String MSA99="MSA99";
    public static final String MSA95="MSA95";

    public static final String SP_NOTICE="sp_notice";

    public static final String SALES_ERROR_DATA="SALES_ERROR_DATA";

    public static final String ACTION_ID = "ACTION_ID";
    public static final String IS_ICON_DELETE = "IS_ICON_DELETE";
    public static final String IS_ICON_UPDATE = "IS_ICON_UPDATE";
    public static final String MATCH_FZXX = "match_fzxx";
    /**
     * TICKET_PERMISSION is not final, so any assignment to it changes the string that every later
     * reader sees.
     */
    public static String TICKET_PERMISSION = "ticket_permission";
    public static final String TIME_RULE = "time_rule";
    public static final String UPDATE_STATUS = "UPDATE_STATUS";
    /**
     * In a class that statically imports this field and also imports java.util.UUID, the simple
     * name UUID in an expression resolves to this String, because Java prefers a variable over a
     * type when a name is ambiguous.
     */
    public static final String UUID = "uuid";
    public static final String VERSION_CODE = "versionCode";
    public static final String VIDEO_URL = "video_url";
    public static final String ZDDM = "zddm";
    public static final String ZK = "zk";

    /**
     * Each THEME_ value repeats its field name exactly, letter for letter, so the string to match
     * is the name as written here.
     */
    public static final String THEME_ALLOT_COLLECT_TYPE = "THEME_ALLOT_COLLECT_TYPE";
    public static final String THEME_CAIGOU_HUIZONG_TYPE = "THEME_CAIGOU_HUIZONG_TYPE";
    public static final String THEME_CRASH_BANK_TYPE = "THEME_CRASH_BANK_TYPE";
    public static final String THEME_GUID_TYPE = "THEME_GUID_TYPE";
    public static final String THEME_INVENTORY_SUMMARY_TYPE = "THEME_INVENTORY_SUMMARY_TYPE";
    public static final String THEME_LINGSHOU_HUIZONG_TYPE = "THEME_LINGSHOU_HUIZONG_TYPE";
    public static final String THEME_LINGSHOU_JIESUAN_TYPE = "THEME_LINGSHOU_JIESUAN_TYPE";
    public static final String THEME_PEIHUO_HUIZONG_TYPE = "THEME_PEIHUO_HUIZONG_TYPE";
    public static final String THEME_PIFA_HUIZONG_TYPE = "THEME_PIFA_HUIZONG_TYPE";
    public static final String THEME_STORE_TYPE = "THEME_STORE_TYPE";
    public static final String THEME_TICKET_ARCHIVES_TYPE = "THEME_TICKET_ARCHIVES_TYPE";
    public static final String THEME_UNSALABLE_TYPE = "THEME_UNSALABLE_TYPE";
    public static final String THEME_VIP_ANALYSIS_TYPE = "THEME_VIP_ANALYSIS_TYPE";
    public static final String THEME_VIP_COMSUMER_TYPE = "THEME_VIP_COMSUMER_TYPE";
    public static final String THEME_VIP_STORE_TYPE = "THEME_VIP_STORE_TYPE";
    public static final String THEME_YINGFU_HUIZONG_TYPE = "THEME_YINGFU_HUIZONG_TYPE";
    public static final String THEME_YINGSHOU_HUIZONG_TYPE = "THEME_YINGSHOU_HUIZONG_TYPE";
}
