/*
 * Plain mutable holder of four text values for one surgical record: date, body, reason and
 * patient, each kept as a String with no parsing or checks. Each getter returns exactly what the
 * matching setter stored, or null if it was never set.
 */
package com.vellevo.model;

public class SurgicalModel {
    private String surgicalDate;
    private String surgicalBody;
    private String surgicalReson;
    private String surgicalPatient;

    public String getSurgicalDate() {
        return surgicalDate;
    }

    public void setSurgicalDate(String surgicalDate) {
        this.surgicalDate = surgicalDate;
    }

    public String getSurgicalBody() {
        return surgicalBody;
    }

    public void setSurgicalBody(String surgicalBody) {
        this.surgicalBody = surgicalBody;
    }

    public String getSurgicalReson() {
        return surgicalReson;
    }

    public void setSurgicalReson(String surgicalReson) {
        this.surgicalReson = surgicalReson;
    }

    public String getSurgicalPatient() {
        return surgicalPatient;
    }

    public void setSurgicalPatient(String surgicalPatient) {
        this.surgicalPatient = surgicalPatient;
    }
}
