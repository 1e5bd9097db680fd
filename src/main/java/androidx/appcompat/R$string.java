/*
 * Maps readable field names to int identifiers for string values, so other code can refer to each
 * string by name instead of by a bare number.
 */
package androidx.appcompat;

/**
 * Declared final, and it holds only static constants, so it acts as a name holder and is neither
 * extended nor used as an object.
 */
public final class R$string
{
    /**
     * These compile-time constants get inlined into calling classes by the Java compiler, so
     * changing a value here only takes effect after those callers are recompiled. From here
     * through the collapse description, each value is one greater than the one before.
     */
    public static final int abc_action_bar_home_description = 2131755021;
    public static final int abc_action_bar_up_description = 2131755022;
    public static final int abc_action_menu_overflow_description = 2131755023;
    public static final int abc_action_mode_done = 2131755024;
    public static final int abc_activity_chooser_view_see_all = 2131755025;
    public static final int abc_activitychooserview_choose_application = 2131755026;
    public static final int abc_capital_off = 2131755027;
    public static final int abc_capital_on = 2131755028;
    public static final int abc_menu_alt_shortcut_label = 2131755029;
    public static final int abc_menu_ctrl_shortcut_label = 2131755030;
    public static final int abc_menu_delete_shortcut_label = 2131755031;
    public static final int abc_menu_enter_shortcut_label = 2131755032;
    public static final int abc_menu_function_shortcut_label = 2131755033;
    public static final int abc_menu_meta_shortcut_label = 2131755034;
    public static final int abc_menu_shift_shortcut_label = 2131755035;
    public static final int abc_menu_space_shortcut_label = 2131755036;
    public static final int abc_menu_sym_shortcut_label = 2131755037;
    public static final int abc_prepend_shortcut_label = 2131755038;
    public static final int abc_search_hint = 2131755039;
    public static final int abc_searchview_description_clear = 2131755040;
    public static final int abc_searchview_description_query = 2131755041;
    public static final int abc_searchview_description_search = 2131755042;
    public static final int abc_searchview_description_submit = 2131755043;
    public static final int abc_searchview_description_voice = 2131755044;
    public static final int abc_shareactionprovider_share_with = 2131755045;
    public static final int abc_shareactionprovider_share_with_application = 2131755046;
    public static final int abc_toolbar_collapse_description = 2131755047;
    /**
     * This value stands apart from the consecutive run above, but it still differs from every
     * other value here.
     */
    public static final int search_menu_title = 2131755371;
    
    /**
     * Being private, this constructor stops instances from being created.
     */
    private R$string() {
    }
}
