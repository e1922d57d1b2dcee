/*
 * Fieldless event class whose type alone is the information it carries.
 */
package com.selvifen.tipevent;

public class CarApprovedEvent {
}
