/*
 * Each query reads and deserializes the stored permission tree again, then walks it: findMenu
 * searches the children of every top-level menu depth first, and the granted, field and button
 * checks test flags on the menu found. Top-level menus themselves are matched only by topMenu, for
 * the marketing and store checks. Price-column rights are a separate flat object parsed from
 * preferences JSON on every call. Nothing is cached, so newly stored data is seen at once, at the
 * cost of a full read per call.
 */
package com.galronex.f8laike.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PermissionEntity.EntityDTO;
import com.galronex.f8laike.entity.PermissionEntity.EntityDTO.MenuPermissionsDTO;
import com.galronex.f8laike.entity.PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO;
import com.galronex.f8laike.entity.PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO;
import com.galronex.f8laike.entity.PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO;
import com.galronex.f8laike.entity.PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Locale;

/**
 * Reads the user's rights from what LoadingActitity stored after login: the whole permission tree
 * (serialized EntityDTO) in MMKV under "permission", and the price-column rights as JSON in the
 * default preferences under "sp_price_permission". Menus are found by code anywhere in the tree.
 * Anything that is not stored, or not granted, counts as refused.
 */
public class PermissionUtil {

    /** Top-level menu codes: marketing (营销) and store (店铺). */
    private static final String MENU_MARKETING = "MSA160";
    private static final String MENU_STORE = "MSA50";
    /** Field codes of a document menu: amount, deposit, debt. */
    private static final String FIELD_AMOUNT = "JE";
    private static final String FIELD_DEPOSIT = "BZJ";
    private static final String FIELD_DEBT = "QKJE";
    /** Button code of "修改金额权限" (edit prices). */
    private static final String BUTTON_EDIT_PRICE = "QX100";

