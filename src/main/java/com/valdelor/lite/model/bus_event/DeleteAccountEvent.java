/*
 * Carries one account id from whoever posts the event to its receivers; the id is fixed at
 * construction and only read.
 */
package com.valdelor.lite.model.bus_event;

/** Posted when a payout or bank account is unbound: the id of the account that is gone. */
public class DeleteAccountEvent {
    private final String id;

    public DeleteAccountEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
