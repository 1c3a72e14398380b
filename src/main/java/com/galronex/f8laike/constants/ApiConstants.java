/*
 * Holds the server addresses and the signing key as static members read from system properties.
 * The fields are read once, when the class initialises, so a property set later has no effect on
 * them, while getBaseUrl and getBaseAuthorUrl look the property up on every call. The non-final
 * fields are public and mutable, so other code can overwrite them at runtime; KEY and BJ_SHARE_URL
 * stay fixed. For isRelease, any value other than "true" (case ignored), such as "yes", gives
 * false.
 */
package com.galronex.f8laike.constants;

/**
 * Server addresses and request-signing constants.
 * <p>
 * Every base URL is read from a Java system property so a run can point the app at another host
 * (for example a local test server): set the property before this class is first used. The
 * second argument of each {@code System.getProperty} call is the address the app uses by default.
 * <ul>
 * <li>{@code f8laike.baseUrl}: main ERP API ({@link #getBaseUrl()})</li>
 * <li>{@code f8laike.authorUrl}: authorisation platform ({@link #getBaseAuthorUrl()})</li>
 * <li>{@code f8laike.checkBaseUrl}: account check at login ({@link #checkBaseUrl})</li>
 * <li>{@code f8laike.memberUrl}: member API fallback ({@link #BaseMemberUrl})</li>
 * <li>{@code f8laike.syBaseUrl}: SY (POS) API until login supplies one ({@link #SYBaseUrl})</li>
 * <li>{@code f8laike.syGoodsUrl}: SY goods API until login supplies one ({@link #SYGoodsUrl})</li>
 * <li>{@code f8laike.aiUrl}: AI assistant page ({@link #aiUrl})</li>
 * <li>{@code f8laike.testUrl}: sales board page ({@link #testUrl})</li>
 * <li>{@code f8laike.updateUrl}: app update check ({@link #updateUrl})</li>
 * <li>{@code f8laike.bjShareUrl}: share page path of a booking record ({@link #BJ_SHARE_URL})</li>
 * <li>{@code f8laike.signKey}: key appended before MD5 signing ({@link #KEY})</li>
 * <li>{@code f8laike.release}: "false" marks a test build ({@link #isRelease})</li>
 * </ul>
 */
public class ApiConstants {

    /** False in test builds: enables the log file and test-only tenant switches. */
    public static boolean isRelease = Boolean.parseBoolean(System.getProperty("f8laike.release", "true"));

    /** Key appended to the signed text in SignUtil.createMd5Sign. */
    public static final String KEY = System.getProperty("f8laike.signKey", "");

    /** Login account check (LoginStartRetrofitManager). */
    public static String checkBaseUrl = System.getProperty("f8laike.checkBaseUrl", "https://api.example.invalid/");

    /** Member API, used when no member URL is stored from the login answer. */
    public static String BaseMemberUrl = System.getProperty("f8laike.memberUrl", "https://api.example.invalid/MemberApi/");

    /** SY (POS) API; replaced at login by the account's own apiUrl. */
    public static String SYBaseUrl = System.getProperty("f8laike.syBaseUrl", "https://api.example.invalid/");

    /** SY goods API; replaced at login by the account's baseGoodsUrl. */
    public static String SYGoodsUrl = System.getProperty("f8laike.syGoodsUrl", "https://api.example.invalid/");

    /** AI assistant web page; tenant, token and store are appended as query parameters. */
    public static String aiUrl = System.getProperty("f8laike.aiUrl", "https://api.example.invalid/ai/");

    /** Sales board web page shown by the statistics menu. */
    public static String testUrl = System.getProperty("f8laike.testUrl", "https://api.example.invalid/board/");

    /** App update check, answered in XUpdate's JSON form. */
    public static String updateUrl = System.getProperty("f8laike.updateUrl", "https://api.example.invalid/app/update");

    /** Path of the booking-record share page, followed by "djbh=...". */
    public static final String BJ_SHARE_URL = System.getProperty("f8laike.bjShareUrl", "pages/package-record?");

    /** Main ERP API (RetrofitManager, picture upload, menu icons). */
    public static String getBaseUrl() {
        // Reads the property afresh on each call with no cached value, so a property set or
        // cleared after startup changes the address the next caller gets; clearing it returns the
        // default.
        return System.getProperty("f8laike.baseUrl", "https://service.example/app/");
    }

    /** Authorisation platform (AuthorRetrofitManager, LoginRetrofitManager). */
    public static String getBaseAuthorUrl() {
        // Same per-call lookup as getBaseUrl; with the property unset the default author address
        // is returned.
        return System.getProperty("f8laike.authorUrl", "https://api.example.invalid/author/");
    }
}
