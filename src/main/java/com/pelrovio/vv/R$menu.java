/*
 * Holds integer constants, one per menu name, so other code can refer to each by name rather than
 * by its number.
 */
package com.pelrovio.vv;

public final class R$menu {
    /**
     * Values rise by one per constant from here, so each name maps to a distinct number.
     */
    public static final int menu_dreams = 2131623936;
    public static final int menu_evaluate_mine = 2131623937;
    public static final int menu_interest = 2131623938;
    public static final int menu_my_beautiful_photos = 2131623939;
    public static final int menu_my_journey = 2131623940;
    public static final int menu_new_car_select = 2131623941;
    public static final int menu_often_appear_places = 2131623942;
    public static final int menu_photos = 2131623943;
    public static final int menu_rank = 2131623944;
    public static final int menu_select_photes_dir = 2131623945;
    public static final int menu_show_big_photo = 2131623946;
}
