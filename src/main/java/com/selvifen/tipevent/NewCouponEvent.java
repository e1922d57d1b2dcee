/*
 * Fieldless event class; its type alone is the information it carries.
 */
package com.selvifen.tipevent;

public class NewCouponEvent {

}