    /** The stored permission tree, or null before login or when it cannot be read. */
    public static EntityDTO getPermission() {
        // A missing key gives null, and an empty array is treated the same.
        byte[] bytes = MMKV.defaultMMKV().decodeBytes("permission");
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // Java deserialization needs a compatible EntityDTO class; a mismatch or damaged bytes
        // raise IOException, which becomes null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            Object value = in.readObject();
            // Any other stored type gives null rather than a ClassCastException.
            return value instanceof EntityDTO ? (EntityDTO) value : null;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Only the first level is compared, and the first match wins when codes repeat.
     */
    private static MenuPermissionsDTO topMenu(EntityDTO permission, String code) {
        if (permission == null || permission.getMenuPermissions() == null) {
            return null;
        }
        for (MenuPermissionsDTO menu : permission.getMenuPermissions()) {
            if (menu != null && code.equals(menu.getMenuCode())) {
                return menu;
            }
        }
        return null;
    }

    /**
     * Depth-first in pre-order: a child is compared before its own descendants, and those before
     * its later siblings, so in children [A with child B, B] a search for B returns A's child.
     */
    private static ChildrenDTO findChild(List<ChildrenDTO> children, String code) {
        if (children == null) {
            return null;
        }
        for (ChildrenDTO child : children) {
            if (child == null) {
                continue;
            }
            if (code.equals(child.getMenuCode())) {
                return child;
            }
            ChildrenDTO found = findChild(child.getChildren(), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A menu below any top-level menu; null when there is none. */
    private static ChildrenDTO findMenu(String code) {
        // Top-level menus are never candidates themselves, so a top-level code such as MSA50 is
        // not found here; getStorePermission goes through topMenu for that.
        EntityDTO permission = getPermission();
        if (code == null || permission == null || permission.getMenuPermissions() == null) {
            return null;
        }
        for (MenuPermissionsDTO menu : permission.getMenuPermissions()) {
            ChildrenDTO found = menu == null ? null : findChild(menu.getChildren(), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean granted(String code) {
        ChildrenDTO menu = findMenu(code);
        // A missing menu and an ungranted menu both give false.
        return menu != null && menu.isHasPermission();
    }

    /** A field right of a granted document menu; false when the menu or the field is missing. */
    private static boolean fieldGranted(String menuCode, String fieldCode) {
        ChildrenDTO menu = findMenu(menuCode);
        // A field right counts only when its menu is granted too, so JE granted under an ungranted
        // menu still gives false.
        if (menu == null || !menu.isHasPermission() || menu.getFieldPermission() == null) {
            return false;
        }
        for (FieldPermissionDTO field : menu.getFieldPermission()) {
            // Field codes compare ignoring case, so "je" matches JE; the first matching entry
            // decides even if a later one differs.
            if (field != null && fieldCode.equalsIgnoreCase(field.getFieldCode())) {
                return field.isHasPermission();
            }
        }
        return false;
    }

    /** The buttons of a document menu, each with its own hasPermission flag; null if none. */
    public static List<ButtonPermissionsDTO> getDocumentPermission(String menuCode) {
        ChildrenDTO menu = findMenu(menuCode);
        // The menu's own hasPermission is not checked, so an ungranted menu still returns its
        // button list.
        return menu == null ? null : menu.getButtonPermissions();
    }

    /** The buttons of a menu under marketing (MSA160); null if none. */
    public static List<ButtonPermissionsDTO> getYxPermission(String menuCode) {
        MenuPermissionsDTO marketing = topMenu(getPermission(), MENU_MARKETING);
        // Only the marketing subtree is searched, so a code found elsewhere in the tree gives
        // null; the menu's own grant flag is not checked.
        ChildrenDTO menu = marketing == null || menuCode == null ? null : findChild(marketing.getChildren(), menuCode);
        return menu == null ? null : menu.getButtonPermissions();
    }

    /** The list tabs of a document menu, each with its own hasPermission flag; null if none. */
    public static List<BillTabPermissionDTO> getTabPermission(String menuCode) {
        ChildrenDTO menu = findMenu(menuCode);
        return menu == null ? null : menu.getBillTabPermission();
    }

    /** True when the menu exists and is granted. */
    public static boolean getDocumentPermissionVisibility(String menuCode) {
        return granted(menuCode);
    }

    /** True when the menu exists and is granted. */
    public static boolean checkDocPermission(String menuCode) {
        return granted(menuCode);
    }

    /** True when the store menu (MSA50) is granted. */
    public static boolean getStorePermission() {
        MenuPermissionsDTO store = topMenu(getPermission(), MENU_STORE);
        // Only the top-level flag counts; its children are not consulted.
        return store != null && store.isHasPermission();
    }

    /** True when documents may be shared only after they are booked (enabledShareAfterJz). */
    public static boolean getSharePermission() {
        EntityDTO permission = getPermission();
        // A flag on the tree itself; false before login or when the tree cannot be read.
        return permission != null && permission.isEnabledShareAfterJz();
    }

    /** May the amounts (field JE) of this document be seen. */
    public static boolean getShowPricePermission(String menuCode) {
        return fieldGranted(menuCode, FIELD_AMOUNT);
    }

    /** May the deposit (field BZJ) of this document be seen. */
    public static boolean getShowBzjPermission(String menuCode) {
        return fieldGranted(menuCode, FIELD_DEPOSIT);
    }

    /** May the debt amount (field QKJE) of this document be seen. */
    public static boolean getShowQkjePermission(String menuCode) {
        return fieldGranted(menuCode, FIELD_DEBT);
    }

    /** May prices be edited in this document (button QX100, 修改金额权限). */
    public static boolean getEditPricePermission(String menuCode) {
        ChildrenDTO menu = findMenu(menuCode);
        if (menu == null || !menu.isHasPermission() || menu.getButtonPermissions() == null) {
            return false;
        }
        // Matched like fieldGranted, but the button code compares case-sensitively and the first
        // QX100 entry decides.
        for (ButtonPermissionsDTO button : menu.getButtonPermissions()) {
            if (button != null && BUTTON_EDIT_PRICE.equals(button.getButtonCode())) {
                return button.isHasPermission();
            }
        }
        return false;
    }

    /**
     * May the price column with this key be used (SJ1..SJ4, BZSJ, JJ1, JJ2, BZJJ, any case);
     * false for other keys and when no price rights are stored.
     */
    public static boolean checkPricePermission(String key) {
        // An empty default stands for nothing stored, which refuses every key.
        String json = SPUtils.getInstance().getString("sp_price_permission", "");
        if (TextUtils.isEmpty(json) || key == null) {
            return false;
        }
        EntityDTO.BillPricePermission price;
        try {
            // Malformed JSON makes Gson throw a RuntimeException, which is caught so that it also
            // counts as refused.
            price = GsonUtils.fromJson(json, PermissionEntity.EntityDTO.BillPricePermission.class);
        } catch (RuntimeException e) {
            return false;
        }
        // The JSON text "null" makes Gson return null instead of throwing.
        if (price == null) {
            return false;
        }
        // Locale.ROOT keeps the upper-casing independent of the device language, so "sj1" matches
        // SJ1 everywhere.
        switch (key.toUpperCase(Locale.ROOT)) {
            case "SJ1":
                return price.isSj1();
            case "SJ2":
                return price.isSj2();
            case "SJ3":
                return price.isSj3();
            case "SJ4":
                return price.isSj4();
            case "BZSJ":
                return price.isBzsj();
            case "JJ1":
                return price.isJj1();
            case "JJ2":
                return price.isJj2();
            case "BZJJ":
                return price.isBzjj();
            default:
                return false;
        }
    }
}
