package com.selvifen.user.model;

/**
 * 选了新的职业
 */
public class ProfessionChangedEvent {
    private String professionName;

    public ProfessionChangedEvent(String professionName) {
        this.professionName = professionName;
    }

    public String getProfessionName() {
        return professionName;
    }
}
