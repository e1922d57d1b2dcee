/*
 * Empty event class with no members; its type alone identifies the event.
 */
package com.selvifen.event;

public class ReceivePassengerRequestEvent {

}
