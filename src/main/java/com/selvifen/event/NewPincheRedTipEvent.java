/*
 * Empty marker interface with no members; its type alone identifies the event.
 */
package com.selvifen.event;

public interface NewPincheRedTipEvent {

}
