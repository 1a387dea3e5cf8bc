/*
 * Mutable bean with an int id and seven strings (Ques, AnsA to AnsD, Ans, dUPLICATE), filled
 * through setters and returned unchanged by getters. No constructor is declared, so Java's default
 * one leaves id at 0 and every string null until its setter runs.
 */
package com.quavano.android.nilgiris.model;

public class GK {
    private int id;
    private  String Ques;
    private String AnsA;
    private String AnsB;
    private String AnsC;
    private String AnsD;
     private String Ans;
    private String dUPLICATE;

    public void setId(int id) {
        this.id = id;
    }

    public void setQues(String ques) {
        Ques = ques;
    }

    public void setAnsA(String ansA) {
        AnsA = ansA;
    }

    public void setAnsB(String ansB) {
        AnsB = ansB;
    }

    public void setAnsC(String ansC) {
        AnsC = ansC;
    }

    public void setAnsD(String ansD) {
        AnsD = ansD;
    }

    /**
     * Ans is stored independently of AnsA to AnsD; nothing here checks that it equals one of them,
     * so callers comparing answers must rely on the data.
     */
    public void setAns(String ans) {
        Ans = ans;
    }

    public void setdUPLICATE(String dUPLICATE) {
        this.dUPLICATE = dUPLICATE;
    }

    public int getId() {
        return id;
    }

    public String getQues() {
        return Ques;
    }

    public String getAnsA() {
        return AnsA;
    }

    public String getAnsB() {
        return AnsB;
    }

    public String getAnsC() {
        return AnsC;
    }

    public String getAnsD() {
        return AnsD;
    }

    public String getAns() {
        return Ans;
    }

    public String getdUPLICATE() {
        return dUPLICATE;
    }
}
